/*
 * Connects QuestionWithSchoolName's layout to its fields and click handler. The constructor finds
 * each required view in the source tree, assigns the annotated fields, and installs debounced
 * listeners that all forward to onViewClicked. It keeps its own references to the clickable views
 * so that unbind can detach their listeners. unbind clears both sets of references and may be
 * called only once.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithSchoolName_ViewBinding implements Unbinder {
    private QuestionWithSchoolName target;

    private View btnNextView;
    private View closeView;
    private View layoutInputAgeView;

    public QuestionWithSchoolName_ViewBinding(QuestionWithSchoolName target) {
        // Uses the activity window's decor view as the search root, so the content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWithSchoolName_ViewBinding(final QuestionWithSchoolName target, View source) {
        this.target = target;

        // Throws if tv_tips_school_name is missing or is not an EditText; the quoted description
        // is used in the error message.
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        btnNextView = view;
        // The debouncing listener suppresses rapid repeat taps, which reduces the chance of
        // sending the same update request twice from a double tap on next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // close has no field, so the found view is kept only so its listener can be removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout_input_age area also routes to onViewClicked, where it hides the keyboard.
        view = Utils.findRequiredView(source, R.id.layout_input_age, "method 'onViewClicked'");
        layoutInputAgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionWithSchoolName target = this.target;
        // A second call throws IllegalStateException, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSchoolName = null;
        target.btnNext = null;

        // Detaching listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        layoutInputAgeView.setOnClickListener(null);
        layoutInputAgeView = null;
    }
}
