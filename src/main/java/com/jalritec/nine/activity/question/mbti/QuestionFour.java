/*
 * Presents a question with two text options, top and bottom, and records which one was tapped in
 * isTop. It hands the styling of both labels to CheckUtils and enables the next button once a
 * choice exists. Next shows loading and submits the choice as answer "A" or "B" under key "MBTIQ4"
 * through the injected presenter. Success opens QuestionFive; error hides loading and reports the
 * error. The IS_FORM_EDIT extra controls whether this page is stored as the last registration page
 * and whether edit mode is passed to QuestionFive.
 */
package com.jalritec.nine.activity.question.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.CheckUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionFour extends BaseActivity implements IPreferencesContract.IPreferencesView {

  @BindView(R.id.tv_top) TextView tvTop;
  @BindView(R.id.tv_bottom) TextView tvBottom;
  @BindView(R.id.btn_next) SmartLoadingView btnNext;
  @BindView(R.id.tv_progress) TextView tvProgress;
  @BindView(R.id.progress_bar) ProgressBar progressBar;


  @InjectPresenter PreferencesPresenter preferencesPresenter;

  boolean isFromEdit = false;
  /**
   * -1 before any choice, 0 for top, 1 for bottom.
   */
  private int isTop = -1;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_question_mbti_four);
  }

  @Override
  protected void initViews() {
    // Option texts are set here from string resources, overriding whatever the layout holds.
    tvTop.setText(getString(R.string.mbti_question_four_top));
    tvBottom.setText(getString(R.string.mbti_question_four_bottom));
  }

  @Override
  protected void initData() throws Exception {
    isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
    if (!isFromEdit) {
      MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionFour");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_back, R.id.tv_bottom, R.id.tv_top, R.id.btn_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_bottom:
        // Re-tapping the current choice returns early; otherwise the boolean passed to CheckUtils
        // is true for top and false for bottom.
        if (isTop == 1) {
          return;
        }
        isTop = 1;
        CheckUtils.changeIsSelectedTopWithTextColor(this, false, tvTop, tvBottom);
        checkCanClick();
        break;
      case R.id.tv_top:
        if (isTop == 0) {
          return;
        }
        isTop = 0;
        CheckUtils.changeIsSelectedTopWithTextColor(this, true, tvTop, tvBottom);
        checkCanClick();
        break;

      case R.id.btn_next:
        requestInfo();
        break;
    }
  }

  private void requestInfo() {
    showLoading();
    ArrayList<Map> userInfoFields = new ArrayList<>();
    Map map = new HashMap();
    map.put("key", "MBTIQ4");
    // Top (0) becomes "A" and any other value "B"; this map is the only entry in the list sent to
    // the presenter.
    map.put("answer", isTop == 0 ? "A" : "B");
    userInfoFields.add(map);
    preferencesPresenter.requestUpdateUserInfo(userInfoFields);
  }

  @Override
  public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
    hideLoading();
    Intent intent = new Intent(QuestionFour.this, QuestionFive.class);
    // Edit mode is forwarded only when set, so otherwise QuestionFive reads it as false and
    // records its own page as the last registration page.
    if (isFromEdit) {
      intent.putExtra(CommonContent.IS_FORM_EDIT, true);
    }
    startActivity(intent);
  }

  @Override
  public void updateUserInfoError(Object error) {
    hideLoading();
    L.showErrorToast(error);
  }

  private void checkCanClick() {
    if (isTop > -1) {
      btnNext.setSmartClickable(true);
    } else {
      btnNext.setSmartClickable(false);
    }
  }

}
