/*
 * Builds the popup's view once and keeps its button, so a click handler can only be attached after
 * that view exists.
 */
package com.jalritec.nine.popup.registration;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells the user the profile is not active yet, with one button wired by the caller.
 */
public class ProfileNotActivePopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btnAllow;

    public ProfileNotActivePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // Reusing contentView means a second call returns the same view instead of inflating a new
        // one.
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_profile_not_active);
        }
        btnAllow = contentView.findViewById(R.id.btn_allow);
        return contentView;
    }

    public void setBtnAllowOnClick(View.OnClickListener listener) {
        // Before onCreateContentView has run, btnAllow is null and the listener is dropped without
        // error.
        if (btnAllow != null) {
            btnAllow.setOnClickListener(listener);
        }
    }
}
