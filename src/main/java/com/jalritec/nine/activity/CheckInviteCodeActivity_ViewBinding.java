/*
 * Binds CheckInviteCodeActivity's code input, submit button and scroll view to the layout, and
 * sends clicks from the submit button, background image, top image and test link to onViewClicked.
 * The four clickable views are kept here so unbind can detach their listeners. unbind clears the
 * activity's fields and throws if it is called a second time.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;
import com.jalritec.nine.widget.VerifyEditText;

public class CheckInviteCodeActivity_ViewBinding implements Unbinder {
  private CheckInviteCodeActivity target;

  private View view2131296429;

  private View view2131296867;

  private View view2131297076;

  private View view2131298449;

  public CheckInviteCodeActivity_ViewBinding(CheckInviteCodeActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInviteCodeActivity_ViewBinding(final CheckInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_conde, "field 'inviteCode'", VerifyEditText.class);
    // btn_allow is both a field and a click source. It is found once as a View and then cast to
    // SmartLoadingView, and a wrong type throws with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btn_allow, "field 'btnAllow' and method 'onViewClicked'");
    target.btnAllow = Utils.castView(view, R.id.btn_allow, "field 'btnAllow'", SmartLoadingView.class);
    // Kept apart from target.btnAllow because unbind nulls the activity's field before it removes
    // this listener.
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_background, "method 'onViewClicked'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "method 'onViewClicked'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    view2131298449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInviteCodeActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCode = null;
    target.btnAllow = null;
    target.sll = null;

    // Each listener references the activity, so detaching it lets the destroyed activity be
    // collected.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131298449.setOnClickListener(null);
    view2131298449 = null;
  }
}
