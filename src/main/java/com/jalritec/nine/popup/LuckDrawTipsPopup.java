/*
 * Shows a reward explanation popup whose single button closes it. The layout is inflated once, and
 * the button listener is attached again on each onCreateContentView call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 奖励说明弹窗
 */
public class LuckDrawTipsPopup extends BasePopupWindow {

    private View contentView;
    private TextView tvGotIt;

    public LuckDrawTipsPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_luck_draw_tips);
            tvGotIt = contentView.findViewById(R.id.tv_got_it);
        }
        tvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
