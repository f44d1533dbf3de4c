/*
 * Connects QuestionTen's annotated fields and its onViewClicked handler to the views in its
 * layout, and undoes that in unbind. tv_top, tv_bottom and btn_next are each looked up by id, cast
 * to their field type, kept in a private field and given a debouncing listener that forwards to
 * onViewClicked, which switches on the view id. tvProgress and progressBar are only looked up, and
 * btn_back only gets a listener. unbind clears the activity's fields and every listener, and can
 * run once.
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

public class QuestionTen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private QuestionTen target;

  /**
   * Views kept only so unbind can remove their listeners.
   */
  private View tvTopView;
  private View tvBottomView;
  private View btnNextView;
  private View backView;

  public QuestionTen_ViewBinding(QuestionTen target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionTen_ViewBinding(final QuestionTen target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, using this text to name the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable post runs on the main thread,
    // so a double tap reaches onViewClicked once.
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
    // btn_back has no field in QuestionTen; it is bound only for its click, which finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
    QuestionTen target = this.target;
    // A second unbind throws instead of working on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvBottom = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views stop
    // holding on to the activity.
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
