/*
 * Binds the five views of a MemberBySuccessPopup layout into its fields and clears them again in
 * unbind. Any missing id or wrong view type fails during construction. There are no click
 * bindings, so unbind only nulls fields, and it throws if called a second time.
 */
package com.jalritec.nine.ui.pup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class MemberBySuccessPopup_ViewBinding implements Unbinder {
    private MemberBySuccessPopup target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public MemberBySuccessPopup_ViewBinding(MemberBySuccessPopup target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberBySuccessPopup_ViewBinding(MemberBySuccessPopup target, View source) {
        this.target = target;

        target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.tvGotIt = Utils.findRequiredViewAsType(source, R.id.tv_got_it, "field 'tvGotIt'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberBySuccessPopup target = this.target;
        // The null target marks bindings that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMember = null;
        target.ivBg = null;
        target.tvMember = null;
        target.tvBottom = null;
        target.tvGotIt = null;
    }
}
