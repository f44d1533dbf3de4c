/*
 * Binds a QuestionMbtiHome screen: it assigns the go button to btnGo and routes clicks on it and
 * on iv_back to onViewClicked(View). unbind, allowed once, clears btnGo and detaches both
 * listeners.
 */
package com.jalritec.nine.activity.question.mbti;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionMbtiHome_ViewBinding implements Unbinder {
  private QuestionMbtiHome target;

  private View btnGoView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public QuestionMbtiHome_ViewBinding(QuestionMbtiHome target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionMbtiHome_ViewBinding(final QuestionMbtiHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", SmartLoadingView.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back gets a listener but no field, so unbind only removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    QuestionMbtiHome target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGo = null;

    btnGoView.setOnClickListener(null);
    btnGoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
