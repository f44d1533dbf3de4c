/*
 * Shows a tips dialog that closes on a backdrop tap or on the confirm button and ignores taps on
 * its card. The layout is inflated and looked up once. The three listeners are set again on each
 * onCreateContentView call, replacing the previous ones on the same cached views.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class BlacklistTipsPopup extends BasePopupWindow {

    private View contentView;
    private LCardView layoutInfo;
    private ConstraintLayout layoutParent;
    private TextView tvConfirm;

    public BlacklistTipsPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_blacklist_tips);
            // The confirm text shares the btn_allow id, and the card is found under layout_one
            // rather than layout_info.
            tvConfirm = contentView.findViewById(R.id.btn_allow);
            layoutParent = contentView.findViewById(R.id.layout_parent);
            layoutInfo = contentView.findViewById(R.id.layout_one);
        }
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Consume clicks on the card so they don't reach the dismissing parent
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
