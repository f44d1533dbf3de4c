/*
 * Wires the question-one screen's views to its activity. The constructor looks up each required
 * view under the given root and stores it in the activity's fields. It sends clicks from the back
 * arrow, the four answer options and the submit button to the activity's single onClick handler.
 * The number-named fields keep the clickable views so that unbind can reach them after the
 * activity's own references are cleared. unbind clears the fields and detaches every listener, and
 * it works only once per binding.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class RegisterQuestionOneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and a null value is how a repeated unbind is
     * detected.
     */
    private RegisterQuestionOneActivity target;

    /**
     * References kept only so unbind can remove listeners: this one holds the back arrow, the next
     * holds the submit button, and the remaining four hold the option views tv_c, tv_a, tv_b and
     * tv_d in that order.
     */
    private View view2131296864;
    private View view2131296450;
    private View view2131298185;
    private View view2131298142;
    private View view2131298163;
    private View view2131298213;

    /**
     * Searches the activity's window decor view, so the layout must already be set when this runs,
     * or the required lookups fail.
     */
    public RegisterQuestionOneActivity_ViewBinding(RegisterQuestionOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterQuestionOneActivity_ViewBinding(final RegisterQuestionOneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: Utils throws IllegalStateException when the id is absent or the
        // view has the wrong type, and the quoted text names the field or method in the message.
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivQuestion'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296864 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables
        // clicking, so a quick double tap reaches onClick once; every bound view calls the same
        // onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_a, "field 'tvA' and method 'onClick'");
        target.tvA = Utils.castView(view, R.id.tv_a, "field 'tvA'", TextView.class);
        view2131298142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_b, "field 'tvB' and method 'onClick'");
        target.tvB = Utils.castView(view, R.id.tv_b, "field 'tvB'", TextView.class);
        view2131298163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_c, "field 'tvC' and method 'onClick'");
        target.tvC = Utils.castView(view, R.id.tv_c, "field 'tvC'", TextView.class);
        view2131298185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_d, "field 'tvD' and method 'onClick'");
        target.tvD = Utils.castView(view, R.id.tv_d, "field 'tvD'", TextView.class);
        view2131298213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The submit button is bound only for clicks and has no activity field, so this kept
        // reference is the only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterQuestionOneActivity target = this.target;
        // target is set to null just below, so a second unbind call fails here instead of touching
        // cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQuestion = null;
        target.ivBack = null;
        target.tvA = null;
        target.tvB = null;
        target.tvC = null;
        target.tvD = null;
        target.tvTitle = null;

        // Listeners are removed through the kept references because the activity's fields were set
        // to null above, and the submit button never had one.
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131298142.setOnClickListener(null);
        view2131298142 = null;
        view2131298163.setOnClickListener(null);
        view2131298163 = null;
        view2131298185.setOnClickListener(null);
        view2131298185 = null;
        view2131298213.setOnClickListener(null);
        view2131298213 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
