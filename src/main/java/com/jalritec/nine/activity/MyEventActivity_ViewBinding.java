/*
 * Binds MyEventActivity's tab_layout, my_event_vp and iv_back fields to views under a root,
 * throwing if any is missing or of another type. No click handlers are wired here, since the back
 * click is set in the activity itself. unbind clears the fields and throws if called twice.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.nine.R;

public class MyEventActivity_ViewBinding implements Unbinder {
  private MyEventActivity target;

  /**
   * Uses the decor view as the root, so it must run after the layout has been set.
   */
  public MyEventActivity_ViewBinding(MyEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEventActivity_ViewBinding(MyEventActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.myEventVp = Utils.findRequiredViewAsType(source, R.id.my_event_vp, "field 'myEventVp'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.myEventVp = null;
    target.ivBack = null;
  }
}
