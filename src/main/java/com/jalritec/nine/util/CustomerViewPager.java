/*
 * Extends ViewPager so that page changes skip the swipe animation by default and touch swiping can
 * be switched off.
 */
package com.jalritec.nine.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  注释： viewPager 解决滑动问题
 */

public class CustomerViewPager extends ViewPager {

    private static final String TAG = "MyViewPager";
    /**
     * This is never reassigned here, so both touch overrides return false. The pager neither
     * intercepts nor handles touches, children still receive them, and pages change only through
     * setCurrentItem.
     */
    private boolean result = false;

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //跳转到某页面时是否显示滑动动画
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    //跳转到某页面时无滑动动画
    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always jumps without animation; pass true to the two-argument form
        // for a smooth scroll.
        super.setCurrentItem(item, false);
    }

    //设置true的话,可以滑动,false的话不可以滑动
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (result) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    //设置true的话,可以滑动,false的话不可以滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (result) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }
}
