/*
 * Popup offering a register-and-submit action supplied by the caller. Cancel, or a tap outside the
 * info card, closes it. Lookups and the cancel listener are set once, while the card and parent
 * listeners are reattached on each content creation.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class EventWithMemberPopup extends BasePopupWindow {

    private View contentView;
    private TextView tvConfirm;
    private TextView tvCancel;
    private ConstraintLayout layoutParent;
    private LCardView layoutInfo;

    public EventWithMemberPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_event_with_member);
            tvConfirm = contentView.findViewById(R.id.btn_register);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            layoutParent = contentView.findViewById(R.id.popup_parent);
            layoutInfo = contentView.findViewById(R.id.layout_info);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // The empty handler makes the card absorb its own taps, so they do not reach the parent's
        // dismiss.
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

    /**
     * 注册并提交投票按钮点击
     */
    public void setTvConfirmClick(View.OnClickListener l){
        // tvConfirm is null before the content view exists, so a listener passed earlier is
        // ignored.
        if (tvConfirm != null){
            tvConfirm.setOnClickListener(l);
        }
    }
}
