/*
 * Collects a phone number and country code, asks the server to authorize that number, and on
 * success saves the returned login token and opens the verification-code screen. The get-code
 * button is clickable only while the trimmed number has at least numLimit characters. That limit
 * starts at 7 and is replaced by the country picker's result. The login type sent depends on the
 * launch extras: a LinkedIn token wins over a WeChat code, and with neither it is a plain mobile
 * login. The presenter answers through postAuthorizeSuccess or postAuthorizeError, and both reset
 * the button and hide the loading state.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.LoginTokenBean;
import com.jalritec.nine.bean.post.AuthorizeBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.ui.pup.CountryChoosePopupActivity;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;

public class RegisterWithMobileActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {


    @BindView(R.id.tv_phone_number)
    EditText tvPhoneNumber;
    @BindView(R.id.btn_get_code)
    SmartLoadingView btnGetCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @InjectPresenter
    AuthorizePresenter authorizePresenter;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Minimum trimmed length that enables the get-code button; 7 until the country picker returns
     * its own "limit" extra.
     */
    private int numLimit = 7;
    /**
     * Extras from the launching screen; either may be null, and which ones are empty selects the
     * request type in onViewClicked.
     */
    private String linkedInToken,wechatCode;
    /**
     * Passed to the country picker along with the current code; initData sets it to the China
     * entry before any pick.
     */
    private String countryName;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.register_with_mobile_activity);
    }

    @Override
    protected void initViews() {
        linkedInToken = getIntent().getStringExtra("linkedInToken");
        wechatCode = getIntent().getStringExtra("wechatCode");
        initEditTxt();
    }

    private void initEditTxt() {
        tvPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every edit. Trim removes only the ends, so inner spaces count: with the
                // default limit of 7, "123 456" has length 7 and enables the button.
                if (s.toString().trim().length() >= numLimit) {
                    btnGetCode.setSmartClickable(true);
                } else {
                    btnGetCode.setSmartClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() throws Exception {
        countryName = getString(R.string.choose_country_china);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_pr, R.id.btn_get_code, R.id.iv_back,R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_pr:
                // This view only dismisses the soft keyboard; it does not navigate.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.btn_get_code:
                showLoading();
                BuriedPointUtils.buriedPoint("SMS_success");
                // Starts the button's loading animation; both presenter callbacks call backToStart
                // to restore it.
                btnGetCode.start(); // 开始加载
                // The request goes out one second after the tap and reads the phone and area text
                // as they are at that moment.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A LinkedIn token takes priority, giving "linkedin" even if a WeChat code
                        // is also set. Otherwise a WeChat code gives "wechat", and neither gives
                        // "mobile". Every branch strips "+" from the area text, so "+86" is sent
                        // as "86".
                        if (TextUtils.isEmpty(linkedInToken)) {
                            if (TextUtils.isEmpty(wechatCode)) {
                                authorizePresenter.requestAuthorize(new AuthorizeBean(new AuthorizeBean.LoginPayloadEntity(tvPhoneNumber.getText().toString().trim(), tvArea.getText().toString().replace("+", "")), "mobile"));
                            } else {
                                authorizePresenter.requestAuthorize(new AuthorizeBean(new AuthorizeBean.LoginPayloadEntity(tvPhoneNumber.getText().toString().trim(), tvArea.getText().toString().replace("+", ""),null,wechatCode), "wechat"));
                            }
                        }else{
                            authorizePresenter.requestAuthorize(new AuthorizeBean(new AuthorizeBean.LoginPayloadEntity(tvPhoneNumber.getText().toString().trim(), tvArea.getText().toString().replace("+", ""),linkedInToken), "linkedin"));
                        }
                    }
                }, 1000);
                break;
            case R.id.iv_back:
                // Overwrites the saved login token with an empty string before closing.
                MmkvUtils.put(CommonContent.X_LOGIN_TOKEN,"");
                finish();
                break;
            case R.id.tv_area:
                Intent intent = new Intent(RegisterWithMobileActivity.this, CountryChoosePopupActivity.class);
                intent.putExtra("countryCode",  tvArea.getText().toString());
                intent.putExtra("countryName",  countryName);
                // Request code 100 is what onActivityResult matches on.
                startActivityForResult(intent,100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode. The picker's "countryCode", "limit"
        // (default 7) and "countryName" extras replace the current values.
        if (requestCode == 100){
            tvArea.setText(data.getStringExtra("countryCode"));
            numLimit = data.getIntExtra("limit",7);
            countryName = data.getStringExtra("countryName");
            // The text did not change, so the watcher will not fire; the button is re-evaluated
            // here against the new limit. For example, 8 typed digits with a new limit of 9
            // disable it.
            if (tvPhoneNumber.getText().toString().trim().length() >= numLimit) {
                btnGetCode.setSmartClickable(true);
            } else {
                btnGetCode.setSmartClickable(false);
            }
        }
    }

    @Override
    public void postAuthorizeSuccess(LoginTokenBean authorizeBean) {
        hideLoading();
        // Saves the token from the response before opening the next screen. The area code goes to
        // that screen without "+", and the phone goes as the raw, untrimmed text.
        MmkvUtils.put(CommonContent.X_LOGIN_TOKEN, authorizeBean.getData().getLoginToken());
        Intent intent = new Intent(RegisterWithMobileActivity.this, RegisterVerificationCodeActivity.class);
        intent.putExtra("countryCode", tvArea.getText().toString().replace("+",""));
        intent.putExtra("phone", tvPhoneNumber.getText().toString());
        startActivity(intent);
        // The button is reset after the next screen starts, so it is usable again if the user
        // returns.
        btnGetCode.backToStart();
    }

    @Override
    public void postAuthorizeError(Object error) {
        hideLoading();
        btnGetCode.backToStart();
        // The presenter's error object is passed to the toast helper unchanged.
        L.showErrorToast(error);
    }
}
