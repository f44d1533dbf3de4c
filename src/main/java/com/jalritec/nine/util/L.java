package com.jalritec.nine.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.bean.RequestErrorBean;

/**
 * Error toasts for the presenters' error callbacks.
 */
public class L {

    /**
     * Shows the message of the server's error JSON; anything else (a failed connection, a plain
     * text) is shown as its string form.
     */
    public static void showErrorToast(Object error) {
        String text = String.valueOf(error);
        try {
            RequestErrorBean bean = new Gson().fromJson(text, RequestErrorBean.class);
            if (bean != null && bean.getError() != null && !TextUtils.isEmpty(bean.getError().getMessage())) {
                text = bean.getError().getMessage();
            }
        } catch (JsonParseException e) {
            // not the server's error JSON
        }
        CustomToast.showToast(text, false);
    }
}
