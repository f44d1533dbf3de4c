/*
 * Connects InviteStatusActivity's fields and click handler to its layout. The constructor looks up
 * four views by id and stores them in the activity. It wires three clickable views to the
 * activity's OnClick method. unbind reverses this.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class InviteStatusActivity_ViewBinding implements Unbinder {
  private InviteStatusActivity target;

  private View viewStatusWaitClose;

  private View viewLayoutWaitBtn;

  private View viewStatusReDelete;

  @UiThread
  public InviteStatusActivity_ViewBinding(InviteStatusActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteStatusActivity_ViewBinding(final InviteStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that message.
    target.ivReUserIcon = Utils.findRequiredViewAsType(source, R.id.status_re_iv_user_icon, "field 'ivReUserIcon'", ImageView.class);
    target.ivWaitUserIcon = Utils.findRequiredViewAsType(source, R.id.status_wait_iv_user_icon, "field 'ivWaitUserIcon'", ImageView.class);
    target.viewStatusRe = Utils.findRequiredViewAsType(source, R.id.view_invite_status_re, "field 'viewStatusRe'", ConstraintLayout.class);
    target.viewStatusWait = Utils.findRequiredViewAsType(source, R.id.view_status_wait, "field 'viewStatusWait'", ConstraintLayout.class);
    // The view is kept in a field only so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.status_wait_close, "method 'OnClick'");
    viewStatusWaitClose = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so one tap cannot run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_re_delete, "method 'OnClick'");
    viewStatusReDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wait_btn, "method 'OnClick'");
    viewLayoutWaitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteStatusActivity target = this.target;
    // Clearing target before the rest makes a second unbind throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReUserIcon = null;
    target.ivWaitUserIcon = null;
    target.viewStatusRe = null;
    target.viewStatusWait = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewStatusWaitClose.setOnClickListener(null);
    viewStatusWaitClose = null;
    viewStatusReDelete.setOnClickListener(null);
    viewStatusReDelete = null;
    viewLayoutWaitBtn.setOnClickListener(null);
    viewLayoutWaitBtn = null;
  }
}
