package com.jalritec.nine.util;

import android.content.Context;

public class ViewUtil {

    /**
     * dp to whole pixels for this screen, rounded.
     */
    public static int Dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
