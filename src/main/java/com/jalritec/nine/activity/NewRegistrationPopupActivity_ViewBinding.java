/*
 * Finds the popup's twelve bound views under a root view and stores them in its fields, and
 * attaches debounced click listeners to layout_two, layout_one and iv_close, each forwarding the
 * clicked view to onClick. unbind nulls all twelve fields, detaches the three listeners and drops
 * the activity reference. The one-argument constructor uses the window's decor view as the root,
 * and Utils.findRequiredView throws when an id is missing.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.rong.imkit.R;

import www.linwg.org.lib.LCardView;

public class NewRegistrationPopupActivity_ViewBinding implements Unbinder {
  private NewRegistrationPopupActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0903db;

  private View view7f0903de;

  private View view7f09041b;

  public NewRegistrationPopupActivity_ViewBinding(NewRegistrationPopupActivity target) {
    // The decor view is the search root, so every id must be somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public NewRegistrationPopupActivity_ViewBinding(final NewRegistrationPopupActivity target,
      View source) {
    this.target = target;

    View view;
    // R here is io.rong.imkit.R, so tv_title is resolved from that package. The other ids are
    // qualified with com.jalritec.nine.R or com.jalritec.commonbase.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTopBtn = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.btn_allow, "field 'tvTopBtn'", TextView.class);
    target.tvBottomBtn = Utils.findRequiredViewAsType(source, com.jalritec.commonbase.R.id.tv_cancel, "field 'tvBottomBtn'", TextView.class);
    target.lottieLeft = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.animation_left, "field 'lottieLeft'", LottieAnimationView.class);
    target.lottieRight = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.animation_right, "field 'lottieRight'", LottieAnimationView.class);
    target.lottieCenter = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.animation_center, "field 'lottieCenter'", LottieAnimationView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_center, "field 'ivCenter'", ImageView.class);
    // layout_two is both stored in a field and made clickable, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_two, "field 'layoutTwo' and method 'onClick'");
    target.layoutTwo = Utils.castView(view, com.jalritec.nine.R.id.layout_two, "field 'layoutTwo'", ConstraintLayout.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_one, "field 'layoutOne' and method 'onClick'");
    target.layoutOne = Utils.castView(view, com.jalritec.nine.R.id.layout_one, "field 'layoutOne'", LCardView.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopBtnTwo = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.btn_allow_two, "field 'tvTopBtnTwo'", TextView.class);
    target.tvBottomBtnTwo = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.tv_cancel_two, "field 'tvBottomBtnTwo'", TextView.class);
    // iv_close gets no field, only a click handler; the view is stored just so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, com.jalritec.nine.R.id.iv_close, "method 'onClick'");
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewRegistrationPopupActivity target = this.target;
    // A second unbind throws; target is nulled first so the binding stops referring to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.tvTopBtn = null;
    target.tvBottomBtn = null;
    target.lottieLeft = null;
    target.lottieRight = null;
    target.lottieCenter = null;
    target.ivCenter = null;
    target.layoutTwo = null;
    target.layoutOne = null;
    target.tvTopBtnTwo = null;
    target.tvBottomBtnTwo = null;

    // The listeners are detached so the views no longer call into the unbound activity.
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
  }
}
