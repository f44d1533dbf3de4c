/*
 * A screen whose only wired action is leaving the app. It shows a confirm button and an exit link.
 * The activity binds its views itself in onCreate, and each click on either view is routed to
 * onViewClicked.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

public class LocationConfirmActivity extends BaseActivity {

    @BindView(R.id.btn_confirm)
    SmartLoadingView btnConfirm;
    @BindView(R.id.tv_exit_app)
    TextView tvExitApp;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_confirm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the content view already exists; required-view lookups
        // throw if the layout is absent.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.btn_confirm, R.id.tv_exit_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The exit text calls AppUtils.exitApp; btn_confirm also reaches this switch but
            // matches no case.
            case R.id.tv_exit_app:
                AppUtils.exitApp();
                break;
        }
    }
}
