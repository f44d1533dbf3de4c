/*
 * Shows the privacy policy. initData builds an AgentWeb view inside layoutWeb, with the default
 * loading indicator, and loads an HTML page bundled in the app's assets. onCreate binds layoutWeb
 * and the back handler through Butter Knife.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

/**
 * 隐私条款
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.layout_web)
    LinearLayout layoutWeb;
    /**
     * AgentWeb wrapper created in initData and kept for the screen's lifetime.
     */
    AgentWeb webPolic;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_policy);
    }

    @Override
    protected void initData() throws Exception {
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the page fills layoutWeb.
        // The page is read from the assets folder, not the network.
        webPolic = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layoutWeb, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("file:android_asset/privacy_policy_cn.html");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

}
