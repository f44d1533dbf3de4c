/*
 * Popup window subclass whose content-view hook returns null, so it supplies no layout of its own.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class CompassForChatPopup extends BasePopupWindow {
    public CompassForChatPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }

}
