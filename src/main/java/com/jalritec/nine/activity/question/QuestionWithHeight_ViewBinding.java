/*
 * Connects QuestionWithHeight's fields and click handling to its views. The constructor looks up
 * each required view under source and assigns it to the matching field on target. Each clickable
 * view gets a debouncing listener that forwards to onViewClicked. Those clickable views are also
 * kept here so unbind can detach their listeners. unbind then nulls the target's view fields, and
 * a second call throws.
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

public class QuestionWithHeight_ViewBinding implements Unbinder {
  private QuestionWithHeight target;

  /**
   * These six fields hold the clickable views only so unbind can remove their listeners. For
   * iv_back and layout_input_age they are the sole references.
   */
  private View view7f090879;

  private View view7f09088f;

  private View view7f0900c2;

  private View view7f0907b3;

  private View view7f090260;

  private View view7f0903b0;

  public QuestionWithHeight_ViewBinding(QuestionWithHeight target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithHeight_ViewBinding(final QuestionWithHeight target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails with an exception whose message names the
    // field.
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shorter, "field 'tvShorter' and method 'onViewClicked'");
    target.tvShorter = Utils.castView(view, R.id.tv_shorter, "field 'tvShorter'", TextView.class);
    view7f090879 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taller, "field 'tvTaller' and method 'onViewClicked'");
    target.tvTaller = Utils.castView(view, R.id.tv_taller, "field 'tvTaller'", TextView.class);
    view7f09088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_one, "field 'tvEveryOne' and method 'onViewClicked'");
    target.tvEveryOne = Utils.castView(view, R.id.tv_every_one, "field 'tvEveryOne'", TextView.class);
    view7f0907b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // iv_back only has a click binding; no field on target receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_input_age, "method 'onViewClicked'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithHeight target = this.target;
    // Nulling target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHeight = null;
    target.tvShorter = null;
    target.tvTaller = null;
    target.tvEveryOne = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Detaches each listener so the views no longer hold callbacks into the activity.
    view7f090879.setOnClickListener(null);
    view7f090879 = null;
    view7f09088f.setOnClickListener(null);
    view7f09088f = null;
    view7f0907b3.setOnClickListener(null);
    view7f0907b3 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
