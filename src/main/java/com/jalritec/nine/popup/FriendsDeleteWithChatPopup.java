/*
 * Shows a fixed notice popup whose only behavior is that its button closes it.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class FriendsDeleteWithChatPopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btn_allow;

    public FriendsDeleteWithChatPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            // The button is found and wired only on the first inflation, so later calls return the
            // same view with its listener already in place.
            contentView = createPopupById(R.layout.popup_deleted_account_chat);
            btn_allow = contentView.findViewById(R.id.btn_allow);
            btn_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

}
