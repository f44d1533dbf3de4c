/*
 * Shows a one-button result popup; the caller supplies the button's action through
 * setBtnConfirmClick.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteFriendsSuccessPopup extends BasePopupWindow {
    private View contentView;
    private SmartLoadingView btnConfirm;

    public DeleteFriendsSuccessPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_delete_friends);
        }
        btnConfirm = contentView.findViewById(R.id.btn_allow);
        return contentView;
    }

    /**
     * 确认按钮点击
     */
    public void setBtnConfirmClick(View.OnClickListener l){
        // This requires onCreateContentView to have run first. With btnConfirm still null, the
        // call throws a NullPointerException.
        btnConfirm.setOnClickListener(l);
    }
}
