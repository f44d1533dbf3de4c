/*
 * Connects RegisterQuestionTwoActivity's @BindView fields and its onClick handler to views under a
 * root view, and undoes this in unbind. The constructor looks up each ID with
 * Utils.findRequiredView or findRequiredViewAsType, which throw when a view is missing or of the
 * wrong type. It assigns the activity's fields and attaches DebouncingOnClickListener instances
 * that forward to target.onClick. The views that received listeners are kept in this object's own
 * fields so unbind can detach them after clearing the activity's fields.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class RegisterQuestionTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to reject a second call.
   */
  private RegisterQuestionTwoActivity target;

  /**
   * Each view field here holds a view this object gave a click listener, so unbind can remove it
   * later.
   */
  private View viewIvBack;

  private View viewTvA;

  private View viewTvB;

  private View viewTvC;

  private View viewTvD;

  private View viewBtnNext;

  /**
   * The activity form binds against the window's decor view, so setContentView must already have
   * run.
   */
  public RegisterQuestionTwoActivity_ViewBinding(RegisterQuestionTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterQuestionTwoActivity_ViewBinding(final RegisterQuestionTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivQuestion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, which stops a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_a, "field 'tvA' and method 'onClick'");
    target.tvA = Utils.castView(view, R.id.tv_a, "field 'tvA'", TextView.class);
    viewTvA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
    target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
    viewTvB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c, "field 'tvC' and method 'onClick'");
    target.tvC = Utils.castView(view, R.id.tv_c, "field 'tvC'", TextView.class);
    viewTvC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_d, "field 'tvD' and method 'onClick'");
    target.tvD = Utils.castView(view, R.id.tv_d, "field 'tvD'", TextView.class);
    viewTvD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivQ2 = Utils.findRequiredViewAsType(source, R.id.iv_q2, "field 'ivQ2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Next is looked up only to attach its listener; the activity has no field for it, so
    // viewBtnNext is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it clears target, nulls the nine
   * bound fields and removes the six click listeners, so these views no longer keep the activity
   * reachable through the listeners.
   */
  @Override
  public void unbind() {
    // A local copy is needed because this.target is nulled next, while the activity's fields are
    // still cleared through it.
    RegisterQuestionTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestion = null;
    target.ivBack = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvNum = null;
    target.ivQ2 = null;
    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvA.setOnClickListener(null);
    viewTvA = null;
    viewTvB.setOnClickListener(null);
    viewTvB = null;
    viewTvC.setOnClickListener(null);
    viewTvC = null;
    viewTvD.setOnClickListener(null);
    viewTvD = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
