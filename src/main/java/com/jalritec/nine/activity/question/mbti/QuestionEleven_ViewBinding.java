/*
 * Connects a QuestionEleven screen to its layout. The constructor looks up the top and bottom text
 * options, the next button, the progress text and bar, and the back control. It stores the typed
 * views into the screen's fields and sends every click on the four clickable views to the screen's
 * single onViewClicked(View). It keeps its own references to those four views so unbind can later
 * detach their listeners and clear the screen's fields. It must be built after the layout is set,
 * and it may be unbound only once.
 */
package com.jalritec.nine.activity.question.mbti;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionEleven_ViewBinding implements Unbinder {
  private QuestionEleven target;

  private View tvTopView;
  private View tvBottomView;
  private View btnNextView;
  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public QuestionEleven_ViewBinding(QuestionEleven target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionEleven_ViewBinding(final QuestionEleven target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent, and
    // castView fails when the view is not a TextView, so a layout change shows up at bind time
    // rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run its
    // re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // back has a click handler but no field, so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionEleven target = this.target;
    // Nulling target before clearing anything means a second unbind throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvBottom = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
