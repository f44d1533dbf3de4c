/*
 * Connects QuestionWithFocusMore to its layout. It casts tv_top, tv_bottom, btn_next, tv_progress
 * and progress_bar into the activity's fields and sends clicks on the top, bottom, Next and back
 * views to onViewClicked. The clickable views are also kept here, so unbind can detach their
 * listeners after it nulls the activity's fields. A second unbind throws IllegalStateException.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithFocusMore_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null marks bindings that were already cleared.
     */
    private QuestionWithFocusMore target;

    /**
     * Kept only for listener removal. viewIvBack has no counterpart field in the activity.
     */
    private View viewTvTop;
    private View viewTvBottom;
    private View viewBtnNext;
    private View viewIvBack;

    public QuestionWithFocusMore_ViewBinding(QuestionWithFocusMore target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWithFocusMore_ViewBinding(final QuestionWithFocusMore target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException carrying this description. A view of the wrong
        // class fails inside castView.
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        viewTvTop = view;
        // Repeat clicks that come before the debouncing listener re-enables itself on the main
        // thread are dropped.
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
        // These views have no click handler, so they are found and cast in one step.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // iv_back is bound only for its click, so no activity field receives it.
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
        QuestionWithFocusMore target = this.target;
        // Guards against a second unbind. target is nulled right after the local copy is taken.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each activity field that the constructor assigned.
        target.tvTop = null;
        target.tvBottom = null;
        target.btnNext = null;
        target.tvProgress = null;
        target.progressBar = null;

        // The saved views are used here because the activity's fields were nulled just above.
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
