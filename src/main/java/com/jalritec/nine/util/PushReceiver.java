package com.jalritec.nine.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalritec.nine.bean.NotificationBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's JPush receiver. A push's extras JSON ({"page", "userId", "data"}, in the intent extra
 * "cn.jpush.android.EXTRA") is posted as a NotificationBean, which HomePageActivity routes on its
 * page. A push without a page posts nothing.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra("cn.jpush.android.EXTRA");
        if (extra == null) {
            return;
        }
        NotificationBean bean = new Gson().fromJson(extra, NotificationBean.class);
        if (bean != null && bean.getPage() != null) {
            EventBus.getDefault().post(bean);
        }
    }
}
