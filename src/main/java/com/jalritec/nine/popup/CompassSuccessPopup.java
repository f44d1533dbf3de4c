/*
 * Result popup shown after the compass is used. The constructor picks the image, label and colour
 * from the type code and fills the time view from a millisecond timestamp. onCreateContentView
 * inflates popup_compass_success, looks up the views and makes the allow button dismiss by
 * default. setBtnAllowClick replaces that handler, and setCompassNo shows an extra layout.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.nine.R;

import java.text.SimpleDateFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * 成功使用指南针弹窗
 */
public class CompassSuccessPopup extends BasePopupWindow {
    /**
     * The view fields are assigned in onCreateContentView. The constructor reads them, so they
     * must be set by the time super(context) returns.
     */
    private View contentView;
    private ImageView iv_result,ivHead;
    private TextView tvContent,tvTime,tvTips,tvText;
    private SmartLoadingView btnAllow;
    private ConstraintLayout layoutCompassNo;

    /**
     * 1 朋友
     * 2 感兴趣
     */
    public CompassSuccessPopup(Context context, String userName, String userIcon, String time, int type) {
        super(context);
        // Type 2 selects the interested look and type 1 the friends look. Any other value leaves
        // the layout's default image and text unchanged.
        if (type==2){
            iv_result.setImageResource(ResourceUtils.getMipmapIdByName("compass_img_relationship_selected"));
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_interested));
            tvText.setTextColor(context.getResources().getColor(R.color.res_color_FE4B33));
        }else if (type==1){
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_friends));
            iv_result.setImageResource(ResourceUtils.getMipmapIdByName("compass_img_friend_selected"));
            tvText.setTextColor(context.getResources().getColor(R.color.res_color_5C91C5));
        }
        // time must be a decimal millisecond string. For example, "0" becomes "1970-01-01
        // 00:00:00" in UTC, shifted by the device's time zone. A non-numeric value throws
        // NumberFormatException.
        String millis2String = TimeUtils.millis2String(Long.parseLong(time),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        CountDownUtils.setCountDownText(tvTime,millis2String,false);


    }

    @Override
    public View onCreateContentView() {
        if (contentView==null){
            contentView = createPopupById(R.layout.popup_compass_success);
        }
        iv_result= contentView.findViewById(R.id.iv_result);
        ivHead= contentView.findViewById(R.id.iv_head);
        tvContent= contentView.findViewById(R.id.tv_content);
        tvTime= contentView.findViewById(R.id.tv_time);
        tvTips= contentView.findViewById(R.id.tv_tips);
        btnAllow = contentView.findViewById(R.id.btn_allow);
        tvText = contentView.findViewById(R.id.tv_text);
        layoutCompassNo = contentView.findViewById(R.id.layout_compass_no);

        // The default handler only dismisses. setBtnAllowClick replaces it, because a view keeps
        // only one click listener.
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return contentView;
    }

    public void setBtnAllowClick(View.OnClickListener onClickListener){
        if(btnAllow!=null){
            btnAllow.setOnClickListener(onClickListener);
        }
    }
    /**
     * Unlike the other setters, this has no null check and needs the content view to exist.
     */
    public void setCompassNo(){
        layoutCompassNo.setVisibility(View.VISIBLE);
    }
}
