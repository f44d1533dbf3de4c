/*
 * Attaches the salary page's views to the activity's fields and forwards taps on its five
 * clickable views to onViewClicked. The constructor looks up every view by id, casts it to the
 * field's type and keeps each clickable view so that unbind can later remove its listener. unbind
 * reverses this work, clearing the activity's fields and listeners, and may run only once per
 * binding.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithAnnualSalary_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private QuestionWithAnnualSalary target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View lessThanMeBinding;
  private View moreThanMeBinding;
  private View everyOneBinding;
  private View nextBinding;
  private View backBinding;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public QuestionWithAnnualSalary_ViewBinding(QuestionWithAnnualSalary target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithAnnualSalary_ViewBinding(final QuestionWithAnnualSalary target, View source) {
    this.target = target;

    // The wheel gets no click listener; its selection reaches the activity through the listener
    // set in initWheelView.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_less_than_me, "field 'tvLessThanMe' and method 'onViewClicked'");
    target.tvLessThanMe = Utils.castView(view, R.id.tv_less_than_me, "field 'tvLessThanMe'", TextView.class);
    // Each option is looked up once, stored on the activity, kept for unbind, then wired to
    // onViewClicked.
    lessThanMeBinding = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_than_me, "field 'moreThanMe' and method 'onViewClicked'");
    target.moreThanMe = Utils.castView(view, R.id.more_than_me, "field 'moreThanMe'", TextView.class);
    moreThanMeBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_one, "field 'tvEveryOne' and method 'onViewClicked'");
    target.tvEveryOne = Utils.castView(view, R.id.tv_every_one, "field 'tvEveryOne'", TextView.class);
    everyOneBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    nextBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Back has no field on the activity; it is bound only for its click, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields, then detaches and drops every stored listener.
   */
  @Override
  public void unbind() {
    QuestionWithAnnualSalary target = this.target;
    // A second call throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
    target.tvLessThanMe = null;
    target.moreThanMe = null;
    target.tvEveryOne = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Removing each listener stops a stale view from calling back into the finished activity.
    lessThanMeBinding.setOnClickListener(null);
    lessThanMeBinding = null;
    moreThanMeBinding.setOnClickListener(null);
    moreThanMeBinding = null;
    everyOneBinding.setOnClickListener(null);
    everyOneBinding = null;
    nextBinding.setOnClickListener(null);
    nextBinding = null;
    backBinding.setOnClickListener(null);
    backBinding = null;
  }
}
