/*
 * Shows the questionnaire's entry screen and records its path under the last-registration-page
 * key. The start button, and the go button inside a popup opened from layout_popu, both open
 * QuestionWithGender. iv_no closes the screen.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.popup.QuestionHomePopup;

public class QuestionHomeActivity extends BaseActivity {

    @BindView(R.id.btn_go)
    SmartLoadingView btnGo;

    private QuestionHomePopup questionHomePopup;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_home);
    }

    @Override
    protected void initData() throws  Exception{
        // Overwrites whatever path an earlier screen stored under the same key.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/QuestionHomeActivity");
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds btnGo and the three click targets through QuestionHomeActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_go,R.id.iv_no,R.id.layout_popu})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_go) {
            startActivity(new Intent(this, QuestionWithGender.class));
        } else if (i == R.id.iv_no) {
            finish();
        } else if (i == R.id.layout_popu) {
            // Creates the popup on the first tap only and reuses the same instance after that.
            if (questionHomePopup == null){
                questionHomePopup = new  QuestionHomePopup(this);
            }
            // Sets the go listener again on every tap, which replaces the previous one.
            questionHomePopup.setBtnGoClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(QuestionHomeActivity.this, QuestionWithGender.class));
                }
            });
            questionHomePopup.showPopupWindow();
        }
    }

}
