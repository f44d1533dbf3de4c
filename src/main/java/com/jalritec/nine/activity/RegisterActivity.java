package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.SettingListBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.wxapi.WxLogin;

/**
 * Sign-in and sign-up entry (route /home/register): with a mobile number, or with WeChat, whose
 * answer comes back through WXEntryActivity. The server's settings tell whether a new user needs
 * an invite code or the entry quiz (isOpenInviteCode, read by RegisterVerificationCodeActivity).
 */
public class RegisterActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {

    @InjectPresenter
    AuthorizePresenter authorizePresenter;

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
        authorizePresenter.postSettingList();
    }

    @Override
    public void postSettingListSuccess(SettingListBean settingListBean) {
        MmkvUtils.put("isOpenInviteCode", settingListBean.getData().getNeedNewSignUp());
    }
}
