/*
 * Shows an invite-code error popup with a loading button and a text. Both only dismiss it, so the
 * caller gets no callback from either control.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class InviteCodeErrorPopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btnBack;
    private TextView tvback;

    public InviteCodeErrorPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_invite_code);
        }
        // The lookups and both listeners run on every call, rebinding the same views of the view
        // inflated once.
        btnBack = contentView.findViewById(R.id.btn_back);
        tvback = contentView.findViewById(R.id.tv_back);
        tvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

}
