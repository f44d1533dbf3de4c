// Stand-in for BubbleTabBar (com.fxn): a row whose child views are the tabs; a tap selects that tab, turns the ViewPager to its page and tells the listener the tab's id.
package com.fxn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BubbleTabBar extends LinearLayout {

    private ViewPager pager;
    private OnBubbleClickListener listener;

    public BubbleTabBar(Context context) {
        super(context);
    }

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            int page = i;
            getChildAt(i).setOnClickListener(v -> {
                select(page);
                if (pager != null) pager.setCurrentItem(page);
                if (listener != null) listener.onBubbleClick(v.getId());
            });
        }
        select(0);
    }

    /** Tab i belongs to page i; turning the pager selects the matching tab. */
    public void setupBubbleTabBar(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
