/*
 * Handles the verification-code step of phone registration: it reads the country code and phone
 * number from the intent, runs a 60-second resend countdown and submits the six-character code
 * through AuthorizePresenter.requestBindPhone. On success it stores the returned access, IM and
 * login tokens and the user ID in MMKV. A new user goes to CheckInviteCodeActivity when
 * "isOpenInviteCode" is "true"; otherwise user info is requested, and its result opens
 * HomePageActivity or InputNameActivity depending on the album pictures. Errors from either
 * request are shown as a toast through L.showErrorToast.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.util.TimeCountDownUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.AccessTokenBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.util.L;
import com.tendcloud.appcpa.TalkingDataAppCpa;

public class RegisterVerificationCodeActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {

  /**
   * Used for requestBindPhone and requestGetUserInfo; their results come back through the
   * postBindPhone and getUserInfo callbacks below.
   */
  @InjectPresenter
  AuthorizePresenter authorizePresenter;

  @BindView(R.id.verification_code)
  VerificationCodeEditText verificationCode;
  @BindView(R.id.code_resend)
  TextView codeResend;
  @BindView(R.id.btn_submit)
  SmartLoadingView btnSubmit;

  /**
   * Replaced by a new instance on every getCaptcha call.
   */
  private TimeCountDownUtil timeCountDownUtil;
  private long currentTime;
  /**
   * Set from the intent in initData and sent unchanged to requestBindPhone and, for new users, to
   * CheckInviteCodeActivity as "prefix" and "phone".
   */
  private String countryCode;
  private String phone;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_verification_code);
  }

  @Override
  protected void initViews() {
    // Sets up the countdown with the resend label disabled, then attaches the input watcher.
    getCaptcha();
    initEditText();
  }

  @Override
  protected void initData() throws Exception {
    countryCode = getIntent().getStringExtra("countryCode");
    phone = getIntent().getStringExtra("phone");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills this activity's @BindView fields and wires its @OnClick handler.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.btn_submit, R.id.code_resend, R.id.iv_back, 2131296382, 2131298607})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        submit();
        break;
      case R.id.code_resend:
        // The resend label restarts the countdown only while it is clickable; back just finishes
        // this screen.
        if (codeResend.isClickable()) {
          getCaptcha();
        }
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }

  private void submit() {
    // Both loading states start at once, before the delay, and are cleared either on the
    // short-code path or later by postBindPhoneSuccess or postBindPhoneError.
    showLoading();
    btnSubmit.start();
    // The check and request run one second after the button starts its loading state. A code that
    // is not exactly 6 trimmed characters just hides the loading indicator and resets the button.
    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
      @Override
      public void run() {
        if (verificationCode.getText().toString().trim().length() != 6) {
          hideLoading();
          btnSubmit.backToStart();
          return;
        }
        // The code is trimmed again here, so surrounding spaces typed into the field are not sent.
        authorizePresenter.requestBindPhone(countryCode, phone, verificationCode.getText().toString().trim());
      }
    }, 1000);
  }

  private void getCaptcha() {
    // The label stays disabled until onFinish re-enables it and sets the resend text.
    codeResend.setEnabled(false);
    // Counts down 60,000 ms in 1,000 ms ticks. TimeCountDownUtil passes onTick the whole seconds
    // left, and the label shows them with an "s" suffix, for example "59s".
    timeCountDownUtil = new TimeCountDownUtil(60 * 1000, 1000, new TimeCountDownUtil.TimeCountDownInter() {
      @Override
      public void onTick(long millisUntilFinished) {
        currentTime = millisUntilFinished;
        codeResend.setText(millisUntilFinished + "s");
      }

      @Override
      public void onFinish() {
        codeResend.setEnabled(true);
        codeResend.setText(getString(R.string.register_with_verification_code_resend));
      }
    });
  }

  /**
   * The submit button is clickable whenever the trimmed input is non-empty, and reaching 6 trimmed
   * characters also hides the keyboard. A shorter code can still be submitted, and submit's length
   * check then stops it.
   */
  private void initEditText() {
    verificationCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!StringUtils.isEmpty(s.toString().trim())) {
          btnSubmit.setSmartClickable(true);
          if (s.toString().trim().length() == 6) {
            KeyboardUtils.hideSoftInput(RegisterVerificationCodeActivity.this);
          }
        } else {
          btnSubmit.setSmartClickable(false);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public void postBindPhoneSuccess(AccessTokenBean loginBeanReturn) {
    // The four values are stored before any branching, so they are saved on every success path.
    hideLoading();
    MmkvUtils.put(CommonContent.X_ACCESS_TOKEN, loginBeanReturn.getData().getAccessToken());
    MmkvUtils.put(CommonContent.IM_TOKEN, loginBeanReturn.getData().getImToken());
    MmkvUtils.put(CommonContent.X_LOGIN_TOKEN, loginBeanReturn.getData().getLoginToken());
    MmkvUtils.put(CommonContent.USER_ID, loginBeanReturn.getData().getId());
    // 配置邀請碼
    //is open invite code
    if ("true".equals(MmkvUtils.getString("isOpenInviteCode"))) {
      if (loginBeanReturn.getData().isNewUser()) {
        Intent intent = new Intent(RegisterVerificationCodeActivity.this, CheckInviteCodeActivity.class);
        intent.putExtra("prefix", countryCode);
        intent.putExtra("phone", phone);
        intent.putExtra("verificationCode", verificationCode.getText().toString().trim());
        startActivity(intent);
      } else {
        authorizePresenter.requestGetUserInfo();
      }
    } else {
      authorizePresenter.requestGetUserInfo();
    }
    // The button is reset on every success path, including the one that moves on to the invite
    // step.
    btnSubmit.backToStart();
  }

  @Override
  public void postBindPhoneError(Object object) {
    // Clears both loading states and leaves the user on this screen to retry.
    hideLoading();
    L.showErrorToast(object);
    btnSubmit.backToStart();
  }

  @Override
  public void getUserInfoSuccess(UserInfoBean userInfoBean) {
    // One or more album pictures sends the user home and reports the login to TalkingDataAppCpa
    // with the stored user ID. A null or empty list opens InputNameActivity instead, and this
    // screen is not finished in either case.
    if (userInfoBean.getData().getAlbumPictures() != null && userInfoBean.getData().getAlbumPictures().size() > 0) {
      TalkingDataAppCpa.onLogin(MmkvUtils.getString(CommonContent.USER_ID));
      startActivity(new Intent(RegisterVerificationCodeActivity.this, HomePageActivity.class));
    } else {
      startActivity(new Intent(RegisterVerificationCodeActivity.this, InputNameActivity.class));
    }
  }

  @Override
  public void getUserInfoError(Object object) {
    // Only a toast is shown; the tokens saved in postBindPhoneSuccess stay in MMKV.
    L.showErrorToast(object);
  }
}
