/*
 * A confirmation popup after a save. It has a confirm view whose handler the caller sets, and a
 * tips text that setUIChange can reveal along with new button text. Views are found once on first
 * inflation, and every setter skips views that are not yet found.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class SavePreferenceSuccessPopup extends BasePopupWindow {

    private View contentView;

    /*确定*/
    private TextView tvConfirm;

    /*文案*/
    private TextView tvTips;

    public SavePreferenceSuccessPopup(Context context) {
        super(context);
    }


    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_save_pre_success);
            // tvConfirm is bound to R.id.btn_allow and tvTips to R.id.tv_privacy, despite the
            // field names.
            tvConfirm = contentView.findViewById(R.id.btn_allow);
            tvTips = contentView.findViewById(R.id.tv_privacy);
        }
        return contentView;
    }

    /**
     * This shows tvTips and replaces the confirm text with setting_save_success_got_it. Each step
     * runs only if its view already exists, so calling this before inflation changes nothing.
     */
    public void setUIChange() {
        if (tvTips != null) {
            tvTips.setVisibility(View.VISIBLE);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(StringUtils.getString(R.string.setting_save_success_got_it));
        }
    }


    public void setConfirmClick(View.OnClickListener clickListener) {
        // Before onCreateContentView, tvConfirm is null and the listener is dropped.
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(clickListener);
        }
    }

}
