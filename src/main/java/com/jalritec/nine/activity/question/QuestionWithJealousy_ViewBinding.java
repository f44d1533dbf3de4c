/*
 * Connects QuestionWithJealousy's fields to its layout and routes clicks on both yes/no pairs, the
 * next button and the close view to onViewClicked, each through ButterKnife's debouncing listener.
 * Every view is a required lookup, so a missing id fails when binding rather than later. unbind
 * nulls the activity's fields and removes each listener it set, and can be called only once.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithJealousy_ViewBinding implements Unbinder {
  private QuestionWithJealousy target;

  /**
   * Each clickable view is kept here after binding so unbind can remove its listener; tvProgress
   * and progressBar have no listener and so no entry.
   */
  private View tvYesView;
  private View tvNoView;
  private View tvYesBottomView;
  private View tvNoBottomView;
  private View btnNextView;
  private View finishView;

  public QuestionWithJealousy_ViewBinding(QuestionWithJealousy target) {
    // The decor view of the activity's window is the default search root, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithJealousy_ViewBinding(final QuestionWithJealousy target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type, remembered and given a listener.
    // The four option views all share the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes_bottom, "field 'tvYesBottom' and method 'onViewClicked'");
    target.tvYesBottom = Utils.castView(view, R.id.tv_yes_bottom, "field 'tvYesBottom'", TextView.class);
    tvYesBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_bottom, "field 'tvNoBottom' and method 'onViewClicked'");
    target.tvNoBottom = Utils.castView(view, R.id.tv_no_bottom, "field 'tvNoBottom'", TextView.class);
    tvNoBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned to fields and get no listener.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The close view is bound only for its click and has no field on the activity.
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
    QuestionWithJealousy target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvNo = null;
    target.tvYesBottom = null;
    target.tvNoBottom = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold
    // listeners that refer back to the activity.
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesBottomView.setOnClickListener(null);
    tvYesBottomView = null;
    tvNoBottomView.setOnClickListener(null);
    tvNoBottomView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
