/*
 * Shows a countdown prompt with a title, an info line and a button that dismisses it. The
 * constructor formats remainingTime as a date-time text and passes it, with false, to
 * CountDownUtils.setCountDownText for the timer view. It then sets the title and info texts, using
 * the views found in onCreateContentView.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.nine.R;

import java.text.SimpleDateFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * 倒计时提示弹窗
 */
public class FlashMeetTimerPopup extends BasePopupWindow {

    View contentView;
    TextView tvTimer;
    View btnAllow;
    TextView tvTitle;
    TextView tvInfo;

    public FlashMeetTimerPopup(Context context,String remainingTime,String title,String info) {
        super(context);
        // remainingTime must parse as a long, or Long.parseLong throws NumberFormatException. The
        // value is read as epoch milliseconds and formatted with the pattern yyyy-MM-dd HH:mm:ss
        // in the device's default time zone.
        CountDownUtils.setCountDownText(tvTimer,
                TimeUtils.millis2String(Long.parseLong(remainingTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), false);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    @Override
    public View onCreateContentView() {
        if (null == contentView) {
            contentView = createPopupById(R.layout.popup_flash_timer);
        }
        tvTimer = contentView.findViewById(R.id.tv_timer);
        btnAllow = contentView.findViewById(R.id.btn_allow);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvInfo = contentView.findViewById(R.id.tv_info);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

}
