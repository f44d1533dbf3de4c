/*
 * Connects MbtiCenterActivity to its layout. The constructor finds the tab layout, save text and
 * pager by id and stores them in the activity's fields. It also routes clicks on the save text and
 * the finish view to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * those fields and removing both listeners, and it may run only once.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.nine.R;

public class MbtiCenterActivity_ViewBinding implements Unbinder {
  private MbtiCenterActivity target;

  private View tvSaveClickView;

  private View finishClickView;

  public MbtiCenterActivity_ViewBinding(MbtiCenterActivity target) {
    // With no explicit root, the activity's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MbtiCenterActivity_ViewBinding(final MbtiCenterActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    View view;
    // One lookup serves both the field and the click hookup; the description text goes into the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerVp = Utils.findRequiredViewAsType(source, R.id.center_vp, "field 'centerVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MbtiCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvSave = null;
    target.centerVp = null;

    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
