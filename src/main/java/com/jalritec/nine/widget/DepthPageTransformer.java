/*
 * Sets each ViewPager2 page's alpha, offset and scale from its position. Pages at -1 or beyond, or
 * 1 or beyond, are only made transparent. A page at or left of centre scrolls normally at full
 * size, and a page to the right stays in place behind it, fading and shrinking.
 */
package com.jalritec.nine.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page turn where the leaving page sinks back (fades and shrinks) while the next slides over it.
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            // At position 0.5 the page shows at alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875, and
            // it nears MIN_SCALE as position nears 1.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
