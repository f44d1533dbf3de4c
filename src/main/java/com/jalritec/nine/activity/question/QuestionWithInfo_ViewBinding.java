/*
 * Binds QuestionWithInfo's view fields to the views with matching ids, and sends clicks on the
 * next and close views to its onViewClicked through ButterKnife's debouncing listener. Each lookup
 * is required, so a layout lacking one of these ids fails at bind time; unbind reverses the work
 * and may run only once.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithInfo_ViewBinding implements Unbinder {
  private QuestionWithInfo target;

  private View btnNextView;
  private View finishView;

  public QuestionWithInfo_ViewBinding(QuestionWithInfo target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithInfo_ViewBinding(final QuestionWithInfo target, View source) {
    this.target = target;

    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", EditText.class);
    View view;
    // One lookup supplies both the btnNext field and its click listener; the view is also kept in
    // btnNextView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The close view has no field on the activity, so finishView is the only reference used to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithInfo target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInput = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.tvTitle = null;
    target.progressBar = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
