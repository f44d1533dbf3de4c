/*
 * Shows the home invite-code popup. Its button copies a promotional string followed by the stored
 * INVITE_URL to the clipboard, closes the popup, and shows a "copied" toast with a Lottie
 * animation.
 */
package com.jalritec.nine.util;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.popup.InviteCodeHomePopup;

public class InviteCodePopupUtil {
    /**
     * Shared static holder. Each call overwrites it, and the click handler reads the field when
     * clicked, not when created.
     */
    static InviteCodeHomePopup inviteCodeHomePopup;
    public static void showInviteCode(Activity activity){
         inviteCodeHomePopup = new InviteCodeHomePopup(activity);
        inviteCodeHomePopup.setBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(StringUtils.getString(R.string.nine_mbti_dating_use_my_invite_link_and_get_50_in_credit)
                        + MmkvUtils.getString(CommonContent.INVITE_URL));
                inviteCodeHomePopup.dismiss();
                CustomToast.showToastWithLottie(activity.getString(R.string.invite_code_popp_copied),"copied.json");
            }
        });
        inviteCodeHomePopup.showPopupWindow();
    }

}
