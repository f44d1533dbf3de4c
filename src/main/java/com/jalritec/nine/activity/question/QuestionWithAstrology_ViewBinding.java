/*
 * Binds QuestionWithAstrology's grid, next button and progress views by id, and routes clicks on
 * btn_next and close to target.onViewClicked. unbind() reverses this once by nulling the
 * activity's fields and detaching both listeners.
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

public class QuestionWithAstrology_ViewBinding implements Unbinder {
  private QuestionWithAstrology target;

  private View btnNextClickView;
  private View closeClickView;

  public QuestionWithAstrology_ViewBinding(QuestionWithAstrology target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithAstrology_ViewBinding(final QuestionWithAstrology target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or the view has a different type.
    target.recycleAstrology = Utils.findRequiredViewAsType(source, R.id.recycle_astrology, "field 'recycleAstrology'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // close has no field on the activity, so only its click view is kept, for unbind to detach.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithAstrology target = this.target;
    // A second unbind() throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAstrology = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Detaching the listeners drops the reference to the activity that each one captured.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
