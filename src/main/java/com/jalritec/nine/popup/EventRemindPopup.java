/*
 * Reminder popup for an event. setText fills in the event image, name, formatted time and a
 * sentence built around a member's name. The caller wires the confirm button, and cancel or a tap
 * outside the top card closes the popup. Views are looked up once and cached, while the click
 * listeners are reattached on every onCreateContentView call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.util.EventTimeUtils;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class EventRemindPopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivUserIcon;
    private TextView tvEventName;
    private TextView tvTime;
    private TextView tvInfo;
    private SmartLoadingView btnConfirm;
    private TextView tvCancel;
    private ConstraintLayout layoutParent;
    private LCardView layoutInfo;

    public EventRemindPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_event_remind);
            ivUserIcon = contentView.findViewById(R.id.iv_event);
            tvEventName = contentView.findViewById(R.id.tv_name);
            tvTime = contentView.findViewById(R.id.tv_time);
            tvInfo = contentView.findViewById(R.id.tv_info);
            btnConfirm = contentView.findViewById(R.id.btn_allow);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            layoutParent = contentView.findViewById(R.id.popup_parent);
            layoutInfo = contentView.findViewById(R.id.layout_top);
        }
        // The empty handler consumes taps on the card so they do not fall through to the
        // dismissing parent.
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
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

    /**
     * 设置文字
     * name       代表事件名称
     * time       代表事件举办时间
     * iconUrl  代表事件头像链接
     * memberName
     */
    public void setText(String name,String time,String iconUrl,String memberName){
        //加载头像
        GlideUtil.setImage(getContext(), iconUrl, ivUserIcon);
        // The content view must be built before setText is called, because every field here is
        // used without a null check.
        tvEventName.setText(name);
        // The raw time string goes through EventTimeUtils.getWeek, and only its result is shown.
        tvTime.setText(EventTimeUtils.getWeek(time));
        // The info sentence is tips_1, a space, memberName, a space, then tips_2. A null
        // memberName appends the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.getString(R.string.popup_event_remind_tips_1));
        sb.append(" ");
        sb.append(memberName);
        sb.append(" ");
        sb.append(StringUtils.getString(R.string.popup_event_remind_tips_2));
        tvInfo.setText(sb.toString());
    }

    /**
     * 设置好了按钮点击
     */
    public void setBtnConfirmClick(View.OnClickListener l){
        // btnConfirm is null until onCreateContentView runs, and an earlier listener is dropped.
        if (btnConfirm != null){
            btnConfirm.setOnClickListener(l);
        }
    }
}
