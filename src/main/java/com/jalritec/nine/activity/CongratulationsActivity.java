/*
 * Shows the end of registration and reports it three ways. onCreate records a "reg_complete"
 * point, initData passes the stored user id to TalkingDataAppCpa.onRegister, and onResume sends a
 * "REGISTER" action to GDTAction the first time the screen reaches the foreground. Back finishes
 * the screen, and the go button opens HomePageActivity with a boolean extra set.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.util.BuriedPointUtils;
import com.qq.gdt.action.GDTAction;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class CongratulationsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.btn_go)
    SmartLoadingView btnGo;

    /**
     * Guards the one-time GDTAction report in onResume.
     */
    private boolean registerLogged;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_congratulations);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {
        TalkingDataAppCpa.onRegister(MmkvUtils.getString(CommonContent.USER_ID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged once, the first time this screen reaches the foreground.
        if (!registerLogged) {
            registerLogged = true;
            GDTAction.logAction("REGISTER");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the system recreates the activity, for example
        // after a rotation. Starting as true in that case keeps REGISTER from being logged a
        // second time.
        registerLogged = savedInstanceState != null;
        ButterKnife.bind(this);
        BuriedPointUtils.buriedPoint("reg_complete");
    }

    @OnClick({R.id.iv_back, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go:
                Intent intent = new Intent(this,HomePageActivity.class);
                intent.putExtra("isCongratulationsActivity", true);
                // This screen isn't finished, so pressing back on the home page returns here.
                startActivity(intent);
                break;
        }
    }
}
