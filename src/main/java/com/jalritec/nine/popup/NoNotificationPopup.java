/*
 * A permission prompt popup with an allow button and a cancel button, both wired by the caller.
 * onCreateContentView inflates the layout once and caches the two buttons, and the setters only
 * attach listeners to whichever buttons exist at that point.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class NoNotificationPopup extends BasePopupWindow {

    private SmartLoadingView btnAllow;
    private TextView btnCancel;
    private View contentView;

    public NoNotificationPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // The layout is inflated and the buttons are looked up only on the first call. Later calls
        // return the same view, so listeners attached earlier stay in place.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_no_notification_permission);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            // The cancel view's id comes from the com.jalritec.commonbase R class, not from this
            // module's R.
            btnCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        }
        return contentView;
    }

    public void setBtnAllowClick(View.OnClickListener clickListener) {
        // If this runs before onCreateContentView has assigned btnAllow, the listener is dropped
        // without any error. The same holds for the cancel setter below.
        if (btnAllow != null) {
            btnAllow.setOnClickListener(clickListener);
        }
    }

    public void setBtnCancelClick(View.OnClickListener clickListener) {
        if (btnCancel != null) {
            btnCancel.setOnClickListener(clickListener);
        }
    }
}
