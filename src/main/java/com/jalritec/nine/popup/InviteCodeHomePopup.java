/*
 * Shows an invite code as four single-character text views, with a close icon that dismisses the
 * popup and an action text whose click the caller supplies. setCode fills the four views and
 * setBtnClick wires the action. Both use views that are found only on the first inflation.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页邀请码弹窗
 */
public class InviteCodeHomePopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivClose;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private TextView tvBtn;

    public InviteCodeHomePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_home_invite_code);
            ivClose = contentView.findViewById(R.id.iv_close);
            tvOne = contentView.findViewById(R.id.tv_1);
            tvTwo = contentView.findViewById(R.id.tv_2);
            tvThree = contentView.findViewById(R.id.tv_3);
            tvFour = contentView.findViewById(R.id.tv_4);
            tvBtn = contentView.findViewById(R.id.tv_btn);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

    public void setBtnClick(View.OnClickListener listener) {
        // Before the content view exists tvBtn is null, so the call does nothing and the listener
        // is not attached.
        if (tvBtn != null) {
            tvBtn.setOnClickListener(listener);
        }
    }

    /**
     * code needs at least four characters, or substring throws StringIndexOutOfBoundsException.
     * For "AB12" the views show A, B, 1 and 2, and characters past the fourth are not shown.
     */
    public void setCode(String code) {
        tvOne.setText(code.substring(0, 1));
        tvTwo.setText(code.substring(1, 2));
        tvThree.setText(code.substring(2, 3));
        tvFour.setText(code.substring(3, 4));
    }
}
