/*
 * Shows an error dialog whose only button closes it. The layout is inflated once and cached in
 * contentView, so later calls to onCreateContentView return the same view without adding another
 * listener.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class AddFriendErrorPopup extends BasePopupWindow {

    /**
     * Button found in the cached layout; its click only dismisses the popup.
     */
    private SmartLoadingView btn_allow_two;

    private View contentView;

    public AddFriendErrorPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_add_friend_error);
            btn_allow_two = contentView.findViewById(R.id.btn_allow_two);
            btn_allow_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }
}
