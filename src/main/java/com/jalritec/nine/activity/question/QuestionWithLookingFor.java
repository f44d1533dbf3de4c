/*
 * Shows a "what are you looking for" question with three answers and saves the chosen one to the
 * profile. The choice lives in lookingFor as "friends", "relationship" or "any". Tapping an
 * option's image or label sets it, and checkChangeLookingFor repaints all three options so only
 * the chosen one is highlighted. The next button sends the value through the preferences
 * presenter, whose success or error callback ends the step. When opened from editing, the current
 * value comes from the "expect" extra, and success returns to the caller instead of opening the
 * height question.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithLookingFor extends BaseActivity implements IPreferencesContract.IPreferencesView {
  @BindView(R.id.iv_logical)
  ImageView ivLogical;

  @BindView(R.id.iv_artistic)
  ImageView ivArtistic;

  @BindView(R.id.iv_social)
  ImageView ivSocial;

  @BindView(R.id.tv_logical)
  TextView tvLogical;

  @BindView(R.id.tv_artistic)
  TextView tvArtistic;

  @BindView(R.id.tv_social)
  TextView tvSocial;

  @BindView(R.id.btn_next)
  SmartLoadingView btnNext;

  @BindView(R.id.iv_back)
  ImageView ivBack;

  /**
   * Receives the update request. This activity gets its answer back through updateUserInfoSuccess
   * and updateUserInfoError.
   */
  @InjectPresenter
  PreferencesPresenter preferencesPresenter;
  /**
   * Defaults to "any", so a new user who taps next without choosing sends "any". initData repaints
   * only when editing, so for a new user the highlighting shown at first is whatever the layout
   * starts with.
   */
  private String lookingFor = "any";
  private boolean isFromEdit;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_question_looking_for);
  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void initData() throws Exception {
    isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
    if (isFromEdit) {
      // Replaces the default with the stored answer and repaints so the screen opens on it. The
      // value has to be one of the three strings for checkChangeLookingFor to highlight anything.
      lookingFor = getIntent().getStringExtra("expect");
      checkChangeLookingFor();
    }
  }

  @OnClick({R.id.iv_logical, R.id.iv_social, R.id.iv_artistic, R.id.tv_logical, R.id.tv_artistic, R.id.tv_social,
      R.id.btn_next, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_logical:
      case R.id.tv_logical:
        // Tapping the option that is already chosen returns early and skips a redundant repaint.
        // Logical maps to "friends", artistic to "relationship" and social to "any".
        if (lookingFor.equals("friends")) return;
        lookingFor = "friends";
        checkChangeLookingFor();
        break;
      case R.id.iv_artistic:
      case R.id.tv_artistic:
        if (lookingFor.equals("relationship")) return;
        lookingFor = "relationship";
        checkChangeLookingFor();
        break;
      case R.id.iv_social:
      case R.id.tv_social:
        if (lookingFor.equals("any")) return;
        lookingFor = "any";
        checkChangeLookingFor();
        break;
      case R.id.btn_next:
        showLoading();
        // The request body is a list of key/answer maps. Here it holds one entry with the key
        // "expect", the same name as the extra read in initData.
        ArrayList<Map> mapList = new ArrayList<>();
        Map map = new HashMap();
        map.put("key", "expect");
        map.put("answer", lookingFor);
        mapList.add(map);
        preferencesPresenter.requestUpdateUserInfo(mapList);
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }

  /**
   * Each branch sets all three options. The selected one gets the 00c4cc background, its
   * "_selected" image and the 00C4CC text colour; the other two get the white background, default
   * image and 17191C text, so no option keeps stale highlighting. Any other string matches no
   * branch and leaves the views as they were.
   */
  private void checkChangeLookingFor() {
    if (lookingFor.equals("friends")) {
      ivLogical.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
      ivLogical.setImageResource(R.mipmap.question_img_friend_selected);
      tvLogical.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
      ivSocial.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivSocial.setImageResource(R.mipmap.question_img_both_default);
      tvSocial.setTextColor(getResources().getColor(R.color.res_color_17191C));
      ivArtistic.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivArtistic.setImageResource(R.mipmap.question_img_relationship_default);
      tvArtistic.setTextColor(getResources().getColor(R.color.res_color_17191C));
    } else if (lookingFor.equals("any")) {
      ivLogical.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivLogical.setImageResource(R.mipmap.question_img_friend_default);
      tvLogical.setTextColor(getResources().getColor(R.color.res_color_17191C));
      ivSocial.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
      ivSocial.setImageResource(R.mipmap.question_img_both_selected);
      tvSocial.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
      ivArtistic.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivArtistic.setImageResource(R.mipmap.question_img_relationship_default);
      tvArtistic.setTextColor(getResources().getColor(R.color.res_color_17191C));
    } else if (lookingFor.equals("relationship")) {
      ivLogical.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivLogical.setImageResource(R.mipmap.question_img_friend_default);
      tvLogical.setTextColor(getResources().getColor(R.color.res_color_17191C));
      ivSocial.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
      ivSocial.setImageResource(R.mipmap.question_img_both_default);
      tvSocial.setTextColor(getResources().getColor(R.color.res_color_17191C));
      ivArtistic.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
      ivArtistic.setImageResource(R.mipmap.question_img_relationship_selected);
      tvArtistic.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }
  }


  @Override
  public void updateUserInfoSuccess(UserInfoBean bean) {
    hideLoading();
    // From edit, the result code CommonContent.REQUEST_CODE tells the caller, and the screen
    // closes. In the new-user flow this screen stays on the back stack while QuestionWithHeight
    // opens.
    if (isFromEdit) {
      setResult(CommonContent.REQUEST_CODE);
      finish();
    } else {
      startActivity(new Intent(QuestionWithLookingFor.this, QuestionWithHeight.class));
    }
  }

  @Override
  public void updateUserInfoError(Object error) {
    hideLoading();
    L.showErrorToast(error);
  }
}
