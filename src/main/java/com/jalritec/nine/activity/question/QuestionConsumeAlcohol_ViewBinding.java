/*
 * Connects QuestionConsumeAlcohol's layout to the activity. The constructor looks up each required
 * view under the given root, casts it and assigns it to the activity's field. For clickable views
 * it also installs a debouncing listener that forwards the view to onViewClicked, so one switch
 * handles every tap. Each clickable view is also kept in a private field so unbind can remove its
 * listener later. unbind clears the activity's fields and those listeners, and may run only once.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionConsumeAlcohol_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private QuestionConsumeAlcohol target;

  /**
   * Kept only so unbind can remove the click listener from each view; they play no other part
   * after construction.
   */
  private View ivFrequentlyClick;
  private View tvFrequentlyClick;
  private View ivSometimesClick;
  private View tvSometimesClick;
  private View ivNeverClick;
  private View tvNeverClick;
  private View tvTipsClick;
  private View tvYesClick;
  private View tvNoClick;
  private View btnNextClick;
  private View finishClick;

  public QuestionConsumeAlcohol_ViewBinding(QuestionConsumeAlcohol target) {
    // Uses the activity window's decor view as the root, so every id must exist somewhere in the
    // content set by initLayout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionConsumeAlcohol_ViewBinding(final QuestionConsumeAlcohol target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method in this description if the id
    // is absent from the root, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_frequently, "field 'ivFrequently' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the activity
    // field.
    target.ivFrequently = Utils.castView(view, R.id.iv_frequently, "field 'ivFrequently'", ImageView.class);
    ivFrequentlyClick = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on an option reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frequently, "field 'tvFrequently' and method 'onViewClicked'");
    target.tvFrequently = Utils.castView(view, R.id.tv_frequently, "field 'tvFrequently'", TextView.class);
    tvFrequentlyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sometimes, "field 'ivSometimes' and method 'onViewClicked'");
    target.ivSometimes = Utils.castView(view, R.id.iv_sometimes, "field 'ivSometimes'", ImageView.class);
    ivSometimesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sometimes, "field 'tvSometimes' and method 'onViewClicked'");
    target.tvSometimes = Utils.castView(view, R.id.tv_sometimes, "field 'tvSometimes'", TextView.class);
    tvSometimesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_never, "field 'ivNever' and method 'onViewClicked'");
    target.ivNever = Utils.castView(view, R.id.iv_never, "field 'ivNever'", ImageView.class);
    ivNeverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_never, "field 'tvNever' and method 'onViewClicked'");
    target.tvNever = Utils.castView(view, R.id.tv_never, "field 'tvNever'", TextView.class);
    tvNeverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tips gets a listener like the options, but onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_next is cast to SmartLoadingView, the type checkCanClick calls setSmartClickable on.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned to fields and get no listener, so unbind nulls their
    // fields but has nothing to detach.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // iv_no has no field in the activity; the view is kept only as finishClick for its listener,
    // which reaches the finish branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_no, "method 'onViewClicked'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionConsumeAlcohol target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to the layout once the bindings are
    // cleared.
    target.ivFrequently = null;
    target.tvFrequently = null;
    target.ivSometimes = null;
    target.tvSometimes = null;
    target.ivNever = null;
    target.tvNever = null;
    target.tvTips = null;
    target.tvYes = null;
    target.tvNo = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Removes each listener before dropping the reference, so a later tap no longer calls into the
    // activity.
    ivFrequentlyClick.setOnClickListener(null);
    ivFrequentlyClick = null;
    tvFrequentlyClick.setOnClickListener(null);
    tvFrequentlyClick = null;
    ivSometimesClick.setOnClickListener(null);
    ivSometimesClick = null;
    tvSometimesClick.setOnClickListener(null);
    tvSometimesClick = null;
    ivNeverClick.setOnClickListener(null);
    ivNeverClick = null;
    tvNeverClick.setOnClickListener(null);
    tvNeverClick = null;
    tvTipsClick.setOnClickListener(null);
    tvTipsClick = null;
    tvYesClick.setOnClickListener(null);
    tvYesClick = null;
    tvNoClick.setOnClickListener(null);
    tvNoClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
