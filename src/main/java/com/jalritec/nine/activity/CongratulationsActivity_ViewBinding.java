/*
 * Binds CongratulationsActivity's back icon and go button to its fields and sends both views'
 * clicks to onViewClicked. unbind clears the fields and detaches the listeners, and it throws if
 * it is called a second time.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class CongratulationsActivity_ViewBinding implements Unbinder {
  private CongratulationsActivity target;

  private View view2131296864;

  private View view2131296441;

  public CongratulationsActivity_ViewBinding(CongratulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CongratulationsActivity_ViewBinding(final CongratulationsActivity target, View source) {
    this.target = target;

    View view;
    // Each view is found once as a plain View and then cast; a missing id or a view of the wrong
    // type throws and names the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296864 = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a double tap on go starts HomePageActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", SmartLoadingView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CongratulationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnGo = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
