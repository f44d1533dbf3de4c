/*
 * Connects QuestionWithDescribeYourself's view fields to the views with matching ids and routes
 * clicks on eight of those views to the activity's onViewClicked. The constructor looks each view
 * up under a root view, casts it to the field's type, and attaches a debouncing listener where a
 * click handler is declared. Each clickable view is also kept in a field here, so that unbind can
 * later detach its listener. unbind nulls the activity's fields and removes every listener, and it
 * may run only once per instance.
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

public class QuestionWithDescribeYourself_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private QuestionWithDescribeYourself target;

  /**
   * Each viewXxx field holds a clickable view so unbind can still reach it after the matching
   * field on the target has been nulled.
   */
  private View viewIvSerious;

  private View viewIvCarefree;

  private View viewBtnNext;

  private View viewBtnBack;

  private View viewTvCarefree;

  private View viewTvLeft;

  private View viewTvSerious;

  private View viewTvRight;

  public QuestionWithDescribeYourself_ViewBinding(QuestionWithDescribeYourself target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithDescribeYourself_ViewBinding(final QuestionWithDescribeYourself target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if no view
    // with the id exists under source.
    view = Utils.findRequiredView(source, R.id.iv_serious, "field 'ivSerious' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, and fails with the
    // field description if it is not.
    target.ivSerious = Utils.castView(view, R.id.iv_serious, "field 'ivSerious'", ImageView.class);
    viewIvSerious = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // where the view id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serious, "field 'tvSerious' and method 'onViewClicked'");
    target.tvSerious = Utils.castView(view, R.id.tv_serious, "field 'tvSerious'", TextView.class);
    viewTvSerious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carefree, "field 'ivCarefree' and method 'onViewClicked'");
    target.ivCarefree = Utils.castView(view, R.id.iv_carefree, "field 'ivCarefree'", ImageView.class);
    viewIvCarefree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carefree, "field 'tvCarefree' and method 'onViewClicked'");
    target.tvCarefree = Utils.castView(view, R.id.tv_carefree, "field 'tvCarefree'", TextView.class);
    viewTvCarefree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button is bound as a SmartLoadingView, which lets the activity toggle its clickable
    // state.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress text and bar are only looked up and typed; they get no click handling.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The back button has no field on the activity; its view is kept only here so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithDescribeYourself target = this.target;
    // A second call to unbind fails here instead of dereferencing listeners that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding onto views after unbinding.
    target.ivSerious = null;
    target.tvSerious = null;
    target.ivCarefree = null;
    target.tvCarefree = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Removing each listener also releases the anonymous listener objects, which capture the
    // target.
    viewIvSerious.setOnClickListener(null);
    viewIvSerious = null;
    viewTvSerious.setOnClickListener(null);
    viewTvSerious = null;
    viewIvCarefree.setOnClickListener(null);
    viewIvCarefree = null;
    viewTvCarefree.setOnClickListener(null);
    viewTvCarefree = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
