/*
 * An activity shown as a popup with a fixed Q&A layout. It slides down into view over a
 * translucent status bar. Its only interaction is the close icon, which finishes it, and initData
 * reads nothing from the intent.
 */
package com.jalritec.nine.ui.pup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

public class PebbleQAPopup extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_pebble_qa);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.res_color_33000000));
    }

    @Override
    protected void initViews() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish alone closes it; no result is set for the caller.
                finish();
            }
        });
    }

    @Override
    protected void initData() throws Exception {

    }
}
