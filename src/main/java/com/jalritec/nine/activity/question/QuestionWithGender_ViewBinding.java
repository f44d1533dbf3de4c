/*
 * Connects QuestionWithGender to its layout. It finds and casts the image and text views of both
 * options, Next, the progress label and the progress bar into the activity's fields. It routes
 * clicks from both options' image and text views, Next and back to onViewClicked. The one-argument
 * constructor searches the activity window's decor view. Every clickable view is also kept in a
 * field here, so unbind can detach its listener after clearing the activity's fields. unbind can
 * run once, and a repeat call throws IllegalStateException.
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

public class QuestionWithGender_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null and treats null as already
     * cleared.
     */
    private QuestionWithGender target;

    /**
     * One holder per clickable view, six in all, kept only so unbind can remove the listeners.
     * viewIvBack has no activity field behind it.
     */
    private View viewIvMale;
    private View viewTvMale;
    private View viewIvFemale;
    private View viewTvFemale;
    private View viewBtnNext;
    private View viewIvBack;

    public QuestionWithGender_ViewBinding(QuestionWithGender target) {
        // The decor view is the lookup root, so an id anywhere in the window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWithGender_ViewBinding(final QuestionWithGender target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is
        // missing. castView fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'onViewClicked'");
        target.ivMale = Utils.castView(view, R.id.iv_male, "field 'ivMale'", ImageView.class);
        viewIvMale = view;
        // The debouncing listener skips clicks that land before its main-thread re-enable has run,
        // which trims rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label gets its own listener, and onViewClicked treats it the same as the image
        // beside it.
        view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
        target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
        viewTvMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
        target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", ImageView.class);
        viewIvFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
        target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
        viewTvFemale = view;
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
        // These two views are display-only, so they are found and cast in one call without a
        // listener.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // iv_back is bound only for its click handler, and no activity field is set.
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
        QuestionWithGender target = this.target;
        // Taking a local copy before nulling the field lets this call complete, while any later
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each of the seven activity fields the constructor assigned.
        target.ivMale = null;
        target.tvMale = null;
        target.ivFemale = null;
        target.tvFemale = null;
        target.btnNext = null;
        target.tvProgress = null;
        target.progressBar = null;

        // Listeners are detached through the saved holders, since the activity's fields are
        // already null here.
        viewIvMale.setOnClickListener(null);
        viewIvMale = null;
        viewTvMale.setOnClickListener(null);
        viewTvMale = null;
        viewIvFemale.setOnClickListener(null);
        viewIvFemale = null;
        viewTvFemale.setOnClickListener(null);
        viewTvFemale = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
