/*
 * Wires WhyBuyMemberPopup to its layout for ButterKnife. It assigns the close icon, four dot icons
 * and the pager to the popup's fields, and routes clicks on the close icon and the explore button
 * to the popup's onClick. unbind detaches both listeners and nulls the fields, and a second call
 * throws.
 */
package com.jalritec.nine.ui.pup;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class WhyBuyMemberPopup_ViewBinding implements Unbinder {
  private WhyBuyMemberPopup target;

  private View closeView;

  /**
   * The explore button has no field on the popup, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View exploreView;

  public WhyBuyMemberPopup_ViewBinding(WhyBuyMemberPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhyBuyMemberPopup_ViewBinding(final WhyBuyMemberPopup target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the ivClose field and as a click source. The
    // description string names both uses for the error message thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivDot1 = Utils.findRequiredViewAsType(source, R.id.work_iv_1, "field 'ivDot1'", ImageView.class);
    target.ivDot2 = Utils.findRequiredViewAsType(source, R.id.work_iv_2, "field 'ivDot2'", ImageView.class);
    target.ivDot3 = Utils.findRequiredViewAsType(source, R.id.work_iv_3, "field 'ivDot3'", ImageView.class);
    target.ivDot4 = Utils.findRequiredViewAsType(source, R.id.work_iv_4, "field 'ivDot4'", ImageView.class);
    target.whyBuyPager = Utils.findRequiredViewAsType(source, R.id.why_buy_pager, "field 'whyBuyPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.member_tv_explore, "method 'onClick'");
    exploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WhyBuyMemberPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivDot1 = null;
    target.ivDot2 = null;
    target.ivDot3 = null;
    target.ivDot4 = null;
    target.whyBuyPager = null;

    closeView.setOnClickListener(null);
    closeView = null;
    exploreView.setOnClickListener(null);
    exploreView = null;
  }
}
