/*
 * Starts the app's third-party SDKs once, at application startup: ad attribution, the TalkingData
 * tracker, the router, JPush, WeChat, the log and util helpers, and the IM client. After the IM
 * client starts, a connection listener is attached that logs the user out when another device
 * takes the session. The OAID is read three seconds after startup and saved to MMKV for later use.
 */
package com.jalritec.nine.util;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.jalritec.commonbase.util.LogUtil;
import com.jalritec.commonbase.util.LogoutUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.RegisterActivity;
import com.jalritec.nine.wxapi.WxLogin;
import com.qq.gdt.action.ChannelType;
import com.qq.gdt.action.GDTAction;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import io.rong.imlib.RongIMClient;

public class FirstInitUtils {
    /**
     * Must run with the Application before any screen uses the router, WeChat or IM. Steps run in
     * the order written.
     */
    public static void initSomeSDK(Application application) {
        GDTAction.init(application, "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_SECRET_KEY", ChannelType.CHANNEL_TENCENT, "youChannelId");

        TalkingDataAppCpa.init(application, "YOUR_TALKINGDATA_APP_ID", "");
        ARouter.init(application);

        // Despite its name, this call sets up JPush push, not IM.
        initIm(application);

        // A WeChat API object is built only to register the app id with WeChat. It is not kept.
        IWXAPI api = WXAPIFactory.createWXAPI(application, null);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        LogUtil.init(false);
        // Initializes the util library that supplies the app context to the helpers used later,
        // such as StringUtils and ActivityUtils.
        Utils.init(application);

        // initPush has an empty body, so this call does nothing.
        initPush(application);

        ImUtils.initIm(application);

        WxLogin.initWx(application);
        // Attached after ImUtils.initIm sets up the IM client, so the listener observes that
        // client's connection.
        initImListener();
        getOAID(application);
    }

    /**
     * Runs on the UI thread 3000 ms after the call returns and stores whatever OAID the tracker
     * reports under the key "OAID".
     */
    private static void getOAID(Application application) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                MmkvUtils.put("OAID", TalkingDataAppCpa.getOAID(application));
            }
        }, 3000);

    }

    private static void initImListener() {
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Only a kick by another client is handled. Every other status change is ignored.
                if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    CustomToast.showToast(StringUtils.getString(R.string.toast_logged_on_another), false);
                    // The order matters. Login data is cleared first, then the register screen is
                    // started from the current top activity, and then every other activity is
                    // finished, so only the register screen remains.
                    LogoutUtil.clearDataForLogout();
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), RegisterActivity.class);
                    ActivityUtils.startActivity(intent);
                    ActivityUtils.finishOtherActivities(RegisterActivity.class);
                }
            }
        });
    }

    /**
     * 初始化推送SDK
     *
     * @param application
     */
    private static void initIm(Application application) {
        // Turns JPush debug logging off before init. The registration id fetched next is not kept.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);
        JPushInterface.getRegistrationID(application);
    }

    /**
     * Empty, so calling it has no effect.
     */
    public static void initPush(Application application) {
    }
}
