/*
 * Connects MbtiResultActivity to its layout. It fills five view fields and routes clicks on the
 * confirm card and the back icon to onViewClicked through debounced listeners. unbind clears the
 * fields and detaches both listeners, and it can succeed only once.
 */
package com.jalritec.nine.activity.question.mbti;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalritec.nine.R;

import www.linwg.org.lib.LCardView;

public class MbtiResultActivity_ViewBinding implements Unbinder {
    private MbtiResultActivity target;

    /**
     * These views carry listeners, and they are kept so that unbind can remove them.
     */
    private View btnConfirmClickView;
    private View ivBackClickView;

    public MbtiResultActivity_ViewBinding(MbtiResultActivity target) {
        // Uses the window's decor view as the search root. The layout must already be inflated
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MbtiResultActivity_ViewBinding(final MbtiResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.ivMbti = Utils.findRequiredViewAsType(source, R.id.iv_mbti, "field 'ivMbti'", SubsamplingScaleImageView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
        // The confirm id gives both a field and a click handler, so one lookup serves both
        // purposes.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", LCardView.class);
        btnConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The back id is stored as ivBack, an ImageView, and also receives a click listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MbtiResultActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMbti = null;
        target.layoutLoading = null;
        target.btnConfirm = null;
        target.tvConfirm = null;
        target.ivBack = null;

        // Removing the listeners keeps a released activity from receiving further clicks.
        btnConfirmClickView.setOnClickListener(null);
        btnConfirmClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
