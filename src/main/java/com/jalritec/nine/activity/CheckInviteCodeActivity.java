/*
 * Collects a four-character invite code and submits it as a registration request, together with
 * the phone prefix, number and verification code that the previous screen passed in. The
 * VerifyEditText completion callback stores the code upper-cased and enables the submit button
 * only for four characters. The submit click sends the stored code to AuthorizePresenter, which
 * answers through the view callbacks below. On success the returned access and IM tokens are
 * stored and InviteCodeSuccessActivity opens; on failure a reused error popup is shown.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.InviteCodeBean;
import com.jalritec.nine.bean.NewRegisterBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.popup.InviteCodeErrorPopup;
import com.jalritec.nine.popup.InviteCodeSuccessPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.widget.VerifyEditText;

import java.util.Locale;

public class CheckInviteCodeActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {


    @InjectPresenter
    AuthorizePresenter presenter;

    @BindView(R.id.invite_conde)
    VerifyEditText inviteCode;

    @BindView(R.id.btn_allow)
    SmartLoadingView btnAllow;

    @BindView(R.id.sll)
    ScrollView sll;

    /**
     * The last completed code, upper-cased. It is null until the first completion, which is why
     * the submit click checks it before sending.
     */
    private String mbtiContent;

    private String prefix;

    private String phone;

    private String verificationCode;

    private InviteCodeErrorPopup inviteCodeErrorPopup;

    private InviteCodeSuccessPopup inviteCodeSuccessPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window, so it has to run after initLayout's content view
        // is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_invite_code);
    }

    @Override
    protected void initViews() {
        // If an extra is absent, getStringExtra returns null, and that null is passed unchanged
        // into the register request.
        prefix = getIntent().getStringExtra("prefix");
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");

        // Keep the bottom of the form visible when the keyboard opens or closes
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                sll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        initVerifyEditText();
    }

    private void initVerifyEditText() {
        inviteCode.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String content) {
                KeyboardUtils.hideSoftInput(CheckInviteCodeActivity.this);

                // Locale.ROOT keeps the upper-casing independent of the device language; in a
                // Turkish locale, for example, 'i' would otherwise become a dotted capital İ.
                CheckInviteCodeActivity.this.mbtiContent = content.toUpperCase(Locale.ROOT);

                // The button follows the length of the latest completed input: "ab12" enables it,
                // and any other length disables it. The code is stored even when its length is
                // wrong.
                if (content.length() == 4) {
                    btnAllow.setSmartClickable(true);
                } else {
                    btnAllow.setSmartClickable(false);
                }
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // Runs on every initData call and overwrites any route stored earlier under this key.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/InviteCodeActivity");
    }

    @OnClick({R.id.iv_background, R.id.iv_top, R.id.btn_allow, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_allow:
                // Guards against a click before any completion, when the stored code is still
                // null. trim removes surrounding spaces, and the last request argument is sent as
                // an empty string.
                if (!TextUtils.isEmpty(mbtiContent)) {
                    showLoading();
                    presenter.postNewRegister(prefix, phone, verificationCode, mbtiContent.trim(), "");
                }
                // Runs on every submit click, even when the guard above skipped the request.
                BuriedPointUtils.buriedPoint("invite_have");
                break;
            // Taps on the background or top image only dismiss the keyboard.
            case R.id.iv_background:
            case R.id.iv_top:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_test:
                KeyboardUtils.hideSoftInput(this);
                // Opens the question flow without submitting a code; this activity isn't finished,
                // so it stays on the back stack.
                startActivity(new Intent(CheckInviteCodeActivity.this, RegisterQuestionOneActivity.class));
                break;
        }
    }

    @Override
    public void postNewRegisterSuccess(NewRegisterBean newRegisterBean) {
        hideLoading();
        // getData() is dereferenced without a check, so a success response must carry a data
        // object.
        MmkvUtils.put(CommonContent.X_ACCESS_TOKEN,newRegisterBean.getData().getAccessToken());
        MmkvUtils.put(CommonContent.IM_TOKEN,newRegisterBean.getData().getImToken());
        // This activity isn't finished here, so pressing back returns to code entry.
        startActivity(new Intent(this, InviteCodeSuccessActivity.class));
    }

    @Override
    public void postNewRegisterError(Object errorMsg) {
        hideLoading();
        // The popup is created on the first failure and reused after that; getCodeUsedError shares
        // the same instance.
        if (inviteCodeErrorPopup == null) {
            inviteCodeErrorPopup = new InviteCodeErrorPopup(this);
        }
        inviteCodeErrorPopup.showPopupWindow();
    }

    @Override
    public void getCodeUsedSuccess(InviteCodeBean inviteCodeBean) {
        if(inviteCodeSuccessPopup==null){
            inviteCodeSuccessPopup = new InviteCodeSuccessPopup(this);
        }
        // The popup is created once and reused, and its button handler is set again on each call
        // before it is shown.
        inviteCodeSuccessPopup.setBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointUtils.buriedPoint("invite_success");
                inviteCodeSuccessPopup.dismiss();
                // Moves on to name entry and finishes this screen, so pressing back does not
                // return to code entry.
                Intent intent = new Intent(CheckInviteCodeActivity.this,InputNameActivity.class);
                startActivity(intent);
                finish();
            }
        });
        inviteCodeSuccessPopup.showPopupWindow();
    }

    @Override
    public void getCodeUsedError(Object errorMsg) {
        if (inviteCodeErrorPopup == null) {
            inviteCodeErrorPopup = new InviteCodeErrorPopup(this);
        }
        inviteCodeErrorPopup.showPopupWindow();
    }
}
