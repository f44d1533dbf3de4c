/*
 * Shows a membership offer popup with a friend count, a shuffle count and a time-and-price line
 * filled in by the caller. onCreateContentView inflates the layout once and caches its views, and
 * setBtnAllowClick and setContentText both depend on that having run. The backdrop and the cancel
 * text close the popup, while taps on the inner card are swallowed.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.nine.R;
import com.jalritec.nine.util.BuriedPointUtils;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

/**
 * 会员提示弹窗
 */
public class MemberTipsPopup extends BasePopupWindow {

    private View contentView;
    private TextView btnAllow;
    private TextView tvCancel;
    private ConstraintLayout layoutParent;
    private LCardView layoutOne;

    private TextView tv_friend_count;
    private TextView tv_shuffle_count;
    private TextView tv_time;

    public MemberTipsPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_member_tips);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            layoutParent = contentView.findViewById(R.id.layoutPt);
            layoutOne = contentView.findViewById(R.id.layout_one);

            tv_friend_count = contentView.findViewById(R.id.tv_friend_count);
            tv_shuffle_count = contentView.findViewById(R.id.tv_shuffle_count);
            tv_time = contentView.findViewById(R.id.tv_time);

        }
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，点击内容区域不关闭弹窗
            }
        });
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Records the "UPop_no" event before dismissing. Closing through the backdrop dismisses
        // without recording it.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointUtils.buriedPoint("UPop_no");
                dismiss();
            }
        });
        return contentView;
    }

    /**
     * Has no effect if called before onCreateContentView, because btnAllow is still null then.
     */
    public void setBtnAllowClick(View.OnClickListener onClickListener) {
        if (btnAllow != null) {
            btnAllow.setOnClickListener(onClickListener);
        }
    }

    /**
     * Uses the text views without a null check, so it must be called after onCreateContentView.
     * For time "30" and price "18", the last line reads "30", a space, the time string resource,
     * then " | ¥18".
     */
    public void setContentText(String friendCount, String shuffleCount, String time,String price) {
        tv_friend_count.setText(friendCount);
        tv_shuffle_count.setText(shuffleCount);
        tv_time.setText(time+" " +getContext().getString(R.string.new_member_explorer_time)+ " | ¥"+price);
    }

}
