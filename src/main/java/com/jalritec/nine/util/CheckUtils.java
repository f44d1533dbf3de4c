/*
 * Applies highlight styling to a small group of text views so that one looks selected. The
 * selected view gets the shape_00c4cc_15 background and, in the text-color variants,
 * res_color_00C4CC text. The others get shape_ffffff_15 and, where text color is set,
 * res_color_17191C. Each call restyles every view it is given, so callers need not clear the
 * previous selection first.
 */
package com.jalritec.nine.util;

import android.content.Context;
import android.widget.TextView;

import com.jalritec.nine.R;

public class CheckUtils {
    /**
     * isSelected true highlights tv_buy and false highlights tv_restore. Only backgrounds change;
     * text colors are left as they are.
     */
    public static void changeIsSelectedTop(Context context, boolean isSelected, TextView tv_buy, TextView tv_restore) {
        if (isSelected) {
            tv_buy.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tv_restore.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
        } else {
            tv_buy.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_restore.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
        }
    }

    /**
     * Makes the same choice as changeIsSelectedTop, but swaps the text color along with the
     * background.
     */
    public static void changeIsSelectedTopWithTextColor(Context context, boolean isSelected, TextView tv_buy, TextView tv_restore) {
        if (isSelected) {
            tv_buy.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tv_buy.setTextColor(context.getResources().getColor(R.color.res_color_00C4CC));
            tv_restore.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_restore.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
        } else {
            tv_buy.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_buy.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
            tv_restore.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tv_restore.setTextColor(context.getResources().getColor(R.color.res_color_00C4CC));
        }
    }


    /**
     * i picks the highlighted view, counting from 1: i = 2 highlights tv_two and resets tv_one and
     * tv_three. Any other value, including 0, matches no branch and leaves all three views
     * unchanged.
     */
    public static void checkChangeHopeThree(Context context, int i, TextView tv_one, TextView tv_two, TextView tv_three) {
        if (i == 1) {
            tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tv_one.setTextColor(context.getResources().getColor(R.color.res_color_00C4CC));
            tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_two.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
            tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_three.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
        }else if(i== 2){
            tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_one.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
            tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tv_two.setTextColor(context.getResources().getColor(R.color.res_color_00C4CC));
            tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_three.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
        }else if(i== 3){
            tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_one.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
            tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_15));
            tv_two.setTextColor(context.getResources().getColor(R.color.res_color_17191C));
            tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tv_three.setTextColor(context.getResources().getColor(R.color.res_color_00C4CC));
        }
    }
}
