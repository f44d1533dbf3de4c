package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.wxapi.WxLogin;

/**
 * Sign-in and sign-up entry (route /home/register): with a mobile number, or with WeChat, whose
 * answer comes back through WXEntryActivity.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initViews() {
        $(R.id.btn_mobile).setOnClickListener(v -> startActivity(new Intent(this, RegisterWithMobileActivity.class)));
        $(R.id.btn_wechat).setOnClickListener(v -> WxLogin.login());
    }

    @Override
    protected void initData() {
    }
}
