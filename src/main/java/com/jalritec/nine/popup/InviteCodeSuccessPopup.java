/*
 * Shows an invite-code success popup whose single button gets its click handling from the caller.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class InviteCodeSuccessPopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btnConfirm;

    public InviteCodeSuccessPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_invite_code_success);
        }
        // The confirm button is the view with id btn_back.
        btnConfirm = contentView.findViewById(R.id.btn_back);
        return contentView;
    }

    public void setBtnClick(View.OnClickListener listener) {
        // If the content view is not created yet, btnConfirm is still null and the listener is
        // silently not attached.
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(listener);
        }
    }
}
