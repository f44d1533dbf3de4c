/*
 * Connects QuestionWithFocusMoreHope to its layout. It looks up and casts each bound view into the
 * activity's fields, and routes clicks on tv_top, tv_bottom, btn_next and iv_back to
 * onViewClicked. The one-argument constructor searches the activity window's decor view. Each
 * clickable view is also kept in a field of its own, so unbind can detach its listener after the
 * activity's fields are nulled. unbind works once, and a second call throws IllegalStateException.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithFocusMoreHope_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    private QuestionWithFocusMoreHope target;

    /**
     * Held only so unbind can remove listeners. iv_back appears here but has no activity field,
     * since it is bound just for its click.
     */
    private View viewTvTop;
    private View viewTvBottom;
    private View viewBtnNext;
    private View viewIvBack;

    public QuestionWithFocusMoreHope_ViewBinding(QuestionWithFocusMoreHope target) {
        // Uses the whole decor view as the search root, so ids anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWithFocusMoreHope_ViewBinding(final QuestionWithFocusMoreHope target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent. castView throws if the found view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        viewTvTop = view;
        // The debouncing listener ignores a click that arrives while the previous click's
        // re-enable, posted to the main thread, is still pending. This trims rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
        target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        viewTvBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only updated, never clicked, so lookup and cast happen in one call with
        // no listener.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Bound only for its click handler, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionWithFocusMoreHope target = this.target;
        // Reading target into a local before nulling the field lets the rest of the method finish.
        // It also makes any later call hit this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor gave the activity.
        target.tvTop = null;
        target.tvBottom = null;
        target.btnNext = null;
        target.tvProgress = null;
        target.progressBar = null;
        target.tvTitle = null;
        target.ivBg = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null by now.
        viewTvTop.setOnClickListener(null);
        viewTvTop = null;
        viewTvBottom.setOnClickListener(null);
        viewTvBottom = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
