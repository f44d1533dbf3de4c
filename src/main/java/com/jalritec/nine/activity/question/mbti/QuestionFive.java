/*
 * Shows a two-option question in which tapping either option's image or label selects it. The
 * choice is kept in isSelectLeft, and each change restyles both options and enables the next
 * button. Tapping next shows loading and sends the choice as answer "A" or "B" under key "MBTIQ5"
 * through the injected presenter. On success the presenter's callback opens QuestionSix; on error
 * it hides loading and reports the error. The IS_FORM_EDIT extra read in initData decides whether
 * this page is saved as the last registration page and whether that flag is passed on to the next
 * screen.
 */
package com.jalritec.nine.activity.question.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionFive extends BaseActivity implements IPreferencesContract.IPreferencesView {

  @BindView(R.id.iv_left) ImageView ivLeft;
  @BindView(R.id.tv_left) TextView tvLeft;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.tv_right) TextView tvRight;
  @BindView(R.id.btn_next) SmartLoadingView btnNext;
  @BindView(R.id.tv_progress) TextView tvProgress;
  @BindView(R.id.progress_bar) ProgressBar progressBar;

  @InjectPresenter PreferencesPresenter preferencesPresenter;

  /**
   * Current choice: -1 before any tap, 0 for the left option, 1 for the right.
   */
  private int isSelectLeft = -1;
  boolean isFromEdit = false;


  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_question_mbti_five);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() throws Exception {
    // Outside edit mode, stores this page's route as the last registration page; in edit mode the
    // stored value is left unchanged.
    isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
    if (!isFromEdit) {
      MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionFive");
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and wires the @OnClick handler; until this runs those fields are
    // null.
    ButterKnife.bind(this);
  }


  @OnClick({R.id.iv_back, R.id.iv_left, R.id.tv_left, R.id.iv_right, R.id.tv_right, R.id.btn_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;

      case R.id.iv_left:
      case R.id.tv_left:
        // Tapping the side that is already selected returns early, so no restyle or button update
        // happens.
        if (isSelectLeft == 0) {
          return;
        }
        isSelectLeft = 0;
        checkChange();
        break;
      case R.id.iv_right:
      case R.id.tv_right:
        if (isSelectLeft == 1) {
          return;
        }
        isSelectLeft = 1;
        checkChange();

        break;
      case R.id.btn_next:
        requestInfo();

        break;

    }
  }

  private void checkChange() {

    // Any value other than 0 styles the right side as selected; this is only called right after
    // isSelectLeft has been set to 0 or 1.
    if (isSelectLeft == 0) {
      ivLeft.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
      ivLeft.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_lego_a53_selected));
      tvLeft.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

      ivRight.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_cloud_a53_default));
      tvRight.setTextColor(getResources().getColor(R.color.res_color_17191C));
    } else {
      ivLeft.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivLeft.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_lego_a53_default));
      tvLeft.setTextColor(getResources().getColor(R.color.res_color_17191C));

      ivRight.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
      ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_cloud_a53_selected));
      tvRight.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }
    checkCanClick();
  }

  private void requestInfo() {
    showLoading();
    ArrayList<Map> userInfoFields = new ArrayList<>();
    Map map = new HashMap();
    map.put("key", "MBTIQ5");
    // Left (0) is sent as "A" and any other value as "B".
    map.put("answer", isSelectLeft == 0 ? "A" : "B");
    userInfoFields.add(map);
    // The result arrives in updateUserInfoSuccess or updateUserInfoError, and both hide the
    // loading shown above.
    preferencesPresenter.requestUpdateUserInfo(userInfoFields);
  }

  private void checkCanClick() {
    // The button is clickable exactly when a choice exists, that is, when isSelectLeft is 0 or 1.
    if (isSelectLeft > -1) {
      btnNext.setSmartClickable(true);
    } else {
      btnNext.setSmartClickable(false);
    }
  }

  @Override
  public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
    hideLoading();
    Intent intent = new Intent(QuestionFive.this, QuestionSix.class);
    // Edit mode is passed on only when set; otherwise the next screen gets no IS_FORM_EDIT extra.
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
}
