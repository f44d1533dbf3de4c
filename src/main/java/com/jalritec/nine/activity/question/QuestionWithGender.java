/*
 * A gender question screen. Tapping the image or the label of either option sets gender to 1 or 2,
 * restyles both options through checkChangeGender, and lets checkCanClick enable Next. Next shows
 * the loading state and sends one answer under the key "gender" through the injected
 * PreferencesPresenter. Both presenter callbacks hide the loading state first. Success opens
 * QuestionWithHopeGender, and an error shows a toast. initData records this screen's route as the
 * last registration page.
 */
package com.jalritec.nine.activity.question;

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

public class QuestionWithGender extends BaseActivity implements IPreferencesContract.IPreferencesView {

    // -1: nothing selected, 1: male, 2: female
    private int gender = -1;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;


    @Override
    protected void initViews() {


    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The ids bound below, including the paired image and text ids for both options, must
        // exist in this layout or binding throws.
        setContentView(R.layout.activity_question_gender);

    }

    @Override
    protected void initData() throws Exception {
        // Saves this screen's route in MMKV under CommonContent.LAST_REGISTRATION_PAGE each time
        // initData runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithGender");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and needs the layout already in the window, because
        // the generated binding looks each id up there.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.iv_male, R.id.tv_male, R.id.iv_female, R.id.tv_female, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                requestInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
            // The image and the label share one case, so either view picks the same option.
            case R.id.iv_male:
            case R.id.tv_male:
                // Picking the option that is already selected returns at once with no restyle.
                if (gender == 1) {
                    return;
                }
                gender = 1;
                checkChangeGender();
                break;
            case R.id.iv_female:
            case R.id.tv_female:
                if (gender == 2) {
                    return;
                }
                gender = 2;
                checkChangeGender();
                break;
        }
    }


    private void requestInfo() {

        // showLoading is paired with hideLoading in both presenter callbacks, so each request
        // should end in exactly one of them.
        showLoading();
        ArrayList<Map> dates = new ArrayList<>();
        Map dateInfo = new HashMap<>();
        dateInfo.put("key", "gender");
        // 1 sends "male", and every other value sends "female". For example, gender 2 produces
        // [{key: gender, answer: female}].
        dateInfo.put("answer", gender == 1 ? "male" : "female");
        dates.add(dateInfo);
        preferencesPresenter.requestUpdateUserInfo(dates);

    }


    /**
     * Only 1 and 2 change styles. The chosen option gets shape_00c4_strok with res_color_00C4CC,
     * and the other gets shape_15_white_strok with res_color_17191C. Any other value leaves both
     * unchanged but still runs checkCanClick.
     */
    private void checkChangeGender() {
        if (gender == 1) {
            ivMale.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvMale.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            ivFemale.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvFemale.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (gender == 2) {
            ivMale.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvMale.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivFemale.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvFemale.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        checkCanClick();
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        // The loading state is hidden before navigating, and this activity is not finished.
        hideLoading();
        startActivity(new Intent(this, QuestionWithHopeGender.class));
    }

    @Override
    public void updateUserInfoError(Object error) {
        // gender keeps its value after an error, so pressing Next again resends the same answer.
        hideLoading();
        L.showErrorToast(error);
    }

    private void checkCanClick() {
        // Both 1 and 2 pass the > -1 test, and only the initial -1 keeps Next disabled.
        if (gender > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }
}
