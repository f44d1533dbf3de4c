/*
 * Shows an MBTI prompt popup whose backdrop and cancel text close it, while the caller supplies
 * the allow button's action. The popup itself listens for clicks on the cancel text, the backdrop
 * and the inner card, and onClick decides what to do by view id.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

/**
 * MBTI弹窗
 */
public class MbtiFlasePopup extends BasePopupWindow implements View.OnClickListener {


    private View contentView;
    private TextView btnAllow;
    private TextView tvCancel;
    private ConstraintLayout layoutParent;
    private LCardView layoutInfo;
    private ImageView ivRight;

    public MbtiFlasePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_mbti_flase);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            // This id comes from the common base module's resources, and onClick compares against
            // that same id.
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            layoutParent = contentView.findViewById(R.id.layoutPt);
            layoutInfo = contentView.findViewById(R.id.layout_one);
        }
        tvCancel.setOnClickListener(this);
        layoutParent.setOnClickListener(this);
        // The card is registered, but onClick ignores its id. A tap on the card is therefore
        // consumed there instead of reaching the backdrop and closing the popup.
        layoutInfo.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layoutPt || id == com.jalritec.commonbase.R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Works only once onCreateContentView has found btnAllow. A call made earlier leaves the
     * button without a listener.
     */
    public void setBtnAllowClick(View.OnClickListener onClickListener) {
        if (btnAllow != null) {
            btnAllow.setOnClickListener(onClickListener);
        }
    }


}
