/*
 * Connects a QuestionWithWork screen to its layout. It finds each required view by id under the
 * source view and stores btnNext and etWork in the target's fields. It attaches debounced click
 * listeners to four views, and every one of them calls target.onViewClicked with the clicked view.
 * unbind reverses this work and can succeed only once.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithWork_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private QuestionWithWork target;

    /**
     * These four views hold listeners, and they are kept so that unbind can detach them after the
     * target's fields are cleared.
     */
    private View btnNextClickView;
    private View backClickView;
    private View layoutInputAgeClickView;
    private View tvSkipClickView;

    public QuestionWithWork_ViewBinding(QuestionWithWork target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWithWork_ViewBinding(final QuestionWithWork target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        btnNextClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'etWork'", EditText.class);
        // back, layout_input_age and tv_skip are bound only for clicks and fill no field of the
        // target.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_input_age, "method 'onViewClicked'");
        layoutInputAgeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
        tvSkipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionWithWork target = this.target;
        // A second unbind call fails here instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.etWork = null;

        // Detaching each listener stops later clicks from reaching a target that has been
        // released.
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        layoutInputAgeClickView.setOnClickListener(null);
        layoutInputAgeClickView = null;
        tvSkipClickView.setOnClickListener(null);
        tvSkipClickView = null;
    }
}
