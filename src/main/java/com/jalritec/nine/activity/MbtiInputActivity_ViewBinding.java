/*
 * Connects MbtiInputActivity to its layout. The constructor finds the parent layout, the next
 * button, the code entry field and the finish and question views, and stores the first three in
 * the activity's fields. It sends clicks on the parent, next, finish and question views to onClick
 * through debouncing listeners. Each clickable view is also kept here so that unbind can detach
 * its listener; unbind also nulls the activity's fields and throws if called twice.
 */
package com.jalritec.nine.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;
import com.jalritec.nine.widget.VerifyEditText;

public class MbtiInputActivity_ViewBinding implements Unbinder {
  private MbtiInputActivity target;

  private View layoutParentClickView;

  private View btnNextClickView;

  private View finishClickView;

  private View questionClickView;

  public MbtiInputActivity_ViewBinding(MbtiInputActivity target) {
    // The decor view is searched, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MbtiInputActivity_ViewBinding(final MbtiInputActivity target, View source) {
    this.target = target;

    View view;
    // The parent layout is both a field and a click target; onClick uses taps on it to hide the
    // keyboard.
    view = Utils.findRequiredView(source, R.id.layout_parent, "field 'layoutParent' and method 'onClick'");
    target.layoutParent = Utils.castView(view, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    layoutParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code entry field gets no click listener; its input arrives through the completion
    // listener that the activity registers.
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyEditText'", VerifyEditText.class);
    // finish and question have no field in the activity, so only their view references are kept
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MbtiInputActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.btnNext = null;
    target.verifyEditText = null;

    layoutParentClickView.setOnClickListener(null);
    layoutParentClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
  }
}
