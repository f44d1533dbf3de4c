/*
 * Hooks a QuestionWithHousework activity to its layout. Seven views go into the activity's fields,
 * and five of them, plus the finish view, get a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and listeners again and may run once, with target
 * doubling as the flag for that.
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

public class QuestionWithHousework_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  private QuestionWithHousework target;

  /**
   * Kept so unbind can remove the listener from each clickable view.
   */
  private View viewTvYes;

  private View viewTvNo;

  private View viewTvYesBottom;

  private View viewTvNoBottom;

  private View viewBtnNext;

  /**
   * The only reference to the finish view, since the activity has no field for it.
   */
  private View viewFinish;

  /**
   * Uses the decor view as the search root, so setContentView must have run or the required
   * lookups throw.
   */
  public QuestionWithHousework_ViewBinding(QuestionWithHousework target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithHousework_ViewBinding(final QuestionWithHousework target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if the id is absent; castView throws likewise
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    // Forwards to onViewClicked, which branches on the id; the debouncing base ignores a click
    // that arrives before the previous one finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes_bottom, "field 'tvYesBottom' and method 'onViewClicked'");
    target.tvYesBottom = Utils.castView(view, R.id.tv_yes_bottom, "field 'tvYesBottom'", TextView.class);
    viewTvYesBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_bottom, "field 'tvNoBottom' and method 'onViewClicked'");
    target.tvNoBottom = Utils.castView(view, R.id.tv_no_bottom, "field 'tvNoBottom'", TextView.class);
    viewTvNoBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress views take no clicks, so each lookup and cast happen together.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithHousework target = this.target;
    // Unbinding twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned on the activity.
    target.tvYes = null;
    target.tvNo = null;
    target.tvYesBottom = null;
    target.tvNoBottom = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvYesBottom.setOnClickListener(null);
    viewTvYesBottom = null;
    viewTvNoBottom.setOnClickListener(null);
    viewTvNoBottom = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
