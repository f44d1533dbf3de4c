/*
 * Builds a confirmation popup with a delete button and a cancel text. Neither has a built-in
 * action, so the caller wires both through the setters after the content view exists.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteAccountPopup extends BasePopupWindow {
    private View contentView;
    private SmartLoadingView btnDelete;
    private TextView tvCancel;

    public DeleteAccountPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_delete_account);
        }
        // These lookups run again on every onCreateContentView call, even when the cached view is
        // returned.
        btnDelete = contentView.findViewById(R.id.btn_allow);
        tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        return contentView;
    }

    /**
     * 注销按钮点击
     */
    public void setBtnDeleteClick(View.OnClickListener l){
        // btnDelete is null before the view is built, and a listener passed then is dropped.
        if (btnDelete != null){
            btnDelete.setOnClickListener(l);
        }
    }

    /**
     * 取消按钮点击
     */
    public void setTvCancelClick(View.OnClickListener l){
        // Cancel has no default dismiss, so nothing happens on tap unless a listener is set here.
        if (tvCancel != null){
            tvCancel.setOnClickListener(l);
        }
    }
}
