/*
 * Collects the nickname. The Next button is enabled only while the trimmed text is non-empty. A
 * tap sends a one-entry list of key/answer maps to PreferencesPresenter.requestUpdateUserInfo. The
 * presenter answers through updateUserInfoSuccess or updateUserInfoError, and both of them clear
 * the loading indicator that the tap showed. initData stores this screen's route as the last
 * registration page.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.question.ActivityHearUs;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * First profile step (route /home/InputNameActivity): saves the nickname under "nickName", then
 * opens ActivityHearUs.
 */
public class InputNameActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    private EditText etNickName;
    private SmartLoadingView btnNext;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_name);
    }

    @Override
    protected void initViews() {
        etNickName = $(R.id.et_nick_name);
        btnNext = $(R.id.btn_next);
        // Starts disabled, because the field starts empty.
        btnNext.setSmartClickable(false);
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so input made only of spaces keeps the button
                // disabled.
                btnNext.setSmartClickable(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnNext.setOnClickListener(v -> {
            showLoading();
            // The same payload shape as the question pages: a list with one map per field, holding
            // "key" and "answer".
            ArrayList<Map> list = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("key", "nickName");
            // The trimmed text is sent, so "  abc  " is saved as "abc".
            map.put("answer", etNickName.getText().toString().trim());
            list.add(map);
            preferencesPresenter.requestUpdateUserInfo(list);
        });
        $(R.id.iv_back).setOnClickListener(v -> finish());
        // A tap on the background layout hides the soft keyboard.
        $(R.id.layout_input_name).setOnClickListener(v -> KeyboardUtils.hideSoftInput(this));
    }

    @Override
    protected void initData() {
        // Written each time the data step runs, so an interrupted sign-up resumes at this screen.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/InputNameActivity");
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // This screen is not finished, so pressing back on the next step comes back here.
        ActivityHearUs.Companion.start(this);
    }

    @Override
    public void updateUserInfoError(Object error) {
        hideLoading();
        // The user stays on this screen with the typed name kept, ready to try again.
        L.showErrorToast(error);
    }
}
