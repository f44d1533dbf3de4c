/*
 * Opens the MBTI question sequence: the back control finishes the screen, and the go button starts
 * QuestionOne with no edit flag and no saved registration page.
 */
package com.jalritec.nine.activity.question.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

public class QuestionMbtiHome extends BaseActivity {

  @BindView(R.id.btn_go) SmartLoadingView btnGo;

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_question_mbti_home);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() throws Exception {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Wires btnGo and the click handler; initViews and initData do nothing here.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_back, R.id.btn_go})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_go:
        // QuestionOne is started without IS_FORM_EDIT, and this screen stays on the back stack
        // beneath it.
        startActivity(new Intent(QuestionMbtiHome.this,QuestionOne.class));
        break;
    }
  }
}
