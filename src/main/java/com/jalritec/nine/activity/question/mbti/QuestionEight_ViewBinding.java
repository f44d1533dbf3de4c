/*
 * Connects QuestionEight to its layout. It stores five views in the activity's fields and gives
 * debounced click listeners to the top text, bottom text, next button and back view. All four
 * listeners call onViewClicked with the clicked view, and the activity's switch dispatches on that
 * view's id. unbind clears the fields and detaches the listeners, and it can succeed only once.
 */
package com.jalritec.nine.activity.question.mbti;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionEight_ViewBinding implements Unbinder {
    private QuestionEight target;

    /**
     * These four views hold listeners, and they are kept so that unbind can detach them.
     */
    private View tvTopClickView;
    private View tvBottomClickView;
    private View btnNextClickView;
    private View backClickView;

    public QuestionEight_ViewBinding(QuestionEight target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionEight_ViewBinding(final QuestionEight target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. castView then checks the view's type
        // against the field's declared class.
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        tvTopClickView = view;
        // The debouncing listener drops clicks that follow too quickly, so a double tap on next
        // sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
        target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        tvBottomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        btnNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The progress text and progress bar are bound as fields only and receive no click
        // handling.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The back view has no field and is bound only so that it routes its clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionEight target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.tvBottom = null;
        target.btnNext = null;
        target.tvProgress = null;
        target.progressBar = null;

        // Each listener is removed before its reference is dropped, so the released activity gets
        // no more clicks.
        tvTopClickView.setOnClickListener(null);
        tvTopClickView = null;
        tvBottomClickView.setOnClickListener(null);
        tvBottomClickView = null;
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
