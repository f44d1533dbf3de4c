/*
 * Collects an email address and saves it to the user profile. The next button is clickable only
 * while the trimmed field is non-empty. Pressing it sends a one-entry list of key/answer maps to
 * PreferencesPresenter. On success the flow moves to AgeActivity. On failure the error is parsed
 * as JSON into RequestErrorBean, and its message is shown as a toast when present. Tapping the
 * surrounding layout hides the keyboard.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.RequestErrorBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PageInputEmailActivity extends BaseActivity implements IPreferencesContract.IPreferencesView, View.OnClickListener {

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_email);
    }

    @Override
    protected void initViews() {
        setTextWatch(etNickName);
    }

    @Override
    protected void initData() throws Exception {

    }

    /**
     * The listener checks etNickName's text whatever editText is passed in, so the button state
     * always follows that field.
     */
    private void setTextWatch(EditText editText) {
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Whitespace-only input counts as empty, so "   " leaves the button
                    // unclickable.
                    if (!TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                        btnNext.setSmartClickable(true);
                    } else {
                        btnNext.setSmartClickable(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean response) {
        hideLoading();
        startActivity(new Intent(this, AgeActivity.class));
    }

    @Override
    public void updateUserInfoError(Object error) {
        hideLoading();
        // The error's toString must be JSON matching RequestErrorBean; the toast appears only when
        // its message is non-empty.
        RequestErrorBean errorBean = new Gson().fromJson(error.toString(), RequestErrorBean.class);
        if (!TextUtils.isEmpty(errorBean.getError().getMessage())) {
            CustomToast.showToast(errorBean.getError().getMessage(), false);
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_back, R.id.layout_input_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_input_name:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // This check uses the untrimmed length; for empty text the field's hint is shown
                // as the toast.
                if (etNickName.getText().toString().length() == 0) {
                    CustomToast.showToast(etNickName.getHint().toString(), false);
                    return;
                }
                showLoading();
                // The request body is a list of key/answer pairs, here one pair: key "email" with
                // the typed text as answer.
                ArrayList<Map> list = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("key", "email");
                map.put("answer", etNickName.getText().toString());
                list.add(map);
                preferencesPresenter.requestUpdateUserInfo(list);
                break;
        }
    }
}
