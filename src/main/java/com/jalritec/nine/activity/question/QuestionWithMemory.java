/*
 * Registration and edit screen for a free-text answer stored under the key "terribleMemory". The
 * next button is enabled only while the typed text has non-blank content, and every change is also
 * saved under "memory" in MMKV so a reopened screen refills the field. Next sends the text through
 * the preferences presenter. In the new-user flow, success or skip asks the user-info presenter
 * for input status, and getInputStatusSuccess picks the next screen by whether MBTI was already
 * entered, passing along the nickname fetched at start. From edit, success and skip set a result
 * and close.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.activity.kt.NewRegistrationPage;
import com.jalritec.nine.bean.InputStatusBean;
import com.jalritec.nine.bean.RequestErrorBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.contract.IUserInfoContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.mvp.presenter.UserInfoPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithMemory extends BaseActivity implements IPreferencesContract.IPreferencesView, IUserInfoContract.IUserInfoView {

  @BindView(R.id.tv_input)
  EditText tvInput;

  @BindView(R.id.btn_next)
  SmartLoadingView btnNext;

  @BindView(R.id.tv_progress)
  TextView tvProgress;

  @BindView(R.id.tv_skip)
  TextView tvSkip;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;


  @InjectPresenter
  PreferencesPresenter preferencesPresenter;

  @InjectPresenter
  UserInfoPresenter userInfoPresenter;

  /**
   * True when launched with CommonContent.IS_FORM_EDIT. It decides whether the skip and success
   * paths return to the caller or continue registration.
   */
  private boolean isFromEdit;
  /**
   * Filled by getUserInfoSuccess from the request made in initViews. Until that returns, the
   * "name" extra passed onward is null.
   */
  private String userName;
  private String text;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_question_memory);
  }

  @Override
  protected void initViews() {
    initEdit();
    preferencesPresenter.requestGetUserInfo();
  }

  private void initEdit() {
    tvInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check uses trimmed text, so spaces alone keep the button disabled, while the
        // untrimmed text is what gets saved.
        if (!StringUtils.isEmpty(s.toString().trim())) {
          btnNext.setSmartClickable(true);
        } else {
          btnNext.setSmartClickable(false);
        }
        MmkvUtils.put("memory",s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  protected void initData() throws Exception {
    // Restores the draft first. In edit mode the "text" extra set below overrides it, and that
    // setText also fires the watcher, so the draft is overwritten with the edited value.
    if (!TextUtils.isEmpty(MmkvUtils.getString("memory"))) {
      tvInput.setText( MmkvUtils.getString("memory"));
    }
    // Records this route as the last registration page reached.
    MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithMemory");
    isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
    text = getIntent().getStringExtra("text");
    if (isFromEdit) {
      tvInput.setText(text);
      tvSkip.setVisibility(View.GONE);
    } else {
      tvSkip.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void getInputStatusSuccess(InputStatusBean bean) {
    // If MBTI was already entered, the user goes to NewRegistrationPage, otherwise to
    // MbtiInputActivity; both get the nickname as "name". This screen is not finished here, so it
    // stays on the back stack.
    if (bean.getData().getInputMBTI()) {
      Intent intent =  new Intent( QuestionWithMemory.this, NewRegistrationPage.class);
      intent.putExtra("name",userName);
      startActivity(intent);

    } else {
      Intent intent =  new Intent( QuestionWithMemory.this, MbtiInputActivity.class);
      intent.putExtra("name",userName);
      startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_back, R.id.tv_skip, R.id.btn_next, R.id.layout_content})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
          finish();

        break;
      case R.id.tv_skip:
        if (isFromEdit) {
          setResult(CommonContent.REQUEST_CODE);
          finish();
        } else {
          userInfoPresenter.getInputStatus();
        }
        break;
      case R.id.btn_next:
        requestInfo();
        break;
      // Tapping the content area outside the input hides the soft keyboard.
      case R.id.layout_content:
        KeyboardUtils.hideSoftInput(QuestionWithMemory.this);
        break;
    }
  }


  @Override
  public void updateUserInfoSuccess(UserInfoBean bean) {
    if (isFromEdit) {
      setResult(CommonContent.REQUEST_CODE);
      finish();
    } else {
      userInfoPresenter.getInputStatus();
    }
  }

  @Override
  public void updateUserInfoError(Object error) {
    hideLoading();
    // The error's string form is parsed as JSON into RequestErrorBean. The "black list word"
    // message gets its own toast; other errors get the generic error toast.
    RequestErrorBean bean = new Gson().fromJson(error.toString(), RequestErrorBean.class);
    if (!TextUtils.isEmpty(bean.getError().getMessage()) && bean.getError().getMessage().equals("black list word")) {
      CustomToast.showToast(StringUtils.getString(R.string.question_label_skills_black_list), false);
    } else {
      L.showErrorToast(error);
    }
  }

  /**
   * Sends the whole field text untrimmed. The null check turns a missing Editable into an empty
   * answer.
   */
  private void requestInfo() {
    showLoading();
    ArrayList<Map> mapList = new ArrayList<>();
    Map map = new HashMap();
    map.put("key", "terribleMemory");
    map.put("answer", tvInput.getText() == null ? "" : tvInput.getText().toString());
    mapList.add(map);
    preferencesPresenter.requestUpdateUserInfo(mapList);
  }

  @Override
  public void getUserInfoSuccess(UserInfoBean userBean) {
    hideLoading();
    userName = userBean.getData().getNickName();
  }

  @Override
  public void getUserInfoError(Object error) {
    hideLoading();
    L.showErrorToast(error);
  }
}
