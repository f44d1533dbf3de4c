package com.jalritec.nine.ui.pup;

import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.jalritec.nine.R;

/**
 * How Daily 9 works, shown like PebbleQAPopup (its close button binding included) with its own
 * text.
 */
public class DailyNineQAPopup extends PebbleQAPopup {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_daily_nine_qa);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.res_color_33000000));
    }
}
