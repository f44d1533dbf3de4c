/*
 * Collects a free-text self-description during the question flow and saves it through
 * PreferencesPresenter as one key/answer entry with key "selfDescription". A text watcher enables
 * the next button only while the input has visible characters and at least 20 characters in total.
 * Tapping next sends the entry, and the presenter answers through updateUserInfoSuccess or
 * updateUserInfoError. In edit mode, signalled by the IS_FORM_EDIT extra, the screen is prefilled
 * from the "name" and "text" extras. A successful save then returns a result and closes, instead
 * of moving on to QuestionWithDescribeYourself.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.RequestErrorBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionWithInfo extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.tv_input)
    EditText tvInput;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Read in initData from the IS_FORM_EDIT extra, defaulting to false; it decides both the
     * prefill and where a successful save leads.
     */
    private boolean isFromEdit;
    private String name;
    private String text;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_info);
    }

    @Override
    protected void initViews() {
        // String concatenation turns a missing "name" extra into the literal text null in the
        // title.
        tvTitle.setText(getIntent().getStringExtra("name") + " " + getString(R.string.question_describe_yourself_is));
        tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both tests must pass to enable the button: the trimmed text must be non-empty
                // and the untrimmed length at least 20. For example, 20 spaces fail the first test
                // and "hello" fails the second. Three spaces followed by 17 letters pass, because
                // the spaces count toward the length.
                if (StringUtils.isEmpty(s.toString().trim()) || s.toString().length() < 20) {
                    btnNext.setSmartClickable(false);

                } else {
                    btnNext.setSmartClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // Stores this screen's route under the last-registration-page key in MMKV each time data
        // is initialised.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithInfo");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        name = getIntent().getStringExtra("name");
        text = getIntent().getStringExtra("text");
        if (isFromEdit) {
            tvTitle.setText(name + " " + getString(R.string.question_describe_yourself_is));
            // setText fires the text watcher, so prefilled text is measured against the same
            // 20-character rule.
            tvInput.setText(text);
            btnNext.setClickable(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.finish, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                requestInfo();
                break;
            case R.id.finish:
                finish();
                break;
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // In edit mode the caller receives CommonContent.REQUEST_CODE as the result code and this
        // screen closes; otherwise the flow continues to the next question.
        if (isFromEdit) {
            setResult(CommonContent.REQUEST_CODE);
            this.finish();
        } else {
            startActivity(new Intent(this, QuestionWithDescribeYourself.class));
        }

    }

    @Override
    public void updateUserInfoError(Object info) {
        // The error object is parsed as JSON. The message "black list word" gets its own toast;
        // other errors get the generic error toast.
        RequestErrorBean requestErrorBean = new Gson().fromJson(info.toString(), RequestErrorBean.class);
        if (!TextUtils.isEmpty(requestErrorBean.getError().getMessage()) && requestErrorBean.getError().getMessage().equals("black list word")) {
            CustomToast.showToast(StringUtils.getString(R.string.question_label_skills_black_list), false);
        } else {
            L.showErrorToast(info);
        }
    }

    /**
     * Wraps the input in a one-element list of maps, {key: "selfDescription", answer: text},
     * sending a null Editable as an empty answer; no loading indicator is shown while the request
     * runs.
     */
    private void requestInfo() {
        ArrayList<Map> maps = new ArrayList<>();
        Map<String, Object> map = new HashMap();
        map.put("key", "selfDescription");
        map.put("answer", (tvInput.getText() == null ? "" : tvInput.getText().toString()));
        maps.add(map);
        preferencesPresenter.requestUpdateUserInfo(maps);
    }
}
