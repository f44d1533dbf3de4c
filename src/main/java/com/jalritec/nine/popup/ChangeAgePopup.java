/*
 * An activity laid out like a popup that shows and edits the user's birth date. initViews reads
 * the date and an isCanChange flag from the intent and shows either a read-only panel or an
 * editable one. The date picker refills the editable fields. The next button steps through states
 * held in isSubmit and isChangeSuccess: enter confirmation, send the date to PreferencesPresenter,
 * then close with a result after the success callback. The help button replaces this screen with a
 * chat.
 */
package com.jalritec.nine.popup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.PickerUtils;
import com.jalritec.commonbase.widget.CountNumberView;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.kt.ChatActivity;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import www.linwg.org.lib.LCardView;

public class ChangeAgePopup extends BaseActivity implements IPreferencesContract.IPreferencesView{

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_age)
    CountNumberView tvAge;

    private TimePickerView timePickerView;

    private String age;

    private boolean isCanChange;
    @BindView(R.id.tv_age_result)
    TextView tvAgeResult;
    @BindView(R.id.tv_age_changed)
    CountNumberView tvAgeChanged;
    @BindView(R.id.layout_input_age_changed)
    LCardView layoutChanged;
    @BindView(R.id.layout_input_age)
    LCardView layoutChange;
    @BindView(R.id.tv_age_result_changed)
    TextView getTvAgeResult;
    @BindView(2131296864)
    ImageView ivBack;

    @BindView(2131297288)
    LinearLayout layoutSuccess;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieAnimationView;
    @BindView(2131296450)
    TextView btnNext;

    private String birthday;
    private boolean isSubmit = false;
    private boolean isChangeSuccess = false;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Applies the slide-in-down enter animation, with no animation for the screen being
        // covered.
        this.overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_change_age);
    }

    @Override
    protected void initViews() {
        // age holds a birth date string, not a number. isCanChange defaults to true when the extra
        // is absent.
        age = getIntent().getStringExtra("age");
        isCanChange = getIntent().getBooleanExtra("isCanChange", true);
        if (!isCanChange) {
            tvAgeChanged.showNumberWithAnimation(BaseUtils.getAgeFromBirthTime(age), "%1$01.0f");
            getTvAgeResult.setText(age);
            layoutChanged.setVisibility(View.VISIBLE);
        } else {
            // Assumes a yyyy-MM-dd layout: for "1995-06-15" the substrings give "1995", "06" and
            // "15". A string shorter than 10 characters throws StringIndexOutOfBoundsException.
            tvOne.setText(age.substring(0,4));
            tvTwo.setText(age.substring(5,7));
            tvThree.setText(age.substring(8,10));
            tvAge.showNumberWithAnimation(BaseUtils.getAgeFromBirthTime(age), "%1$01.0f");
            tvAgeResult.setText(age);
            // birthday starts as the incoming date, so confirming without opening the picker
            // resubmits the same date.
            birthday = age;
            layoutChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() throws Exception {

    }

    @OnClick({2131297278, R.id.btn_next, R.id.layout_parent, 2131297201, 2131297200, R.id.iv_close, R.id.iv_back, 2131296442, 2131298186})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_age:
                initTimePicker();
                break;
            case R.id.btn_help:
                String targetMid = CommonContent.NINE_ID;
                Intent intent = new Intent(ChangeAgePopup.this, ChatActivity.class);
                intent.putExtra("TARGET_ID", targetMid);
                intent.putExtra("TARGET_APP_KEY", "YOUR_APP_KEY");
                intent.putExtra("DATA", CommonContent.NINE_ID);
                intent.putExtra("DATA_TWO", "Nine你呢");
                finish();
                startActivity(intent);
                break;
            case R.id.btn_next:
                // Rejects the press when the year field is empty, then parses the displayed age
                // text. The local age declared below shadows the birth-date field of the same
                // name.
                String value = tvOne.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showLong("请选择出生日期！");
                    return;
                }
                int age = Integer.valueOf(tvAge.getText().toString());
                // Ages under 18, e.g. 17, stop here at every step, including after a successful
                // change.
                if (age < 18) {
                    CustomToast.showToast("抱歉，您的年龄不满足最低年限", true);
                    return;
                }
                // Step order: the first press (isSubmit false) shows the chosen date and back
                // arrow and relabels the button for confirmation. The second press sends a list
                // holding {key: "age", answer: birthday} to the presenter. Once
                // updateUserInfoSuccess sets isChangeSuccess, a further press closes with
                // CommonContent.REQUEST_CODE.
                if (isChangeSuccess) {
                    setResult(CommonContent.REQUEST_CODE);
                    finish();
                } else {
                    if (isSubmit) {
                        ArrayList<Map> list = new ArrayList<>();
                        Map map = new HashMap();
                        map.put("key", "age");
                        map.put("answer", birthday);
                        list.add(map);
                        preferencesPresenter.requestUpdateUserInfo(list);
                    } else {
                        btnNext.setText(R.string.mbti_input_go_confirm);
                        tvAgeResult.setVisibility(View.VISIBLE);
                        isSubmit = true;
                        ivBack.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Cancel, backdrop and close all finish with the same result code used after a
            // successful change, so that code alone does not distinguish them.
            case com.jalritec.commonbase.R.id.tv_cancel:
            case R.id.layout_parent:
            case R.id.iv_close:
                setResult(CommonContent.REQUEST_CODE);
                finish();
                break;
            // Returns from the confirmation step to editing, undoing what the first next press
            // showed.
            case R.id.iv_back:
                isSubmit = false;
                btnNext.setText(R.string.invite_code_btn);
                tvAgeResult.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initTimePicker() {
        timePickerView = PickerUtils.initTimePickerWithDay(this,
                getString(R.string.common_cancel), null,
                getString(R.string.common_confirm), new boolean[]{true, true, true, false, false, false},
                (options1, date, options3, result) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    tvOne.setText(calendar.get(Calendar.YEAR) + "");
                    // Calendar months start at 0, so June gives 5 and the text becomes "6". The
                    // int addition runs before the string concatenation, and no zero padding is
                    // added, unlike the "06" taken from the incoming date.
                    tvTwo.setText(calendar.get(Calendar.MONTH) + 1 + "");
                    tvThree.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
                    // The picker's formatted result becomes the date that will be submitted and is
                    // also used to compute the displayed age.
                    birthday = result;
                    tvAgeResult.setText(result);
                    tvAge.setText(BaseUtils.getAge(result) + "");
                    tvAge.showNumberWithAnimation(BaseUtils.getAgeFromBirthTime(result), "%1$01.0f");
                });
        KeyboardUtils.hideSoftInput(this);
        timePickerView.show();
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean data) {
        // Shows the success panel and animation and marks isChangeSuccess so the next button now
        // closes. Hiding the back arrow keeps the user from returning to the edit step.
        layoutSuccess.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
        btnNext.setText(R.string.question_completed);
        isChangeSuccess = true;
        ivBack.setVisibility(View.GONE);
    }

    @Override
    public void updateUserInfoError(Object userInfoBean) {
        L.showErrorToast(userInfoBean);
    }

}
