/*
 * Binds the views of an EmotionalCompassPopup layout into the popup's fields, and sends clicks on
 * seven of them to the popup's single onClick(View), which has to branch on the view it receives.
 * The constructor does every lookup and attaches every listener in one pass. unbind undoes this:
 * it nulls the popup's fields and detaches each listener through the *ListenerView fields, which
 * keep the clickable views reachable once the popup's own references are gone. Two of the
 * clickable views, iv_back_work and iv_close_work, have no popup field, so those holder fields are
 * the only references to them here. A second unbind throws.
 */
package com.jalritec.nine.ui.pup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.util.AdaptiveHeightViewPager;
import com.shizhefei.view.indicator.FixedIndicatorView;

import io.rong.imkit.R;

import www.linwg.org.lib.LCardView;

public class EmotionalCompassPopup_ViewBinding implements Unbinder {
    /**
     * The popup being bound. Set to null by unbind, and that null is what marks the bindings as
     * cleared.
     */
    private EmotionalCompassPopup target;

    /**
     * One holder per click-bound view, kept only so unbind can detach the listener later.
     */
    private View ivBackListenerView;
    private View ivCloseListenerView;
    private View layoutBeginListenerView;
    private View tvHowWorkListenerView;
    private View ivWorkListenerView;
    private View ivBackWorkListenerView;
    private View ivCloseWorkListenerView;

    /**
     * Searches the whole window's decor view, so the popup's layout must already be set on its
     * window before this constructor runs.
     */
    public EmotionalCompassPopup_ViewBinding(EmotionalCompassPopup target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every required lookup below throws if its id is absent from source. The description string
     * such as "field 'ivBack'" names the missing binding in that error.
     */
    public EmotionalCompassPopup_ViewBinding(final EmotionalCompassPopup target, View source) {
        this.target = target;

        View view;
        // Looks the view up once and then casts it, because the same View object is both stored in
        // the popup and given a listener.
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, com.jalritec.nine.R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackListenerView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // debounced click has been handled. The gate is shared across instances, so two fast taps
        // on different bound views produce one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, com.jalritec.nine.R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no listener are looked up and type-checked in one call; a view of the wrong
        // class throws instead of being assigned.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.view_pager, "field 'viewPager'", AdaptiveHeightViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.page_indicator, "field 'pageIndicator'", FixedIndicatorView.class);
        target.viewPageIndicator = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.view_page_indicator, "field 'viewPageIndicator'", ConstraintLayout.class);
        target.howWorkPager = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.how_work_pager, "field 'howWorkPager'", ViewPager.class);
        target.ivIndicator1 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_1, "field 'ivIndicator1'", ImageView.class);
        target.ivIndicator2 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_2, "field 'ivIndicator2'", ImageView.class);
        target.ivIndicator3 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_3, "field 'ivIndicator3'", ImageView.class);
        target.ivIndicator4 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.iv_4, "field 'ivIndicator4'", ImageView.class);
        target.workId1 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.work_iv_1, "field 'workId1'", ImageView.class);
        target.workId2 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.work_iv_2, "field 'workId2'", ImageView.class);
        target.workId3 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.work_iv_3, "field 'workId3'", ImageView.class);
        target.workId4 = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.work_iv_4, "field 'workId4'", ImageView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.btn_bottom, "field 'btnBottom'", TextView.class);
        // layout_begin is bound as an LCardView, so the card container itself acts as the tap
        // target.
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.layout_begin, "field 'layoutBegin' and method 'onClick'");
        target.layoutBegin = Utils.castView(view, com.jalritec.nine.R.id.layout_begin, "field 'layoutBegin'", LCardView.class);
        layoutBeginListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.tv_how_work, "field 'tvHowWork' and method 'onClick'");
        target.tvHowWork = Utils.castView(view, com.jalritec.nine.R.id.tv_how_work, "field 'tvHowWork'", TextView.class);
        tvHowWorkListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.iv_work, "field 'iv_work' and method 'onClick'");
        target.iv_work = Utils.castView(view, com.jalritec.nine.R.id.iv_work, "field 'iv_work'", ImageView.class);
        ivWorkListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutHowWork = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.layout_how_work, "field 'layoutHowWork'", ConstraintLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, com.jalritec.nine.R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
        // Bound for clicks only; the popup gets no field for this view.
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.iv_back_work, "method 'onClick'");
        ivBackWorkListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.jalritec.nine.R.id.iv_close_work, "method 'onClick'");
        ivCloseWorkListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EmotionalCompassPopup target = this.target;
        // Fails fast on a repeated call rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.viewPager = null;
        target.pageIndicator = null;
        target.viewPageIndicator = null;
        target.howWorkPager = null;
        target.ivIndicator1 = null;
        target.ivIndicator2 = null;
        target.ivIndicator3 = null;
        target.ivIndicator4 = null;
        target.workId1 = null;
        target.workId2 = null;
        target.workId3 = null;
        target.workId4 = null;
        target.btnBottom = null;
        target.layoutBegin = null;
        target.tvHowWork = null;
        target.iv_work = null;
        target.layoutHowWork = null;
        target.layoutParent = null;

        // Each anonymous listener captures the final target parameter, so detaching it stops the
        // view from keeping the popup reachable.
        ivBackListenerView.setOnClickListener(null);
        ivBackListenerView = null;
        ivCloseListenerView.setOnClickListener(null);
        ivCloseListenerView = null;
        layoutBeginListenerView.setOnClickListener(null);
        layoutBeginListenerView = null;
        tvHowWorkListenerView.setOnClickListener(null);
        tvHowWorkListenerView = null;
        ivWorkListenerView.setOnClickListener(null);
        ivWorkListenerView = null;
        ivBackWorkListenerView.setOnClickListener(null);
        ivBackWorkListenerView = null;
        ivCloseWorkListenerView.setOnClickListener(null);
        ivCloseWorkListenerView = null;
    }
}
