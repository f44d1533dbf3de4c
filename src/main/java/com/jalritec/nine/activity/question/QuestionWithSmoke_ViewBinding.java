/*
 * Connects QuestionWithSmoke's layout to its fields and click handler. The constructor finds each
 * required view in the source tree and casts it to its field type. It attaches a debounced
 * listener to every clickable view, and each listener forwards to onViewClicked, whose switch on
 * the view id picks the action. Views with a listener are also kept in this class's own fields so
 * that unbind can detach them. unbind clears both the activity's fields and these references, and
 * may run only once.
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

public class QuestionWithSmoke_ViewBinding implements Unbinder {
    private QuestionWithSmoke target;

    /**
     * Each View field mirrors one clickable view so its listener can be removed in unbind;
     * tvProgress and progressBar have no counterpart because they get no listener.
     */
    private View ivFrequentlyView;
    private View tvFrequentlyView;
    private View ivSometimesView;
    private View tvSometimesView;
    private View ivNeverView;
    private View tvNeverView;
    private View tvTipsView;
    private View tvYesView;
    private View tvNoView;
    private View btnNextView;
    private View closeView;

    public QuestionWithSmoke_ViewBinding(QuestionWithSmoke target) {
        // Searches from the activity window's decor view, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWithSmoke_ViewBinding(final QuestionWithSmoke target, View source) {
        this.target = target;

        View view;
        // Each icon and its label, such as iv_frequently and tv_frequently, get separate listeners
        // but share one handler. onViewClicked groups the two ids in one case, so tapping either
        // selects the same answer.
        view = Utils.findRequiredView(source, R.id.iv_frequently, "field 'ivFrequently' and method 'onViewClicked'");
        target.ivFrequently = Utils.castView(view, R.id.iv_frequently, "field 'ivFrequently'", ImageView.class);
        ivFrequentlyView = view;
        // Debouncing suppresses rapid repeat taps, so a double tap on an option or on next is not
        // handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_frequently, "field 'tvFrequently' and method 'onViewClicked'");
        target.tvFrequently = Utils.castView(view, R.id.tv_frequently, "field 'tvFrequently'", TextView.class);
        tvFrequentlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sometimes, "field 'ivSometimes' and method 'onViewClicked'");
        target.ivSometimes = Utils.castView(view, R.id.iv_sometimes, "field 'ivSometimes'", ImageView.class);
        ivSometimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sometimes, "field 'tvSometimes' and method 'onViewClicked'");
        target.tvSometimes = Utils.castView(view, R.id.tv_sometimes, "field 'tvSometimes'", TextView.class);
        tvSometimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_never, "field 'ivNever' and method 'onViewClicked'");
        target.ivNever = Utils.castView(view, R.id.iv_never, "field 'ivNever'", ImageView.class);
        ivNeverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_never, "field 'tvNever' and method 'onViewClicked'");
        target.tvNever = Utils.castView(view, R.id.tv_never, "field 'tvNever'", TextView.class);
        tvNeverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_tips is bound both as a field and as a click source, and clicks reach onViewClicked
        // like those of the other views.
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        tvYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
        target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        tvNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_next is both a field, used by checkCanClick to toggle clickability, and a click
        // source that triggers the update request.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only looked up and cast; they get no listener, so unbind only nulls
        // their fields.
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // close has no field in the activity; the found view is kept only so its listener can be
        // detached later.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionWithSmoke target = this.target;
        // Nulling target on the first call makes any second call fail with IllegalStateException
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields means any later access to them, for example from a
        // late callback, sees null.
        target.ivFrequently = null;
        target.tvFrequently = null;
        target.ivSometimes = null;
        target.tvSometimes = null;
        target.ivNever = null;
        target.tvNever = null;
        target.tvTips = null;
        target.tvYes = null;
        target.tvNo = null;
        target.btnNext = null;
        target.tvProgress = null;
        target.progressBar = null;

        // Removing each listener releases the anonymous classes that capture target, so the views
        // no longer keep the activity reachable.
        ivFrequentlyView.setOnClickListener(null);
        ivFrequentlyView = null;
        tvFrequentlyView.setOnClickListener(null);
        tvFrequentlyView = null;
        ivSometimesView.setOnClickListener(null);
        ivSometimesView = null;
        tvSometimesView.setOnClickListener(null);
        tvSometimesView = null;
        ivNeverView.setOnClickListener(null);
        ivNeverView = null;
        tvNeverView.setOnClickListener(null);
        tvNeverView = null;
        tvTipsView.setOnClickListener(null);
        tvTipsView = null;
        tvYesView.setOnClickListener(null);
        tvYesView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
