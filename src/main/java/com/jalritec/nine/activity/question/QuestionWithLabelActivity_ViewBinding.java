/*
 * Binds QuestionWithLabelActivity's views into its fields and sends clicks on the next button and
 * the finish view to the activity's onViewClicked. The two-argument constructor looks views up in
 * the given root view, and the one-argument form uses the activity window's decor view. unbind()
 * undoes this once: it clears the activity's fields and detaches both listeners, and a second call
 * throws.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithLabelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). Its null value is the marker that the bindings were already cleared.
   */
  private QuestionWithLabelActivity target;

  /**
   * Kept so unbind() can still detach the click listener after target.btnNext has been nulled.
   */
  private View viewBtnNext;

  private View viewFinish;

  public QuestionWithLabelActivity_ViewBinding(QuestionWithLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithLabelActivity_ViewBinding(final QuestionWithLabelActivity target, View source) {
    this.target = target;

    View view;
    target.recycleLabel = Utils.findRequiredViewAsType(source, R.id.recycle_label, "field 'recycleLabel'", RecyclerView.class);
    // findRequiredView fails fast with this description in the exception message when the id is
    // missing from the layout, instead of returning null.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    // The debounced listener drops a rapid second tap that arrives before the first has been
    // dispatched. The activity's single handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tv_label_num, "field 'tvLabelNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // finish has only a listener and no target field, so viewFinish is the only reference
    // unbind() has to it.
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
    QuestionWithLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.recycleLabel = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.tvLabelNum = null;
    target.progressBar = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
