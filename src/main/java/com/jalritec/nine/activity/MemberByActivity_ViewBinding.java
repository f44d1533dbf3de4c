/*
 * Binds MemberByActivity's views and click handlers from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Both
 * tv_donate and iv_back forward to onViewClicked through debouncing listeners, and those views are
 * kept so unbind can detach the listeners.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;
import com.zhpan.bannerview.BannerViewPager;

public class MemberByActivity_ViewBinding implements Unbinder {
  private MemberByActivity target;

  private View tvDonateClickView;

  private View backClickView;

  public MemberByActivity_ViewBinding(MemberByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberByActivity_ViewBinding(MemberByActivity target, View source) {
    this.target = target;

    target.memberVp = Utils.findRequiredViewAsType(source, R.id.member_vp, "field 'memberVp'", BannerViewPager.class);
    View view;
    // One lookup both fills tvDonate and yields the view that gets the click listener.
    target.tvDonate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_donate, "field 'tvDonate' and method 'onViewClicked'"), R.id.tv_donate, "field 'tvDonate'", TextView.class);
    tvDonateClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberByActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberVp = null;
    target.tvDonate = null;
    target.ivRightTop = null;

    tvDonateClickView.setOnClickListener(null);
    tvDonateClickView=null;

    backClickView.setOnClickListener(null);
    backClickView=null;

  }
}
