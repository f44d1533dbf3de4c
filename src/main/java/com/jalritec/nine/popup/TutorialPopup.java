/*
 * Shows a chat tutorial popup with two panels, and the constructor's point argument picks which
 * one is visible. Both buttons dismiss it. The first button also opens FirstIcePopup, but only
 * while the isFirstIce flag that MmkvUtils keeps is still empty.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class TutorialPopup extends BasePopupWindow {

    View contentView;
    SmartLoadingView btnOne, btnTwo;
    View chatTutorialOne, chatTutorialTwo;

    /**
     * point 1 shows the first panel and hides the second; any other value, including 0 or a
     * negative number, shows the second.
     */
    public TutorialPopup(Context context, int point) {
        super(context);
        if (point == 1) {
            chatTutorialOne.setVisibility(View.VISIBLE);
            chatTutorialTwo.setVisibility(View.GONE);

        } else {
            chatTutorialOne.setVisibility(View.GONE);
            chatTutorialTwo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateContentView() {
        // Only inflation is cached; the view lookups and click listeners are redone on each call.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_tutorial_chat);
        }
        btnOne = contentView.findViewById(R.id.btn_1);
        btnTwo = contentView.findViewById(R.id.btn_2);
        chatTutorialOne = contentView.findViewById(R.id.chat_tutorial_1);
        chatTutorialTwo = contentView.findViewById(R.id.chat_tutorial_2);
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // show the ice tutorial only the first time
                String ice = MmkvUtils.getString("isFirstIce");
                if (TextUtils.isEmpty(ice)) {
                    new FirstIcePopup(getContext()).showPopupWindow();
                    // The flag is written after the popup is shown, so any non-empty stored value
                    // suppresses it on later clicks.
                    MmkvUtils.put("isFirstIce", "1");
                }
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return contentView;
    }
}
