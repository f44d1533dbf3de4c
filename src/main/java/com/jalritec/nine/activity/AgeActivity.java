/*
 * Registration step that collects the user's birth date with a year-month-day picker, shows the
 * resulting age, and sends the birth date to the server. Tapping the date row opens the picker.
 * Its confirm callback fills the three date TextViews, the age counter and the birthday field. The
 * next button proceeds only once that has happened and the age is at least 18. It then shows a
 * loading state and asks PreferencesPresenter to update user info, which answers through
 * updateUserInfoSuccess (opening the gender question with the nickname and age) or
 * updateUserInfoError.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.util.PickerUtils;
import com.jalritec.commonbase.widget.CountNumberView;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.question.QuestionWithGender;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AgeActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.tv_age)
    CountNumberView tvAge;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;

    /**
     * Replaced by a newly built picker on every tap of the date row.
     */
    private TimePickerView timePickerView;
    /**
     * Raw date string handed back by the picker; this string, not the computed age, is what gets
     * sent as the answer for the age key.
     */
    private String birthday;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_age);
    }

    @Override
    protected void initData() throws Exception {

    }

    @Override
    protected void initViews() {
        // Records this screen under the last-registration-page key in MMKV each time its views are
        // set up.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/AgeActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so the content view must already
        // be in place when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.layout_select_age,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_select_age:
                // 年龄选择
                initTimePicker();
                break;
            case R.id.btn_next:

                // tvOne is filled only by the picker callback, so an empty year means no date has
                // been confirmed yet.
                if (TextUtils.isEmpty(tvOne.getText().toString().trim())){
                    ToastUtils.showLong("请选择出生日期！");
                    return;
                }
                // Parses the age text shown by the counter: an age of 17 stops here with a toast,
                // while 18 passes on to the request.
                if (Integer.valueOf(tvAge.getText().toString()) < 18){
                    CustomToast.showToast("抱歉，您的年龄不满足最低年限", true);
                    return;
                }

                showLoading();
                // The update request takes a list of key/answer maps; here it holds a single entry
                // with key age and the raw birthday string as its answer.
                ArrayList<Map> list = new ArrayList<>();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("key", "age");
                hashMap.put("answer", birthday);
                list.add(hashMap);
                preferencesPresenter.requestUpdateUserInfo(list);

                break;
        }
    }


    /**
     * --年--月--日 选择弹窗
     */
    private void initTimePicker() {
        // The flags array enables only the year, month and day columns. In the callback, Calendar
        // months are zero-based, hence the +1: a date in March gives MONTH 2 and shows 3.
        timePickerView = PickerUtils.initTimePickerWithDay(this, getString(R.string.common_cancel), null, getString(R.string.common_confirm),
                new boolean[]{true, true, true, false, false, false}, (startDate, endDate, currentDate, originalCurrentDate) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    tvOne.setText(calendar.get(Calendar.YEAR)+"");
                    tvTwo.setText(calendar.get(Calendar.MONTH) + 1+"");
                    tvThree.setText(calendar.get(Calendar.DAY_OF_MONTH)+"");
                    birthday = originalCurrentDate;
                    // The text is set at once, then the counter animates to the value from
                    // getAgeFromBirthTime using a pattern that prints no decimals.
                    tvAge.setText(BaseUtils.getAge(originalCurrentDate)+"");
                    tvAge.showNumberWithAnimation(BaseUtils.getAgeFromBirthTime(originalCurrentDate), "%1$01.0f");
                });
        // 点击弹出选择控件时，强制把输入法隐藏
        KeyboardUtils.hideSoftInput(this);
        timePickerView.show();
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // The age extra is the counter's current text, passed as a string. This activity is not
        // finished here, so going back from the next screen returns to it.
        hideLoading();
        Intent intent = new Intent(this, QuestionWithGender.class);
        intent.putExtra("name",userInfoBean.getData().getNickName());
        intent.putExtra("age",tvAge.getText().toString());
        startActivity(intent);
    }

    @Override
    public void updateUserInfoError(Object obj) {
        hideLoading();
        L.showErrorToast(obj);
    }
}
