/*
 * Shows a signal popup whose content view is inflated once, with the backdrop and the info card
 * both routed to this class's onClick. Only the backdrop id or the cancel id dismisses. Callers
 * set the allow action through setBtnAllowClick and pick the button style with setIsMan after the
 * view is built.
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

public class SignalPopup extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    private TextView btnAllow;
    private ConstraintLayout layoutParent;

    private LCardView layoutInfo;
    private ImageView iv_star;

    public SignalPopup(Context context) {
        super(context);
    }

    public View onCreateContentView() {

        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_signal);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            iv_star = contentView.findViewById(R.id.iv_star);
            layoutParent = contentView.findViewById(R.id.layout_parent);
            layoutInfo = contentView.findViewById(R.id.layout_one);
        }

        layoutParent.setOnClickListener(this);
        // The card's id is layout_one, which onClick ignores, so registering it stops card clicks
        // from falling through to the backdrop.
        layoutInfo.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.layout_parent || vId == com.jalritec.commonbase.R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setBtnAllowClick(View.OnClickListener listener) {
        if (btnAllow != null) {
            btnAllow.setOnClickListener(listener);
        }
    }

    /**
     * true hides the star and gives the button the teal style and one fixed label; false shows the
     * star with the red style and the other label. It writes to cached views, so the content view
     * must already exist.
     */
    public void setIsMan(boolean isMan) {
        if (isMan) {
            iv_star.setVisibility(View.GONE);
            btnAllow.setText("\u4e86\u89e3");
            btnAllow.setBackgroundResource(R.drawable.shape_00cecc_15_solid);
        } else {
            iv_star.setVisibility(View.VISIBLE);
            btnAllow.setText("\u6210\u4e3aVIP");
            btnAllow.setBackgroundResource(R.drawable.shape_red_solid_6);
        }
    }
}
