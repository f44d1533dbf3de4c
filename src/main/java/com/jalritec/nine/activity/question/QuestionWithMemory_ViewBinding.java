/*
 * Binds QuestionWithMemory's input field, next button, progress text, skip text and progress bar
 * into its fields. Clicks on the next button, skip text, back view and content layout go to
 * onViewClicked through debounced listeners. The back and content views have no activity field, so
 * the private view fields are their only references here. unbind() clears the fields and detaches
 * all four listeners, and it may run once.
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

public class QuestionWithMemory_ViewBinding implements Unbinder {
  private QuestionWithMemory target;

  private View viewBtnNext;

  private View viewTvSkip;

  private View viewIvBack;

  private View viewLayoutContent;

  public QuestionWithMemory_ViewBinding(QuestionWithMemory target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithMemory_ViewBinding(final QuestionWithMemory target, View source) {
    this.target = target;

    View view;
    // Bound without a listener; the activity adds its own TextWatcher for text handling.
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The description names only the method because no field is bound, but a missing id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onViewClicked'");
    viewLayoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithMemory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second call fail at the check above.
    this.target = null;

    target.tvInput = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.tvSkip = null;
    target.progressBar = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutContent.setOnClickListener(null);
    viewLayoutContent = null;
  }
}
