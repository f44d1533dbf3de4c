package com.jalritec.commonbase.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can count up from 0 to a number.
 */
public class CountNumberView extends TextView {

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * format is applied to each float value shown, e.g. "%1$01.0f".
     */
    public void showNumberWithAnimation(float number, String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setText(String.format(format, (Float) animation.getAnimatedValue())));
        animator.start();
    }
}
