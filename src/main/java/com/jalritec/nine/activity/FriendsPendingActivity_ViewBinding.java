/*
 * Connects FriendsPendingActivity's annotated fields to views in its layout and sends debounced
 * clicks on iv_finish to onViewClicked. unbind reverses each step.
 */
package com.jalritec.nine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.nine.R;

public class FriendsPendingActivity_ViewBinding implements Unbinder {
    private FriendsPendingActivity target;
    private View view;

    public FriendsPendingActivity_ViewBinding(FriendsPendingActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FriendsPendingActivity_ViewBinding(final FriendsPendingActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.pendingVp = Utils.findRequiredViewAsType(source, R.id.pending_vp, "field 'pendingVp'", ViewPager.class);
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        // Kept in a field so unbind can detach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FriendsPendingActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tabLayout = null;
        target.pendingVp = null;
        target.view1 = null;

        view.setOnClickListener(null);
        view = null;
    }
}
