// Stand-in for Pager2Banner (com.to.aboomy.pager2banner): a ViewPager2 showing a RecyclerView.Adapter's pages, with an IndicatorView at the bottom.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private final ViewPager2 pager;
    private IndicatorView indicator;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /** Pages here only turn when swiped. */
    public Banner setAutoPlay(boolean autoPlay) {
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        updateIndicator();
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        // The pages stop at the first and last item here, whereas the library's banner wraps
        // around them by default.
        pager.setAdapter(adapter);
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (indicator != null) indicator.update(adapter == null ? 0 : adapter.getItemCount(), pager.getCurrentItem());
    }
}
