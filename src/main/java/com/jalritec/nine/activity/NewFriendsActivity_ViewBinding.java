/*
 * Finds the activity's views by id under a root view, stores them in its fields and routes taps on
 * iv_back to onViewClicked, while unbind clears all of it again. The one-argument constructor uses
 * the window's decor view as the root, and Utils.findRequiredView throws when an id is missing
 * from the layout.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFriendsActivity_ViewBinding implements Unbinder {
  private NewFriendsActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view7f090260;

  public NewFriendsActivity_ViewBinding(NewFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendsActivity_ViewBinding(final NewFriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090260 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, then
    // forwards them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recNewFriends = Utils.findRequiredViewAsType(source, R.id.rec_new_friends, "field 'recNewFriends'", RecyclerView.class);
    target.ivNewInvite = Utils.findRequiredViewAsType(source, R.id.iv_new_invite, "field 'ivNewInvite'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutInvites = Utils.findRequiredViewAsType(source, R.id.layout_invites, "field 'layoutInvites'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NewFriendsActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recNewFriends = null;
    target.ivNewInvite = null;
    target.smartRefreshLayout = null;
    target.layoutInvites = null;

    // The listener is detached so the back view no longer calls into the unbound activity.
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
  }
}
