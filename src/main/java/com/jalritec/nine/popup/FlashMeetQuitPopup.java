/*
 * Inflates a popup with a head image, a name, an add icon, a main button and a leave text, and
 * leaves all content and behavior to the caller. The getters expose the image and name views so
 * the caller can fill them, and the three setters attach click listeners. All of them use fields
 * that are only set once onCreateContentView has run.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class FlashMeetQuitPopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivHead;
    private ImageView ivAdd;
    private TextView tvName;
    private SmartLoadingView btnAllow;
    private TextView tvLeave;

    public FlashMeetQuitPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            contentView = createPopupById(R.layout.flash_met_quit_popup);
        }
        ivHead = contentView.findViewById(R.id.iv_head);
        ivAdd = contentView.findViewById(R.id.iv_add);
        tvName = contentView.findViewById(R.id.tv_name);
        btnAllow = contentView.findViewById(R.id.btn_allow);
        tvLeave = contentView.findViewById(R.id.tv_leave);


        return contentView;
    }

    public ImageView getIvHead() {
        return ivHead;
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getIvAdd() {
        return ivAdd;
    }

    /**
     * Setting a new listener replaces the one attached before.
     */
    public void setAddClick(View.OnClickListener listener) {
        ivAdd.setOnClickListener(listener);
    }

    public void setBtnAllowClick(View.OnClickListener listener) {
        btnAllow.setOnClickListener(listener);
    }

    public void setTvLeaveClick(View.OnClickListener listener) {
        tvLeave.setOnClickListener(listener);
    }
}
