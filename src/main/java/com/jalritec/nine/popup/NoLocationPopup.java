/*
 * Holds an allow button and a cancel text whose click actions are supplied by the caller, since
 * the popup sets no listeners of its own. The setters work only after the content view has been
 * created.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 定位权限未打开的弹窗
 *
 */
public class NoLocationPopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btnAllow;
    private TextView btnCancel;

    public NoLocationPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // Views are looked up only on the first inflation. The cancel id comes from the commonbase
        // module's resources.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_no_location_permission);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            btnCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        }
        return contentView;
    }

    /**
     * Silently ignored if the view does not exist yet, so call this after the content view has
     * been created; the same holds for the cancel setter.
     */
    public void setBtnAllowClick(View.OnClickListener listener) {
        if (btnAllow != null) {
            btnAllow.setOnClickListener(listener);
        }
    }

    public void setBtnCancelClick(View.OnClickListener listener) {
        if (btnCancel != null) {
            btnCancel.setOnClickListener(listener);
        }
    }
}
