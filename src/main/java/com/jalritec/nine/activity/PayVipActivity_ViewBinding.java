/*
 * Connects PayVipActivity's back and next views to its onViewClicked through debouncing listeners
 * and detaches them in unbind. No view fields are bound, so unbind only clears listeners and the
 * target.
 */
package com.jalritec.nine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class PayVipActivity_ViewBinding implements Unbinder {
    private PayVipActivity target;

    private View viewBack;

    private View viewNext;

    public PayVipActivity_ViewBinding(PayVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks iv_back, so the layout and this binding must stay in step.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind throws at the check above.
        this.target = null;


        // Removing the listeners releases the anonymous listener objects that hold the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
