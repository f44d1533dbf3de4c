/*
 * ButterKnife binding for HomePageActivity. The constructor finds thirteen views by id under the
 * source view and writes them into the activity's fields. unbind sets the same thirteen fields to
 * null. No listeners are attached here, so unbinding only drops the references.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fxn.BubbleTabBar;
import com.jalritec.nine.R;
import com.jalritec.nine.util.CustomerViewPager;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted field text is used in that message.
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", CustomerViewPager.class);
    target.noMoreView = Utils.findRequiredViewAsType(source, R.id.no_more_view, "field 'noMoreView'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.layoutTutorial = Utils.findRequiredViewAsType(source, R.id.layout_tutorial, "field 'layoutTutorial'", ConstraintLayout.class);
    // view0 to view4 are bound as plain View, so any view class with these ids is accepted.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    // The field btn2 is bound to R.id.iv_bottom; the layout has no id named after the field.
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'btn2'", ImageView.class);
    target.homeTabBar = Utils.findRequiredViewAsType(source, R.id.home_tab_bar, "field 'homeTabBar'", BubbleTabBar.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    // The field tvvSign is bound to R.id.tv_sign.
    target.tvvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // this.target is cleared right after the check, so calling unbind twice throws instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's fields are null, and any later use of them fails with a
    // NullPointerException.
    target.homeViewPager = null;
    target.noMoreView = null;
    target.ivClose = null;
    target.layoutTutorial = null;
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.btn2 = null;
    target.homeTabBar = null;
    target.ivSign = null;
    target.tvvSign = null;
  }
}
