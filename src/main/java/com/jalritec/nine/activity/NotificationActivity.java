/*
 * Hosts a screen that reads an "extra" string from its launching intent, logs it and closes
 * itself, plus a static helper that shows a full-screen in-app floating panel tagged "FLOAT_USER".
 * initViews reaches finish() on every path: when the extra is missing, when a HomePageActivity is
 * already running, and otherwise. openUserEasyFloat reuses an existing hidden panel by its tag. It
 * builds a new panel over the current top activity only when none exists or the existing one is
 * visible, and that panel's allow button hides it again.
 */
package com.jalritec.nine.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.NotificationMessage;

import com.blankj.utilcode.util.ActivityUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

import java.util.List;

public class NotificationActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_user_info);
    }

    @Override
    protected void initViews() {
        String extra = getIntent().getStringExtra("extra");
        if (extra == null) {
            finish();
            return;
        }
        Log.e("NotificationAct--->", "initViews: " + extra);
        // Matching uses the end of each running activity's local class name, so a HomePageActivity
        // in any subpackage counts.
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (activity.getLocalClassName().endsWith("HomePageActivity")) {
                finish();
                return;
            }
        }
        finish();
    }

    @Override
    protected void initData() throws Exception {

    }

    public static void openUserEasyFloat(Context context, NotificationMessage notificationMessage) {
        // A panel that exists but is hidden is shown again; in every other case (no panel yet, or
        // one already visible) a new panel is built.
        if (EasyFloat.getAppFloatView("FLOAT_USER") != null
                && !EasyFloat.getAppFloatView("FLOAT_USER").isShown()) {
            EasyFloat.showAppFloat("FLOAT_USER");
        } else {
            // The panel is attached to whichever activity is on top at call time and fills the
            // screen in both directions.
            EasyFloat.with(ActivityUtils.getTopActivity())
                    .setLayout(R.layout.float_view_flash_user, new OnInvokeView() {
                        @Override
                        public void invoke(View view) {
                            SmartLoadingView btn_allow = view.findViewById(R.id.btn_allow);
                            btn_allow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This hides rather than dismisses, so the panel survives
                                    // under its tag and the first branch above can show it again
                                    // later.
                                    EasyFloat.hideAppFloat("FLOAT_USER");
                                }
                            });
                        }
                    })
                    .setMatchParent(true, true)
                    .setTag("FLOAT_USER")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .show();
        }
    }

}
