/*
 * Wires AgeActivity's views and click handlers. The constructor finds each view by id, stores it
 * in the activity's fields and sets debounced click listeners that all forward to onViewClicked;
 * unbind reverses this. ButterKnife.bind(activity) uses the one-argument constructor, which
 * searches the activity window's decor view. The private view fields exist so unbind can detach
 * the listeners later.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.widget.CountNumberView;
import com.jalritec.nine.R;

public class AgeActivity_ViewBinding implements Unbinder {
  private AgeActivity target;

  private View viewBtnNext;

  private View viewIvBack;

  private View viewLayoutSelectAge;

  public AgeActivity_ViewBinding(AgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgeActivity_ViewBinding(final AgeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", CountNumberView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    // btn_next is both a bound field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    // DebouncingOnClickListener drops further clicks until a runnable it posts re-enables them, so
    // a quick double tap on next reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_age, "method 'onViewClicked'");
    viewLayoutSelectAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgeActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first so this check
    // catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.btnNext = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutSelectAge.setOnClickListener(null);
    viewLayoutSelectAge = null;
  }
}
