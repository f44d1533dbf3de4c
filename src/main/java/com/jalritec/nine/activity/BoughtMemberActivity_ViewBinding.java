/*
 * Connects a BoughtMemberActivity to its layout: the constructor looks up fifteen views by id and
 * stores them in the activity's fields, then sends clicks from the back icon, terms link and
 * donate view to the activity's onClick. Every lookup is required, so a missing id or a view of
 * the wrong type throws during binding instead of leaving a null field. The three clickable views
 * are also kept in this object so that unbind can detach their listeners. unbind clears everything
 * and may run only once.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.nine.R;

import www.linwg.org.lib.LCardView;

public class BoughtMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first so that a second call can be
   * detected.
   */
  private BoughtMemberActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener; the next two View fields do the
   * same for the terms link and the donate view.
   */
  private View view2131296864;

  private View view2131297015;

  private View view2131298217;

  public BoughtMemberActivity_ViewBinding(BoughtMemberActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BoughtMemberActivity_ViewBinding(final BoughtMemberActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field in the exception message raised when the id is
    // absent or the view isn't an ImageView.
    target.ivMemberLever = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'ivMemberLever'", ImageView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    target.memberRecycle = Utils.findRequiredViewAsType(source, R.id.member_recycle, "field 'memberRecycle'", RecyclerView.class);
    // viewLine is bound as a plain View, so any view class is accepted for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The field and id names differ here: ivMemberBg is filled from iv_center.
    target.ivMemberBg = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivMemberBg'", ImageView.class);
    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tvBasicInfo'", TextView.class);
    target.tvBasicTitle = Utils.findRequiredViewAsType(source, R.id.tv_basic_title, "field 'tvBasicTitle'", TextView.class);
    target.ivBasic = Utils.findRequiredViewAsType(source, R.id.iv_basic, "field 'ivBasic'", ImageView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LCardView.class);
    target.lottieMember = Utils.findRequiredViewAsType(source, R.id.lottie_member, "field 'lottieMember'", LottieAnimationView.class);
    target.layoutEx = Utils.findRequiredViewAsType(source, R.id.layout_ex, "field 'layoutEx'", ConstraintLayout.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", ConstraintLayout.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296864 = view;
    // This listener drops any click that arrives before its re-enable runnable runs on the main
    // thread, so a rapid double tap reaches onClick once. The flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, so the activity has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_link, "method 'onClick'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_donate, "method 'onClick'");
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoughtMemberActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views so they can be collected
    // after it is destroyed.
    target.ivMemberLever = null;
    target.tvExpire = null;
    target.memberRecycle = null;
    target.viewLine = null;
    target.ivMemberBg = null;
    target.tvBasicInfo = null;
    target.tvBasicTitle = null;
    target.ivBasic = null;
    target.layoutInfo = null;
    target.lottieMember = null;
    target.layoutEx = null;
    target.layoutOne = null;
    target.tvTop1 = null;
    target.tvTop2 = null;
    target.tvTop3 = null;

    // The listeners are removed too, because each one captures the activity and would otherwise
    // keep it reachable from the views.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
  }
}
