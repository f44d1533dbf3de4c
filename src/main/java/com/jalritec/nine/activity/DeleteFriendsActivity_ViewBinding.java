/*
 * Connects DeleteFriendsActivity to its layout: it finds each view by id, stores it in the
 * activity's fields, and sends taps on btn_next and iv_back to the activity's onViewClicked
 * through debouncing listeners. unbind undoes this once, clearing the fields and listeners and
 * dropping the activity reference.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class DeleteFriendsActivity_ViewBinding implements Unbinder {
  private DeleteFriendsActivity target;

  private View viewBtnNext;

  private View viewIvBack;

  public DeleteFriendsActivity_ViewBinding(DeleteFriendsActivity target) {
    // Without a root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteFriendsActivity_ViewBinding(final DeleteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field or method.
    target.recycleReason = Utils.findRequiredViewAsType(source, R.id.recycle_reason, "field 'recycleReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    // The clickable views are kept so unbind can remove their listeners after the activity's
    // fields are cleared.
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteFriendsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleReason = null;
    target.btnNext = null;
    target.tvUserName = null;
    target.ivUserIcon = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
