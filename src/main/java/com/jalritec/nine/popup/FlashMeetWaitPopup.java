/*
 * Inflates a waiting popup with a title, a tip text, a top loading button and a bottom text
 * button, and lets the caller supply the click handling of both buttons. Nothing in this class
 * dismisses the popup, so the supplied listeners decide what each button does.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 等待弹窗
 */
public class FlashMeetWaitPopup extends BasePopupWindow {

    private View contentView;
    private TextView tvTitle;
    private TextView btnBottom;
    private ImageView ivCenter;
    private TextView tvTips;
    private SmartLoadingView btnTop;

    public FlashMeetWaitPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_flash_meet_wait);
        }
        tvTitle = contentView.findViewById(R.id.tv_title);
        // The tips text is the view with id tv_info, and the top and bottom buttons are btn_allow
        // and tv_cancel.
        tvTips = contentView.findViewById(R.id.tv_info);
        btnTop = contentView.findViewById(R.id.btn_allow);
        btnBottom = contentView.findViewById(R.id.tv_cancel);

        return contentView;
    }

    /**
     * 上方按钮点击
     */
    public void setTopBtnClick(View.OnClickListener listener) {
        // The buttons are found in onCreateContentView, so both setters must be called after it.
        btnTop.setOnClickListener(listener);
    }

    /**
     * 下方按钮点击
     */
    public void setBottomBtnClick(View.OnClickListener listener) {
        btnBottom.setOnClickListener(listener);
    }

}
