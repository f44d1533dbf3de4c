package com.jalritec.nine.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalritec.nine.util.CustomerViewPager;

/**
 * A pager the finger can't swipe: CustomerViewPager already is one.
 */
public class NoScrollViewPager extends CustomerViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
