/*
 * A free-text question page whose layout, answer key and next page come from the constructor.
 * Subclasses pass them through the three-argument constructor, and the public no-argument one uses
 * the "work" values. Next sends the trimmed text under the key through PreferencesPresenter. On
 * success it opens the next page with the nickname as an extra. Skip opens the next page without
 * saving and without that extra. Every layout passed in must contain btn_next, tv_work and the
 * other ids listed in @OnClick, because the bindings need them all.
 */
package com.jalritec.nine.activity.question;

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

/**
 * 行业: asks where the user works and saves it under "work", then opens QuestionConsumeAlcohol;
 * skip moves on without saving. QuestionWithSuperPower, QuestionWithFeelInLife and
 * QuestionWithSocial are this free-text page with their own layout, key and next page.
 */
public class QuestionWithWork extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    /**
     * The field is an EditText bound to the id tv_work.
     */
    @BindView(R.id.tv_work)
    EditText etWork;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * These are final and set in the constructor. Android creates an activity through its
     * no-argument constructor, so each subclass needs a public no-argument constructor that calls
     * the three-argument one.
     */
    private final int layout;
    private final String key;
    private final Class<?> next;

    public QuestionWithWork() {
        this(R.layout.activity_question_work, "work", QuestionConsumeAlcohol.class);
    }

    /**
     * Package-private, so only classes in this package can reuse the page with other values.
     */
    QuestionWithWork(int layout, String key, Class<?> next) {
        this.layout = layout;
        this.key = key;
        this.next = next;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The constructor has already run, so the subclass's layout is the one inflated.
        setContentView(layout);
    }

    @Override
    protected void initViews() {
        // Starts disabled and is enabled only once the trimmed text is non-empty, so input made
        // only of spaces cannot be sent.
        btnNext.setSmartClickable(false);
        etWork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnNext.setSmartClickable(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // Each page of this form resumes at its own route, "/home/" + its class name.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/" + getClass().getSimpleName());
    }

    /**
     * All four ids must exist in every layout this class inflates. layout_input_age works as a
     * background tap area that hides the keyboard.
     */
    @OnClick({R.id.btn_next, R.id.back, R.id.layout_input_age, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_input_age:
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_skip:
                // Skip neither finishes this page nor adds the "name" extra, so the next page
                // opens without a nickname.
                startActivity(new Intent(this, next));
                break;
            case R.id.btn_next:
                showLoading();
                // The payload has a different key in each subclass. QuestionWithSocial, for
                // example, sends key "social" with the trimmed text as answer.
                ArrayList<Map> list = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("key", key);
                map.put("answer", etWork.getText().toString().trim());
                list.add(map);
                preferencesPresenter.requestUpdateUserInfo(list);
                break;
        }
    }

    /**
     * The page is not finished after a save, so pressing back returns to it with the text still in
     * place.
     */
    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // QuestionWithInfo titles itself with the nickname.
        startActivity(new Intent(this, next).putExtra("name", userInfoBean.getData().getNickName()));
    }

    @Override
    public void updateUserInfoError(Object error) {
        // The user stays on this page with the text kept, so Next can be tapped again.
        hideLoading();
        L.showErrorToast(error);
    }
}
