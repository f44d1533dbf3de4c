/*
 * Connects QuestionNine to its layout by finding each required view, storing it in the activity's
 * fields, and routing clicks on tvLeft, tvRight, btnNext and the back icon into onViewClicked. The
 * four clickable views are also kept in this object so that unbind can detach their listeners and
 * clear every reference. After unbind the binding cannot be used again.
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

public class QuestionNine_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; unbind checks it to reject a second call.
     */
    private QuestionNine target;

    /**
     * Clickable views kept only so unbind can remove their listeners; tvProgress and progressBar
     * get no listener and are not kept here.
     */
    private View tvLeftView;
    private View tvRightView;
    private View btnNextView;
    private View backView;

    public QuestionNine_ViewBinding(QuestionNine target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionNine_ViewBinding(final QuestionNine target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks on bound views until the previous
        // click's re-enable has been posted back to the main thread, so a fast double tap on
        // btnNext produces one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These two views are found and cast in one step and get no click listener.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The back icon has no field in QuestionNine; it only gets a listener, which is kept in
        // backView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionNine target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so the activity no longer holds these views.
        target.tvLeft = null;
        target.tvRight = null;
        target.btnNext = null;
        target.tvProgress = null;
        target.progressBar = null;

        // Removing each listener breaks the link from the views back to the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
