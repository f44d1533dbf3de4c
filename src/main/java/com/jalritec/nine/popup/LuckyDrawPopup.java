/*
 * Shows a draw prompt popup that closes from either its close icon or its confirm text. Both views
 * are looked up once, and both listeners are attached again on each onCreateContentView call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 抽奖提示弹窗
 */
public class LuckyDrawPopup extends BasePopupWindow {


    private ImageView ivClose;
    private TextView tvGotIt;
    private View contentView;

    public LuckyDrawPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_lucky_draw);
            ivClose = contentView.findViewById(R.id.iv_close);
            tvGotIt = contentView.findViewById(R.id.tv_got_it);
        }
        // The two controls behave the same way: each only dismisses the popup and passes nothing
        // back.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
