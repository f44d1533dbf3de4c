/*
 * Shows and edits the user's match preferences: age range, distance, expanded matching, and a set
 * of question answers that are locked without the advanced filter. AuthorizePresenter loads the
 * user record into getUserInfoSuccess, which stores it in userInfoBeanNow and sets the labels,
 * slider positions and lock icons from it. A load runs in initData, in onResume, and when a result
 * with request code 100 comes back. Slider and switch changes are written back at once, as
 * key/answer maps sent through PreferencesPresenter. Question rows open a question screen with the
 * current answers as extras, and most rows first pass a membership check; the save buttons only
 * show a confirmation popup before closing.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.question.QuestionConsumeAlcohol;
import com.jalritec.nine.activity.question.QuestionWithAnnualSalary;
import com.jalritec.nine.activity.question.QuestionWithAstrology;
import com.jalritec.nine.activity.question.QuestionWithEducation;
import com.jalritec.nine.activity.question.QuestionWithHeight;
import com.jalritec.nine.activity.question.QuestionWithHopeGender;
import com.jalritec.nine.activity.question.QuestionWithLookingFor;
import com.jalritec.nine.activity.question.QuestionWithSmoke;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.SavePreferenceSuccessPopup;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: load results arrive in getUserInfoSuccess/getUserInfoError,
 * and write results arrive in updateUserInfoSuccess/updateUserInfoError.
 */
public class UserPreferenceSettingActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView, IPreferencesContract.IPreferencesView {

    /**
     * Sends preference updates as lists of maps, each with a "key" and an "answer" entry; its
     * callbacks only hide the loading indicator or show an error.
     */
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    private String memberId;
    /**
     * Read from the launching intent, defaulting to false; saveInfo uses it to decide whether
     * closing the screen also posts a refresh event.
     */
    private boolean isFromDailyNine;

