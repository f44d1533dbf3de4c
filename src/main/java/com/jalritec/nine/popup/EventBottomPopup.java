/*
 * Bottom popup with a submit button whose action the caller provides. The close icon, or a tap on
 * the parent area outside the info card, closes it. All lookups and internal listeners are set up
 * once, on the first content creation.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class EventBottomPopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btnAllow;
    private ImageView ivClose;
    private ConstraintLayout layoutParent;
    private LCardView layoutInfo;

    public EventBottomPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_event_bottom);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            ivClose = contentView.findViewById(R.id.iv_close);
            layoutParent = contentView.findViewById(R.id.popup_parent);
            layoutInfo = contentView.findViewById(R.id.layout_info);
            // The empty listener makes the card consume its own taps. Touches inside it then do
            // not fall through to the parent listener below, which dismisses the popup.
            layoutInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

    /**
     * 提交按钮
     */
    public void setBtnAllowClick(View.OnClickListener l){
       // btnAllow is null before the content view exists, so a listener passed then is dropped.
       if (btnAllow != null){
           btnAllow.setOnClickListener(l);
       }
    }
}
