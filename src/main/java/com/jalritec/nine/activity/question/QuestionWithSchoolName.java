/*
 * Lets the user enter a school name during registration or from an edit screen, and saves it
 * through the preferences presenter. The text watcher enables the next button only while the
 * trimmed input is non-empty. Tapping next sends a single key/answer pair. On success there are
 * two paths. In edit mode the screen returns a result and closes. Otherwise it keeps the returned
 * nickname and asks the user-info presenter for input status, whose callback opens the next
 * registration screen.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.activity.kt.NewRegistrationPage;
import com.jalritec.nine.bean.InputStatusBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.contract.IUserInfoContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.mvp.presenter.UserInfoPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithSchoolName extends BaseActivity implements IPreferencesContract.IPreferencesView, IUserInfoContract.IUserInfoView {
    @BindView(R.id.tv_school_name)
    EditText tvSchoolName;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Read from the IS_FORM_EDIT intent extra, defaulting to false. It decides whether the input
     * is prefilled and whether a successful save closes the screen or continues the flow.
     */
    private boolean isFormEdit;
    private String school;
    @InjectPresenter
    UserInfoPresenter userInfoPresenter;
    /**
     * Set only on the non-edit path, from the update response's nickname. It is passed on as the
     * "name" extra because getInputStatusSuccess receives nothing but the status.
     */
    private String userName;

    @Override
    protected void initLayout(Bundle b) {
        setContentView(R.layout.activity_question_school_name);
    }

    @Override
    protected void initViews() {
        tvSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input such as "   " becomes "" and keeps the
                // button disabled.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btnNext.setSmartClickable(true);
                } else {
                    btnNext.setSmartClickable(false);
                }
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // Records this page's route under LAST_REGISTRATION_PAGE each time data is initialised,
        // including in edit mode.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithSchoolName");
        isFormEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        school = getIntent().getStringExtra("school");
        // The incoming "school" extra is shown only in edit mode; a fresh registration starts with
        // an empty field.
        if (isFormEdit) {
            tvSchoolName.setText(school);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // QuestionWithSchoolName_ViewBinding, which looks views up in the window's decor view, so
        // the layout must already be set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.close, R.id.btn_next, R.id.layout_input_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
            case R.id.layout_input_age:
                // Tapping the surrounding layout only dismisses the soft keyboard; it changes no
                // state.
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * 完成输入
     */
    private void requestInfo() {
        // The loading state started here is cleared by hideLoading in both updateUserInfoSuccess
        // and updateUserInfoError.
        showLoading();
        ArrayList<Map> infos = new ArrayList<>();
        Map nameInfo = new HashMap();
        nameInfo.put("key", "school");
        // The payload is a list holding one map, {key: "school", answer: trimmed text}; a null
        // Editable is sent as "".
        nameInfo.put("answer", tvSchoolName.getText() == null ? "" : tvSchoolName.getText().toString().trim());
        infos.add(nameInfo);
        preferencesPresenter.requestUpdateUserInfo(infos);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        if (isFormEdit) {
            // Uses CommonContent.REQUEST_CODE as the result code so the calling edit screen can
            // react, then closes this screen.
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            userName = userInfoBean.getData().getNickName();
            //进入用户信息补充流程
            userInfoPresenter.getInputStatus();
        }
    }

    @Override
    public void updateUserInfoError(Object errorMsg) {
        hideLoading();
        // Only the loading state is cleared, so the entered text stays and the user can tap next
        // again.
        L.showErrorToast(errorMsg);
    }

    @Override
    public void getInputStatusSuccess(InputStatusBean inputStatusBean) {
        // If MBTI is already entered, the flow goes to NewRegistrationPage, otherwise to
        // MbtiInputActivity; both receive userName. This activity is not finished, so it stays on
        // the back stack.
        if (inputStatusBean.getData().getInputMBTI()) {
            Intent intent = new Intent(this, NewRegistrationPage.class);
            intent.putExtra("name", userName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MbtiInputActivity.class);
            intent.putExtra("name", userName);
            startActivity(intent);
        }
    }
}