    /**
     * Loads the full user record; every successful load replaces userInfoBeanNow and redraws the
     * screen.
     */
    @InjectPresenter
    AuthorizePresenter presenter;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_user_gender)
    TextView tvUserGender;

    @BindView(R.id.tv_user_horoscope)
    TextView tvUserHoroscope;

    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;

    @BindView(R.id.tv_user_looking_for)
    TextView tvLookingFor;

    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;

    @BindView(R.id.tv_user_annual_salary)
    TextView tvUserAnnualSalary;

    @BindView(R.id.tv_user_smoke)
    TextView tvUserSmoke;

    @BindView(R.id.tv_user_drink)
    TextView tvUserDrink;

    @BindView(R.id.tv_user_age)
    TextView tvUserAge;

    @BindView(R.id.tv_user_distance)
    TextView tvUserDistance;

    /**
     * Both thumbs hold an offset from 18, from 0 to 32, so 0 stands for age 18 and 32 for 50,
     * which is shown as ">50".
     */
    @BindView(R.id.age_seek_bar)
    RangeSeekBar ageSeekBar;

    /**
     * Progress is the distance in km. Progress 0 is labelled "<5km", and the other values are
     * labelled with the number itself.
     */
    @BindView(R.id.distance_seek_bar)
    SeekBar distanceSeekBar;

    /**
     * Mirrors the record's expandMatching flag. Clicks on the matching row toggle it by hand in
     * onViewClicked.
     */
    @BindView(R.id.btn_hide_setting)
    SwitchButton hideSetting;

    @BindView(R.id.expirationTime)
    TextView expirationTime;

    @BindView(R.id.iv_rank_lock)
    ImageView ivRakLock;

    @BindView(R.id.iv_mbti_lock)
    ImageView ivMbtiLock;

    @BindView(R.id.iv_looking_lock)
    ImageView ivLookingLock;

    @BindView(R.id.iv_height_lock)
    ImageView ivHeightLock;

    @BindView(R.id.iv_horoscope_lock)
    ImageView ivHoroscopeLock;

    @BindView(R.id.iv_edu_lock)
    ImageView ivEduLock;

    @BindView(R.id.iv_salary_lock)
    ImageView ivSalaryLock;

    @BindView(R.id.iv_alcohol_lock)
    ImageView ivAlcoholLock;

    @BindView(R.id.iv_smoke_lock)
    ImageView ivSmokeLock;

    @BindView(R.id.iv_change_0)
    ImageView ivChange0;

    @BindView(R.id.iv_change_1)
    ImageView ivChange1;

    @BindView(R.id.iv_change_4)
    ImageView ivChange4;

    @BindView(R.id.iv_change_5)
    ImageView ivChange5;

    @BindView(R.id.iv_change_6)
    ImageView ivChange6;

    /**
     * The most recently loaded record. It is read by the click handlers and by checkMember, and
     * stays null until the first successful load.
     */
    private UserInfoBean userInfoBeanNow;

    /**
     * Created on the first save and reused afterwards; saveInfo swaps its confirm listener on
     * every call.
     */
    private SavePreferenceSuccessPopup savePreferenceSuccessPopup;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_preference_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, for example after a question
        // screen or the membership popup closes, so the labels and locks match the server.
        presenter.requestGetUserInfo();
    }

    @Override
    protected void initViews() {
        // 年龄区间
        ageSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The two thumb values are shifted by 18 to build the label. Both ends at the top
                // give "18 - >50", both at zero give "18", and both at 32 give "50 - >50".
                if (leftValue == 0 && rightValue == 32) {
                    tvUserAge.setText("18 - >50");
                } else if (leftValue == 0 && rightValue == 0) {
                    tvUserAge.setText("18");
                } else if (leftValue == 32 && rightValue == 32) {
                    tvUserAge.setText("50 - >50");
                } else {
                    // Example: thumbs at 4.3 and 12 round to 4 and 12, which gives "22 - 30". The
                    // parsing in getUserInfoSuccess relies on this two-digit "NN - NN" form.
                    tvUserAge.setText(Math.round(leftValue) + 18 + " - " + (Math.round(rightValue) + 18));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The age is written only when a thumb is released, not while it moves. The label
                // text itself becomes the stored answer.
                ArrayList<Map> updateUserInfoList = new ArrayList<>();
                Map ageMap = new HashMap();
                ageMap.put("key", "agePreference");
                ageMap.put("answer", tvUserAge.getText().toString());
                updateUserInfoList.add(ageMap);
                showLoading();
                preferencesPresenter.requestUpdateUserInfo(updateUserInfoList);
            }
        });

        // 距离
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 37 gives "<37km" and progress 100 gives "<100km".
                // getUserInfoSuccess strips "<" and "km" to restore the number.
                if (progress == 0) {
                    tvUserDistance.setText("<5km");
                } else if (progress == 100) {
                    tvUserDistance.setText("<100km");
                } else {
                    tvUserDistance.setText("<" + progress + "km");
                }
                // An update request is sent on every progress change, whether it comes from
                // dragging or from the setProgress calls in getUserInfoSuccess. Unlike the age
                // slider, no loading indicator is shown here.
                ArrayList<Map> distanceUserInfoList = new ArrayList<>();
                Map disMap = new HashMap();
                disMap.put("key", "locationPreference");
                disMap.put("answer", tvUserDistance.getText().toString());
                distanceUserInfoList.add(disMap);
                preferencesPresenter.requestUpdateUserInfo(distanceUserInfoList);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() throws Exception {
        showLoading();
        memberId = getIntent().getStringExtra("memberId");
        // A missing extra leaves the flag false, so saving just closes the screen without posting
        // a refresh event.
        isFromDailyNine = getIntent().getBooleanExtra("isFromDailyNine", false);
        presenter.requestGetUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定ButterKnife
        ButterKnife.bind(this);
    }

    @OnClick({2131296864, 2131297319, 2131297314, 2131297316, 2131297320, 2131297318, 2131297315, 2131297317,
            2131297337, 2131297322, 2131297327, 2131297326, 2131298400, 2131297261, 2131297226, 2131297325})
    public void onViewClicked(View view) {
        Intent intent;
        // Every row but back, save and the matching switch reads userInfoBeanNow, which is set
        // only in getUserInfoSuccess, so nothing opens until a record has loaded.
        if (userInfoBeanNow == null && view.getId() != 2131296864 && view.getId() != R.id.tv_save
                && view.getId() != R.id.layout_user_info_top) {
            return;
        }
        // Apart from the first case, the cases match R.id constants. A view only reaches this
        // method if its id is also in the @OnClick list above.
        switch (view.getId()) {
            case 2131296864:
                saveInfo();
                break;
            case R.id.tv_save:
                saveInfo();
                break;
            case R.id.layout_user_gender:
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithHopeGender.class);
                // The cases below read userInfoBeanNow; the check above lets them run only after a
                // completed load.
                intent.putExtra("gender", userInfoBeanNow.getData().getGenderPreference());
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_mbti:
                // The event is recorded before the membership check, so the tap is logged even
                // when the popup opens instead of the screen.
                BuriedPointUtils.buriedPoint("M_mbti");
                if(!checkMember("M_mbtiP")){
                    return;
                }
                startActivity(new Intent(UserPreferenceSettingActivity.this, MBTIPreferenceChooseActivity.class));
                break;
            case R.id.layout_mbti_center:
                if(!checkMember("M_mbtiP")){
                    return;
                }
                startActivity(new Intent(UserPreferenceSettingActivity.this, MbtiCenterActivity.class));
                break;
            case R.id.layout_rank:
                if(!checkMember("M_heightP")){
                    return;
                }
                startActivity(new Intent(UserPreferenceSettingActivity.this, PreferenceRankingActivity.class));
                break;
            case R.id.layout_user_horoscope:
                BuriedPointUtils.buriedPoint("M_horo");
                if(!checkMember("M_horoP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithAstrology.class);
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                intent.putExtra("horoscope", userInfoBeanNow.getData().getHoroscope());
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_height:
                BuriedPointUtils.buriedPoint("M_height");
                if(!checkMember("M_heightP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithHeight.class);
                intent.putExtra("height", userInfoBeanNow.getData().getHeight());
                intent.putExtra("heightPreference", userInfoBeanNow.getData().getHeightPreference());
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_looking_for:
                if(!checkMember("M_heightP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithLookingFor.class);
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                intent.putExtra("expect", userInfoBeanNow.getData().getExpect());
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_education:
                BuriedPointUtils.buriedPoint("M_edu");
                if(!checkMember("M_eduP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithEducation.class);
                intent.putExtra("education", userInfoBeanNow.getData().getEducation());
                intent.putExtra("educationPreference", userInfoBeanNow.getData().getEducationPreference());
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_annual_salary:
                BuriedPointUtils.buriedPoint("M_salary");
                if(!checkMember("M_salaryP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithAnnualSalary.class);
                intent.putExtra("salary", userInfoBeanNow.getData().getSalary());
                intent.putExtra("salaryPreference", userInfoBeanNow.getData().getSalaryPreference());
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_smoke:
                if(!checkMember("M_heightP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionWithSmoke.class);
                intent.putExtra("smoke", userInfoBeanNow.getData().getSmoke());
                intent.putExtra("smokePreference", userInfoBeanNow.getData().getSmokePreference());
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            case R.id.layout_user_drink:
                if(!checkMember("M_heightP")){
                    return;
                }
                intent = new Intent(UserPreferenceSettingActivity.this, QuestionConsumeAlcohol.class);
                intent.putExtra("alcohol", userInfoBeanNow.getData().getAlcohol());
                intent.putExtra("alcoholPreference", userInfoBeanNow.getData().getAlcoholPreference());
                intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                startActivityForResult(intent, CommonContent.REQUEST_CODE);
                break;
            // The switch is flipped locally before the request is sent, and the new state is sent
            // as a boolean answer. If the update fails, the switch is not reverted.
            case R.id.layout_user_info_top:
                showLoading();
                ArrayList<Map> updateUserInfoList = new ArrayList<>();
                Map hideSettingMap = new HashMap();
                hideSettingMap.put("key", "expandMatching");
                // Example: if the switch is on, false is sent and the switch turns off; if it is
                // off, true is sent and it turns on.
                if (hideSetting.isChecked()) {
                    hideSettingMap.put("answer", false);
                    hideSetting.setChecked(false);
                } else {
                    hideSettingMap.put("answer", true);
                    hideSetting.setChecked(true);
                }
                updateUserInfoList.add(hideSettingMap);
                preferencesPresenter.requestUpdateUserInfo(updateUserInfoList);
                break;

        }
    }

    private void saveInfo() {
        // Creating the popup lazily means repeated save taps reuse one instance rather than
        // stacking popups.
        if (savePreferenceSuccessPopup == null) {
            savePreferenceSuccessPopup = new SavePreferenceSuccessPopup(this);
        }
        if (isFromDailyNine) {
            // Posting "forceRefresh" on the default EventBus before finishing lets subscribers
            // reload when the user returns to where they came from.
            savePreferenceSuccessPopup.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("forceRefresh");
                    savePreferenceSuccessPopup.dismiss();
                    finish();
                }
            });
        } else {
            // setUIChange is called only on this path, before the listener is set and the popup is
            // shown.
            savePreferenceSuccessPopup.setUIChange();
            savePreferenceSuccessPopup.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePreferenceSuccessPopup.dismiss();
                    finish();
                }
            });
        }
        savePreferenceSuccessPopup.showPopupWindow();
    }

    /**
     * Gates the locked rows on the record's advanced-filter flag. Without the flag, it opens the
     * common popup with the filter type and returns false, and the caller returns before opening
     * anything. It dereferences userInfoBeanNow, so it relies on the null check in onViewClicked.
     */
    private boolean checkMember(String type){
        if(userInfoBeanNow.getData().isAdvancedFilter()){
            return true;
        }else {
            Intent intent = new Intent(this, ByCrayonCommonPopup.class);
            intent.putExtra("type", CommonContent.CRAYON_FILTER);
            startActivity(intent);
            return false;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean users) {
        // Stored before anything else, so the click handlers see the new record even if a later
        // step throws.
        userInfoBeanNow = users;
        // 距离
        tvUserDistance.setText(users.getData().getLocationPreference());

        // setChecked on the switch only updates the visual state; nothing is sent back to the
        // server here.
        hideSetting.setChecked(users.getData().isExpandMatching());

        // 是否== 会员
        lockFilter(users.getData().isAdvancedFilter(), users.getData().getAdvancedFilterExpireAt());

        // 年龄
        String agePreference = users.getData().getAgePreference();
        // Example: "22 - 30" sets the label, and its first two characters (22) and last two (30)
        // give offsets 4 and 12. "18 - >50" ends in "50" and gives 32. An empty value, "18" or "18
        // - 18" resets both thumbs to 0.
        if (!TextUtils.isEmpty(users.getData().getAgePreference())
                && !users.getData().getAgePreference().equals("18")
                && !users.getData().getAgePreference().equals("18 - 18")) {
            tvUserAge.setText(agePreference);
            ageSeekBar.setProgress(Integer.parseInt(users.getData().getAgePreference().trim().substring(0, 2)) - 18, Integer.parseInt(users.getData().getAgePreference().trim().substring(agePreference.length() - 2)) - 18);
        } else {
            ageSeekBar.setProgressLeft(0);
            ageSeekBar.setProgressRight(0);
            tvUserAge.setText("18");
        }

        // 距离
        if (!TextUtils.isEmpty(users.getData().getLocationPreference()) && !users.getData().getLocationPreference().equals("<5km")) {
            String tempDistance = users.getData().getLocationPreference();
            tempDistance = tempDistance.replace("<", "");
            tempDistance = tempDistance.replace("km", "");
            distanceSeekBar.setProgress(Integer.parseInt(tempDistance));
        } else {
            distanceSeekBar.setProgress(0);
            tvUserDistance.setText("<5km");
        }

        // 期望性别展示
        switch (users.getData().getGenderPreference()) {
            case "male":
                tvUserGender.setText(R.string.question_gender_male);
                break;
            case "female":
                tvUserGender.setText(R.string.question_gender_female);
                break;
            case "everyone":
                tvUserGender.setText(R.string.question_height_every_one_anwser);
                break;
        }

        // 期望身高展示
        switch (users.getData().getHeightPreference()) {
            case "shorter":
                tvUserHeight.setText(R.string.question_height_shorter);
                break;
            case "taller":
                tvUserHeight.setText(R.string.question_height_taller);
                break;
            case "any":
                tvUserHeight.setText(R.string.question_height_every_one_anwser);
                break;
        }

        // 交友目的展示
        switch (users.getData().getExpect()) {
            case "friends":
                tvLookingFor.setText(getString(R.string.question_with_look_for_tv_1));
                break;
            case "any":
                tvLookingFor.setText(getString(R.string.question_with_look_for_tv_2));
                break;
            case "relationship":
                tvLookingFor.setText(getString(R.string.question_with_look_for_tv_3));
                break;
        }

        // 学历
        if (users.getData().getEducationPreference()
                .equals("yes")) {
            tvUserEducation.setText(R.string.question_important_anwser);
        } else {
            tvUserEducation.setText(R.string.question_not_important_anwser);
        }

        // 收入
        switch (users.getData().getSalaryPreference()) {
            case "less":
                tvUserAnnualSalary.setText(R.string.question_annual_salary_less_than_me_anwser);
                break;
            case "more":
                tvUserAnnualSalary.setText(R.string.question_annual_salary_more_than_me_anwser);
                break;
            case "doesn't matter":
                tvUserAnnualSalary.setText(R.string.question_annual_salary_do_not_mind_anwser);
                break;
        }

        // 吸烟展示
        if (users.getData().getSmokePreference() != null) {
            if (users.getData().getSmokePreference()
                    .equals("yes")) {
                tvUserSmoke.setText(R.string.question_important_anwser);
            } else {
                tvUserSmoke.setText(R.string.question_not_important_anwser);
            }
        } else {
            tvUserSmoke.setText(R.string.question_not_important_anwser);
        }

        // 饮酒展示
        if (users.getData().getAlcoholPreference() != null) {
            if (users.getData().getAlcoholPreference()
                    .equals("yes")) {
                tvUserDrink.setText(R.string.question_important_anwser);
            } else {
                tvUserDrink.setText(R.string.question_not_important_anwser);
            }
        } else {
            tvUserDrink.setText(R.string.question_not_important_anwser);
        }

        // Hiding the loading indicator is the last step, after every label has been set.
        hideLoading();
    }

    @Override
    public void getUserInfoError(Object tag) {
        // Errors keep the last loaded record and labels, and only a toast is shown.
        L.showErrorToast(tag);
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求回调
        if (requestCode == 100) {
            presenter.requestGetUserInfo();
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean users) {
        // A successful write does not refresh userInfoBeanNow. The next reload, from onResume or a
        // returning result, brings the stored record up to date.
        hideLoading();
    }

    @Override
    public void updateUserInfoError(Object tag) {
        hideLoading();
        L.showErrorToast(tag);
    }

    private void lockFilter(boolean filter, String expireStr) {
        // Without the advanced filter, the answer labels and expiry text are hidden and a lock
        // icon is shown on each locked row. With it, the reverse happens and the expiry date is
        // shown.
        if (!filter) {
            expirationTime.setVisibility(View.GONE);
            tvLookingFor.setVisibility(View.GONE);
            tvUserHeight.setVisibility(View.GONE);
            tvUserHoroscope.setVisibility(View.GONE);
            tvUserEducation.setVisibility(View.GONE);
            tvUserAnnualSalary.setVisibility(View.GONE);
            tvUserDrink.setVisibility(View.GONE);
            tvUserSmoke.setVisibility(View.GONE);
            ivRakLock.setVisibility(View.VISIBLE);
            ivMbtiLock.setVisibility(View.VISIBLE);
            ivLookingLock.setVisibility(View.VISIBLE);
            ivHeightLock.setVisibility(View.VISIBLE);
            ivHoroscopeLock.setVisibility(View.VISIBLE);
            ivEduLock.setVisibility(View.VISIBLE);
            ivSalaryLock.setVisibility(View.VISIBLE);
            ivAlcoholLock.setVisibility(View.VISIBLE);
            ivSmokeLock.setVisibility(View.VISIBLE);
        } else {
            // expireStr is parsed as a millisecond timestamp. A Chinese locale gets year-first
            // Chinese text, and every other locale gets English text with the day first.
            String language = getResources().getConfiguration().locale.getLanguage();
            if (language.endsWith("zh")) {
                expirationTime.setText("高级过滤器将于 " + convertTimestampToDateString(Long.parseLong(expireStr), "yyyy-MM-dd") + "到期");
            } else {
                expirationTime.setText("Premium Filters active until " + convertTimestampToDateString(Long.parseLong(expireStr), "dd-MM-yyyy"));
            }
            expirationTime.setVisibility(View.VISIBLE);
            tvLookingFor.setVisibility(View.VISIBLE);
            tvUserHeight.setVisibility(View.VISIBLE);
            tvUserHoroscope.setVisibility(View.VISIBLE);
            tvUserEducation.setVisibility(View.VISIBLE);
            tvUserAnnualSalary.setVisibility(View.VISIBLE);
            tvUserDrink.setVisibility(View.VISIBLE);
            tvUserSmoke.setVisibility(View.VISIBLE);
            ivRakLock.setVisibility(View.GONE);
            ivMbtiLock.setVisibility(View.GONE);
            ivLookingLock.setVisibility(View.GONE);
            ivHeightLock.setVisibility(View.GONE);
            ivHoroscopeLock.setVisibility(View.GONE);
            ivEduLock.setVisibility(View.GONE);
            ivSalaryLock.setVisibility(View.GONE);
            ivAlcoholLock.setVisibility(View.GONE);
            ivSmokeLock.setVisibility(View.GONE);
        }
    }

    // 按 GMT+08:00 格式化时间戳
    public static String  convertTimestampToDateString(long timestamp, String DateFormat) {
        // A new formatter is built on each call. Example: the format "dd-MM-yyyy" yields a
        // day-month-year string computed in that fixed zone, whatever the device's own zone is.
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        Date date = new Date(timestamp);
        return sdf.format(date);
    }
}
