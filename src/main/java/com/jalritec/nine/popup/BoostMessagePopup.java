/*
 * Shows a dialog with a head image, a cancel text that dismisses it and a confirm button whose
 * action the caller sets. Views are found once, when the layout is first inflated.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class BoostMessagePopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivHead;
    private TextView tvCancel;
    private TextView tvConfirm;

    public BoostMessagePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_boost_message);
            ivHead = contentView.findViewById(R.id.iv_head);
            tvConfirm = contentView.findViewById(R.id.btn_allow);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

    /**
     * Returns the head ImageView, or null before onCreateContentView has run. Both branches amount
     * to returning the field.
     */
    public ImageView getIvHead() {
        if (ivHead != null) {
            return ivHead;
        }
        return null;
    }

    /**
     * Confirm has no default listener, so tapping it does nothing until this is called. The call
     * itself is ignored while tvConfirm is null.
     */
    public void setTvConfirmClick(View.OnClickListener onClickListener) {
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(onClickListener);
        }
    }
}
