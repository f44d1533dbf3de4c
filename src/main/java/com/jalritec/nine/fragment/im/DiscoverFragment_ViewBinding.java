/*
 * Binds DiscoverFragment's view fields to views found under a source view and routes clicks on six
 * of them to the fragment's onViewClicked; unbind() reverses both. The constructor does every
 * lookup and all listener wiring at once, so the fragment's fields are usable only after it runs
 * and until unbind() is called. Each clickable view is also held in a private field here, which is
 * how unbind() detaches its listener, including for views that have no field on the fragment.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.jalritec.nine.R;
import com.jalritec.nine.widget.NoScrollViewPager;

public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings were already released.
   */
  private DiscoverFragment target;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewIvInvite;

  private View viewTvInvite;

  private View viewInviteCode;

  private View viewPreSetting;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field when source lacks the id, so every id
    // here must exist in the layout, and lookups stop at the first missing one.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // All six listeners call the same onViewClicked, which must tell views apart by the id of v;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLeft and vRight are bound as plain views with no click listener.
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    // findRequiredViewAsType combines the lookup with a type check, so a layout view of another
    // class fails here rather than at first use.
    target.discoverViewPager = Utils.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'discoverViewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onViewClicked'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    viewIvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lottieInvite = Utils.findRequiredViewAsType(source, R.id.lottie_invite, "field 'lottieInvite'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_share and iv_user_preference_setting have no field on the target. The holder here is their only
    // reference, kept so unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_preference_setting, "method 'onViewClicked'");
    viewPreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Clearing target before anything else makes a second unbind() fail fast instead of touching
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.vLeft = null;
    target.tvRight = null;
    target.vRight = null;
    target.discoverViewPager = null;
    target.tabLayout = null;
    target.ivInvite = null;
    target.lottieInvite = null;
    target.tvInvite = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which in turn
    // holds the fragment.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvInvite.setOnClickListener(null);
    viewIvInvite = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewInviteCode.setOnClickListener(null);
    viewInviteCode = null;
    viewPreSetting.setOnClickListener(null);
    viewPreSetting = null;
  }
}
