/*
 * A send popup whose send button runs a handler from the caller, and whose layout_empty area
 * dismisses the popup when tapped. The layout is inflated once and the lookups are repeated per
 * call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class SendIcePopup extends BasePopupWindow {

    private View contentView;

    /**
     * 发送
     */
    private SmartLoadingView btn_send;

    public SendIcePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_send_ice);
        }
        // This runs on every call, so btn_send and the dismiss listener are set again against the
        // cached view.
        btn_send = contentView.findViewById(R.id.btn_send);
        // A tap on the layout_empty view dismisses the popup.
        contentView.findViewById(R.id.layout_empty).setOnClickListener(view -> dismiss());
        return contentView;
    }


    public void setBtnClick(View.OnClickListener clickListener) {
        // If the content view has not been created yet, btn_send is null and the listener is not
        // set.
        if (btn_send != null) {
            btn_send.setOnClickListener(clickListener);
        }
    }

}
