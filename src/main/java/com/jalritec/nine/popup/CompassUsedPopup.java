/*
 * Popup shown when the compass has already been used. Its constructor styles the result area by
 * type code and shows the time of the earlier use. onCreateContentView inflates
 * popup_compass_used, finds the views and makes the allow button dismiss the popup.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.nine.R;

import java.text.SimpleDateFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * 指南针再次应用显示
 */
public class CompassUsedPopup extends BasePopupWindow {
    private View contentView;
    private SmartLoadingView btnAllow;
    private TextView tvTime,tvText;
    private ImageView ivCenter;
    private LinearLayout layout_result;

    /**
     * The constructor uses views assigned in onCreateContentView, so those must exist when
     * super(context) returns.
     */
    public CompassUsedPopup(Context context, int type, String time) {
        super(context);
        // Type 3 selects the red interested style and type 1 the friends style. Any other value,
        // including 2, keeps the layout defaults for the text, image and background.
        if (type==3){
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_interested));
            tvText.setTextColor(context.getResources().getColor(R.color.res_color_FE4B33));
            layout_result.setBackgroundResource(R.drawable.shape_compass_selected_red);
            ivCenter.setImageResource(R.mipmap.compass_img_relationship_selected);
        }else if (type==1){
            ivCenter.setImageResource(R.mipmap.compass_img_friend_selected);
            layout_result.setBackgroundResource(R.drawable.shape_compass_selected_00c4);
            tvText.setText(StringUtils.getString(R.string.emotional_compass_popup_friends));
            tvText.setTextColor(context.getResources().getColor(R.color.res_color_5C91C5));
        }
        // time is parsed as epoch milliseconds and formatted as "yyyy-MM-dd HH:mm:ss" in the
        // device's time zone before it is passed on; a non-numeric string throws
        // NumberFormatException.
        String millis2String = TimeUtils.millis2String(Long.parseLong(time),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        CountDownUtils.setCountDownText(tvTime,millis2String,false);
    }

    @Override
    public View onCreateContentView() {
        if (contentView==null){
            contentView = createPopupById(R.layout.popup_compass_used);
        }
        // The centre image is bound to iv_three_result, not to an id named after the field.
        ivCenter= contentView.findViewById(R.id.iv_three_result);
        tvTime = contentView.findViewById(R.id.tv_time);
        btnAllow = contentView.findViewById(R.id.btn_allow);
        tvText = contentView.findViewById(R.id.tv_text);
        layout_result = contentView.findViewById(R.id.layout_result);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return contentView;
    }
}
