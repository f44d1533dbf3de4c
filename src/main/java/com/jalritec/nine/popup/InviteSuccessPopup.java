/*
 * Shows an invite-success popup that closes when its root layout or the area outside it is tapped.
 * The caller supplies its button's action through setOnBtnClick.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 邀请成功的弹窗
 */
public class InviteSuccessPopup extends BasePopupWindow {


    private View contentView;
    private SmartLoadingView btn_back;

    private ConstraintLayout layoutPt;

    public InviteSuccessPopup(Context context) {
        super(context);

    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_invite_success);
            btn_back = contentView.findViewById(R.id.btn_back);
            layoutPt = contentView.findViewById(R.id.layoutPt);
            layoutPt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        }
        // Reapplied on every call, so taps outside the content keep dismissing the popup.
        setOutSideDismiss(true);
        return contentView;
    }

    /**
     * Takes effect only after onCreateContentView has found the button. Before that btn_back is
     * null and the listener is dropped without error.
     */
    public void setOnBtnClick(View.OnClickListener onClickListener) {
        if (btn_back != null) {
            btn_back.setOnClickListener(onClickListener);
        }
    }

}
