/*
 * Binds MemberByNewActivity's annotated fields to views found under a root view. It also wires the
 * five clickable ids to the activity's onClick through ButterKnife's Unbinder contract. Every
 * lookup is required, so a missing id or a wrong view type fails as soon as the binding is built.
 * unbind undoes this by clearing the fields and detaching the listeners, and it may run only once.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class MemberByNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which also marks the binding as cleared.
   */
  private MemberByNewActivity target;

  /**
   * Click views are held here so unbind can detach their listeners. btn_allow, close,
   * layout_go_pay and tv_got_it have no field on the activity, so these references are the only
   * handle on them.
   */
  private View viewBtnAllow;

  private View viewIvBack;

  private View viewClose;

  private View viewLayoutGoPay;

  private View viewTvGotIt;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the lookups
   * fail.
   */
  public MemberByNewActivity_ViewBinding(MemberByNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberByNewActivity_ViewBinding(final MemberByNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.viewMemberInfo = Utils.findRequiredViewAsType(source, R.id.view_member_info, "field 'viewMemberInfo'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    target.tvShuffleCount = Utils.findRequiredViewAsType(source, R.id.tv_shuffle_count, "field 'tvShuffleCount'", TextView.class);
    target.leftSmall = Utils.findRequiredViewAsType(source, R.id.left_small, "field 'leftSmall'", TextView.class);
    target.rightSmall = Utils.findRequiredViewAsType(source, R.id.right_small, "field 'rightSmall'", TextView.class);
    target.viewOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_member_detail, "field 'viewOrderDetail'", ConstraintLayout.class);
    target.tvMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    target.tvMonthDetail = Utils.findRequiredViewAsType(source, R.id.tv_month_detail, "field 'tvMonthDetail'", TextView.class);
    target.tvExpireDetail = Utils.findRequiredViewAsType(source, R.id.tv_expire_detail, "field 'tvExpireDetail'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    // iv_back is both a field and a click target, so it is looked up once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewMemberBySuccess = Utils.findRequiredViewAsType(source, R.id.view_member_by_success, "field 'viewMemberBySuccess'", ConstraintLayout.class);
    // Method-only binding: the view is found solely to attach the click listener, with no field
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_allow, "method 'onClick'");
    viewBtnAllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_pay, "method 'onClick'");
    viewLayoutGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_got_it, "method 'onClick'");
    viewTvGotIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberByNewActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMemberInfo = null;
    target.tvTime = null;
    target.tvFriendCount = null;
    target.tvShuffleCount = null;
    target.leftSmall = null;
    target.rightSmall = null;
    target.viewOrderDetail = null;
    target.tvMoneyDetail = null;
    target.tvMonthDetail = null;
    target.tvExpireDetail = null;
    target.tvPayTitle = null;
    target.ivBack = null;
    target.viewMemberBySuccess = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnAllow.setOnClickListener(null);
    viewBtnAllow = null;
    viewLayoutGoPay.setOnClickListener(null);
    viewLayoutGoPay = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewTvGotIt.setOnClickListener(null);
    viewTvGotIt = null;
  }
}
