/*
 * Shows one two-option question, keeps the pick in isTop and sends it through the injected
 * presenter, then moves on to QuestionThree when the update succeeds. ButterKnife fills the view
 * fields and routes taps on the close icon, both options and the next button to onViewClicked.
 * checkCanClick turns on the next button from the pick. The presenter answers through
 * updateUserInfoSuccess or updateUserInfoError, and both end the loading state started in
 * requestInfo.
 */
package com.jalritec.nine.activity.question.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.jalritec.nine.util.CheckUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionTwo extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /*选项值从 0-1:
    0 判定问句第一个形容词；
    1 判定问句第二个形容词*/
    private int isTop = -1;
    /**
     * Read once in initData and passed on to the next page, so an edit session stays an edit
     * session across the question pages.
     */
    private boolean isFromEdit;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_mbti_two);
    }

    @Override
    protected void initViews() {
        // The two options are the first and second phrases of the question, loaded from string
        // resources.
        tvTop.setText(getString(R.string.mbti_question_two_top));
        tvBottom.setText(getString(R.string.mbti_question_two_bottom));
    }

    @Override
    protected void initData() throws Exception {
        // A missing extra counts as false, which means the registration flow.
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        if (!isFromEdit){
            // Only the registration flow saves this route string as the last registration page.
            MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionTwo");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view already set; it fills the @BindView fields and attaches
        // the @OnClick handlers.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_top, R.id.tv_bottom, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_top:
                // Repeating the current choice returns early without restyling.
                if (isTop == 0) {
                    return;
                }
                isTop = 0;
                // True styles the top option as chosen and false the bottom, matching isTop 0 and
                // 1.
                CheckUtils.changeIsSelectedTopWithTextColor(this, true, tvTop, tvBottom);
                checkCanClick();
                break;
            case R.id.tv_bottom:
                if (isTop == 1) {
                    return;
                }
                isTop = 1;
                CheckUtils.changeIsSelectedTopWithTextColor(this, false, tvTop, tvBottom);
                checkCanClick();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
        }
    }


    /**
     * Builds a single map with key MBTIQ2 in a list; top (isTop 0) sends answer A and bottom sends
     * B.
     */
    private void requestInfo() {
        showLoading();
        ArrayList<Map> list = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("key", "MBTIQ2");
        map1.put("answer", isTop == 0 ? "A" : "B");
        list.add(map1);
        preferencesPresenter.requestUpdateUserInfo(list);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        hideLoading();
        Intent intent = new Intent(this, QuestionThree.class);
        if (isFromEdit) {
            // The edit flag is set on the next page only when this one was opened from edit, so
            // QuestionThree falls back to its own default otherwise.
            intent.putExtra(CommonContent.IS_FORM_EDIT, true);

        }
        startActivity(intent);

    }

    @Override
    public void updateUserInfoError(Object msg) {
        hideLoading();
        // The error object from the presenter is shown as a toast and the user stays on this
        // question.
        L.showErrorToast(msg);
    }


    private void checkCanClick() {
        // A value of 0 or 1 means a choice exists and the next button may be pressed.
        if (isTop > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }


}
