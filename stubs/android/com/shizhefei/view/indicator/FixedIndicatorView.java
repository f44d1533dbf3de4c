// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): tabs side by side in a horizontal row, the current one selected.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private int splitMethod;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1: the tabs share the width equally; otherwise each tab keeps its own width. */
    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter, ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            int page = i;
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, splitMethod == 1 ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(pager.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
