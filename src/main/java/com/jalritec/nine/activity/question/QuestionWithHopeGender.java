/*
 * A registration question screen where the user picks the gender they hope to meet: male, female
 * or everyone. A tap stores that string in gender and restyles the three options. The next button
 * sends the single answer to PreferencesPresenter, whose outcome arrives through
 * updateUserInfoSuccess or updateUserInfoError. When opened with the IS_FORM_EDIT extra, the
 * current answer is preloaded from the gender extra, and a successful save returns to the caller
 * instead of opening QuestionWithLookingFor.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class QuestionWithHopeGender extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.iv_every_one)
    ImageView ivEveryOne;
    @BindView(R.id.tv_every_one)
    TextView tvEveryOne;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Null until the user taps an option or the gender extra supplies a value; the click handler
     * only ever sets "male", "female" or "everyone".
     */
    private String gender = null;
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Read once in initData from the IS_FORM_EDIT extra (default false). It decides whether a
     * successful save finishes with a result or opens the next question.
     */
    private boolean isFromEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_hope_gender);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {
        // Records this screen's route under LAST_REGISTRATION_PAGE in MMKV storage each time
        // initData runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithHopeGender");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        if (isFromEdit) {
            // The preloaded value goes straight to checkChangeGender, which highlights the
            // matching option and enables next if the value is non-empty.
            gender = getIntent().getStringExtra("gender");
            checkChangeGender();
        }
    }


    @OnClick({R.id.finish, R.id.iv_male, R.id.tv_male, R.id.iv_female, R.id.tv_female, R.id.iv_every_one, R.id.tv_every_one, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.iv_male:
            case R.id.tv_male:
                // Tapping the option already chosen returns early, so styles are not reapplied;
                // the same guard repeats for female and everyone.
                if (gender != null && gender.equals("male")) {
                    return;
                }
                gender = "male";
                checkChangeGender();
                break;
            case R.id.iv_female:
            case R.id.tv_female:
                if (gender != null && gender.equals("female")) {
                    return;
                }
                gender = "female";
                checkChangeGender();
                break;
            case R.id.iv_every_one:
            case R.id.tv_every_one:
                if (gender != null && gender.equals("everyone")) {
                    return;
                }
                gender = "everyone";
                checkChangeGender();
                break;
            case R.id.btn_next:
                // The loading state shown here is hidden again in both presenter callbacks.
                showLoading();
                // The request body is a list of key/answer maps with a single entry, e.g. key
                // genderPreference and answer female after female was tapped.
                ArrayList<Map> list = new ArrayList();
                Map map = new HashMap();
                map.put("key", "genderPreference");
                map.put("answer", gender);
                list.add(map);
                preferencesPresenter.requestUpdateUserInfo(list);
                break;
        }
    }

    /**
     * Highlights the option whose string equals gender with the shape_00c4_strok background and
     * res_color_00C4CC text, and resets the other two to shape_15_white_strok and
     * res_color_17191C. A value matching none of the three changes no styles but still runs
     * checkCanClick.
     */
    private void checkChangeGender() {
        if (gender.equals("male")) {
            ivMale.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvMale.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            ivFemale.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvFemale.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivEveryOne.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvEveryOne.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (gender.equals("female")) {
            ivMale.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvMale.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivFemale.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvFemale.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            ivEveryOne.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvEveryOne.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (gender.equals("everyone")) {
            ivMale.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvMale.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivFemale.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvFemale.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivEveryOne.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvEveryOne.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        checkCanClick();
    }


    @Override
    public void updateUserInfoSuccess(UserInfoBean data) {
        hideLoading();
        if (isFromEdit) {
            // REQUEST_CODE is passed as the result code, so the caller receives that value in its
            // result callback.
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            // This screen is not finished here, so pressing back from QuestionWithLookingFor
            // returns to it.
            startActivity(new Intent(this, QuestionWithLookingFor.class));
        }
    }

    @Override
    public void updateUserInfoError(Object errorMessage) {
        hideLoading();
        // gender is kept after a failure, so the user can tap next again without reselecting.
        L.showErrorToast(errorMessage);
    }

    /**
     * Next is clickable only when gender is non-null and non-empty, since TextUtils.isEmpty treats
     * null as empty.
     */
    private void checkCanClick() {
        if (!TextUtils.isEmpty(gender)) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }

}
