/*
 * Shows the seventh two-choice MBTI question, lets the user choose the top or bottom statement,
 * and saves that choice through PreferencesPresenter before opening QuestionEight. A tap on an
 * option sets isTop, restyles the pair through CheckUtils and enables btnNext. btnNext sends a
 * one-entry answer list, and the result comes back through updateUserInfoSuccess or
 * updateUserInfoError. An edit flag from the launching Intent controls whether this route is
 * stored as the last registration page and is forwarded to QuestionEight.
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

public class QuestionSeven extends BaseActivity implements IPreferencesContract.IPreferencesView {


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

    /**
     * -1 before any choice, 0 for tvTop, 1 for tvBottom; requestInfo sends 0 as answer A and 1 as
     * answer B.
     */
    private int isTop = -1; //是否选择了上面的选项
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Set from IS_FORM_EDIT in initData and forwarded to QuestionEight when true.
     */
    private boolean isFromEdit;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_mbti_seven);
    }

    @Override
    protected void initViews() {
        tvTop.setText(getString(R.string.mbti_question_seven_top));
        tvBottom.setText(getString(R.string.mbti_question_seven_bottom));
    }

    @Override
    protected void initData() throws Exception {
        Intent intent = getIntent();
        isFromEdit = intent.getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        // The route is written to MMKV under LAST_REGISTRATION_PAGE only outside edit mode.
        if (!isFromEdit) {
            MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionSeven");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the click handler are bound once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_top, R.id.tv_bottom, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                // Re-tapping the current choice returns early, with no restyle and no button
                // check.
                if (isTop == 1) {
                    return;
                }
                isTop = 1;
                // false marks the bottom option as selected; the views are always passed top
                // first.
                CheckUtils.changeIsSelectedTopWithTextColor(this, false, tvTop, tvBottom);
                checkCanClick();
                break;
            case R.id.tv_top:
                if (isTop == 0) {
                    return;
                }
                isTop = 0;
                CheckUtils.changeIsSelectedTopWithTextColor(this, true, tvTop, tvBottom);
                checkCanClick();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void requestInfo() {
        // Loading is shown here and hidden again in both presenter callbacks.
        showLoading();
        // Example: tapping tvBottom sets isTop to 1, so the list holds one map {key=MBTIQ7,
        // answer=B}.
        ArrayList<Map> arrayList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("key", "MBTIQ7");
        map.put("answer", isTop == 0 ? "A" : "B");
        arrayList.add(map);
        preferencesPresenter.requestUpdateUserInfo(arrayList);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // Opens QuestionEight with IS_FORM_EDIT only when it is true; this activity is not
        // finished, so back returns here.
        Intent intent = new Intent(this, QuestionEight.class);
        if (isFromEdit) {
            intent.putExtra(CommonContent.IS_FORM_EDIT, true);
        }
        startActivity(intent);

    }

    @Override
    public void updateUserInfoError(Object response) {
        // Hides the loading state and shows the response as a toast through L; isTop is kept, so
        // btnNext can be tapped again.
        hideLoading();
        L.showErrorToast(response);
    }

    private void checkCanClick() {
        // Enables btnNext for 0 or 1 and disables it for -1.
        if (isTop > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }
}
