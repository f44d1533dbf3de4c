/*
 * Binds an InviteWithOthersFragment's invite list and empty-state layout to views found under the
 * given root, and nulls them again on unbind.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class InviteWithOthersFragment_ViewBinding implements Unbinder {
  private InviteWithOthersFragment target;

  @UiThread
  public InviteWithOthersFragment_ViewBinding(InviteWithOthersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recInviteList = Utils.findRequiredViewAsType(source, R.id.rec_invite_list, "field 'recInviteList'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteWithOthersFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recInviteList = null;
    target.layoutNoData = null;
  }
}
