/*
 * Eighth MBTI question page, with two choices. Tapping the top or bottom text records 0 or 1 in
 * isTop, restyles both texts through CheckUtils and enables the next button. Next sends a one-item
 * list with key "MBTIQ8" and answer "A" or "B" to the presenter. On success it opens QuestionNine
 * and passes the edit flag on. On failure it hides the loading indicator and shows a toast.
 * Outside edit mode the page stores its route as the last registration page.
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

/**
 * @describe MBTI测试之第8页
 */
public class QuestionEight extends BaseActivity implements IPreferencesContract.IPreferencesView {

    /**
     * The injected presenter sends the answer and reports back through updateUserInfoSuccess or
     * updateUserInfoError.
     */
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    @BindView(R.id.tv_top)
    TextView             tvTop;
    @BindView(R.id.tv_bottom)
    TextView             tvBottom;
    @BindView(R.id.btn_next)
    SmartLoadingView     btnNext;
    @BindView(R.id.tv_progress)
    TextView             tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar          progressBar;

    /**
     * -1 means no choice yet, 0 means the top text and 1 means the bottom text.
     */
    private int     isTop     = -1;  //根据改值判断是否是点击的tvTop
    private boolean isFromEdit;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_mbti_eight);
    }

    @Override
    protected void initViews() {
        tvTop.setText(getString(R.string.mbti_question_eight_top));
        tvBottom.setText(getString(R.string.mbti_question_eight_bottom));
    }

    @Override
    protected void initData() throws Exception {
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);

        if (!isFromEdit) {
            // Saves this route so registration can return to this question. Edit mode skips this
            // step and leaves the saved value unchanged.
            MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionEight");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_top, R.id.tv_bottom, R.id.btn_next, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top:
                // Tapping the choice that is already selected changes nothing.
                if (isTop == 0) return;
                isTop = 0;
                CheckUtils.changeIsSelectedTopWithTextColor(this, true, tvTop, tvBottom);
                checkCanClick();
                break;
            case R.id.tv_bottom:
                if (isTop == 1) return;
                isTop = 1;
                CheckUtils.changeIsSelectedTopWithTextColor(this, false, tvTop, tvBottom);
                checkCanClick();
                break;
            case R.id.btn_next:
                // Sends the answer that is currently recorded in isTop.
                requestInfo();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 上传信息
     */
    private void requestInfo() {
        showLoading();
        // The presenter takes a list of key/answer maps. Here it holds a single entry, for example
        // {key=MBTIQ8, answer=A} after a top tap.
        ArrayList<Map> list = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("key", "MBTIQ8");
        // Only 0 gives "A"; any other value, including -1, gives "B".
        params.put("answer", isTop == 0 ? "A" : "B");
        list.add(params);
        preferencesPresenter.requestUpdateUserInfo(list);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        // Hides the loading indicator before moving on. This page is not finished, so back returns
        // to it.
        hideLoading();
        Intent intent = new Intent(this, QuestionNine.class);
        // The edit flag is passed forward so the next question also skips the registration-page
        // bookkeeping.
        if (isFromEdit) {
            intent.putExtra(CommonContent.IS_FORM_EDIT, true);
        }
        startActivity(intent);
    }

    @Override
    public void updateUserInfoError(Object error) {
        hideLoading();
        // L.showErrorToast presents the presenter's error object. The user stays on this page and
        // can retry.
        L.showErrorToast(error);
    }

    /**
     * 检验是否可点击
     */
    private void checkCanClick() {
        // Next becomes clickable only once isTop is 0 or 1.
        if (isTop > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }
}
