/*
 * Shows a supporter membership popup, inflated once from its layout, with a close icon that
 * dismisses it.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class SupporterMemberPopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivClose;

    public SupporterMemberPopup(Context context) {
        super(context);
    }

    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_support_member);
            ivClose = contentView.findViewById(R.id.ivClose);
        }
        // Attached on every creation call, replacing the earlier listener on the cached icon.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }
}
