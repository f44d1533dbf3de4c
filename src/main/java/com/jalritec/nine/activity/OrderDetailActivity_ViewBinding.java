/*
 * Binds OrderDetailActivity's five view fields and routes clicks on the back, legal-link and pay
 * views to its onClick; unbind undoes both. The one-argument constructor binds against the
 * window's decor view, so the layout must already be set. Clickable views are kept in fields so
 * that unbind can detach their listeners. unbind works once, and a second call throws.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    private View viewBack;

    private View viewLegal;

    private View viewGoPay;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout and
        // these fields must stay in step.
        target.ivMemberTitle = Utils.findRequiredViewAsType(source, R.id.iv_member_title, "field 'ivMemberTitle'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // A debouncing listener drops rapid repeat taps, so a double tap on pay does not reach
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_legal, "method 'onClick'");
        viewLegal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_go_pay, "method 'onClick'");
        viewGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // target is cleared first, so any later unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMemberTitle = null;
        target.tvMoney = null;
        target.tvExpire = null;
        target.ivFirst = null;
        target.tvMonth = null;

        // Removing the listeners releases the anonymous listener objects that hold the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLegal.setOnClickListener(null);
        viewLegal = null;
        viewGoPay.setOnClickListener(null);
        viewGoPay = null;
    }
}
