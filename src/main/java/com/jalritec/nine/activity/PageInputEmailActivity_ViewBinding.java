/*
 * Binds PageInputEmailActivity's email field and next button, and routes clicks on next, back and
 * the input layout to its onClick; unbind reverses all of it. The one-argument constructor binds
 * against the window's decor view. btn_next is looked up once and serves both as the btnNext field
 * and as a click source. A second unbind call throws.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class PageInputEmailActivity_ViewBinding implements Unbinder {
    private PageInputEmailActivity target;

    private View viewNext;

    private View viewBack;

    private View viewInputName;

    public PageInputEmailActivity_ViewBinding(PageInputEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PageInputEmailActivity_ViewBinding(final PageInputEmailActivity target, View source) {
        this.target = target;

        View view;
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        // One lookup serves both the field and the listener; castView throws if the view is not a
        // SmartLoadingView.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        viewNext = view;
        // Debouncing drops rapid repeat taps, so a double tap cannot fire two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_input_name, "method 'onClick'");
        viewInputName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PageInputEmailActivity target = this.target;
        // target was cleared by the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickName = null;
        target.btnNext = null;

        // Detaching listeners releases the anonymous listeners that hold the activity, and nulling
        // the view fields drops the views.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewInputName.setOnClickListener(null);
        viewInputName = null;
    }
}
