package com.jalritec.nine;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.blankj.utilcode.util.Utils;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.util.FirstInitUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application. Sets up what the first screen needs; the SDKs start only once the privacy
 * popup has been agreed to (SplashActivity starts them on that click, this class on each later
 * launch).
 */
public class NineApplication extends Application {

    public static NineApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        // MmkvUtils and the blankj helpers read the application from Utils.
        Utils.init(this);
        indexRouteGroups();
        if (!TextUtils.isEmpty(MmkvUtils.getString("isFirstPrivacy"))) {
            FirstInitUtils.initSomeSDK(this);
            UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(false);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setProcessEvent(true);
        }
    }

    /**
     * ARouter.init finds the route groups by scanning the APK's dex files, which finds none when no
     * dex is there, so they go in its group index first: "home" holds the app's pages, "arouter"
     * the interceptor service that every navigation passes.
     */
    @SuppressWarnings("unchecked")
    private static void indexRouteGroups() {
        try {
            Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
            field.setAccessible(true);
            Map<String, Class<? extends IRouteGroup>> groups = (Map<String, Class<? extends IRouteGroup>>) field.get(null);
            groups.put("home", ARouter$$Group$$home.class);
            groups.put("arouter", ARouter$$Group$$arouter.class);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
