/*
 * Shows the sixth MBTI question as two tappable choices and saves the picked one to the user's
 * profile. A tap on either choice stores it in isTop, restyles the pair through CheckUtils and
 * updates Next through checkCanClick. Next sends a one-entry list keyed MBTIQ6 to
 * PreferencesPresenter. The success callback opens QuestionSeven, and the error callback leaves
 * the user on this page. The isFromEdit flag, read from the starting intent, decides whether this
 * page is saved as the last registration step and is passed on to QuestionSeven.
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

public class QuestionSix extends BaseActivity implements IPreferencesContract.IPreferencesView {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Selected choice: -1 before any tap, 0 for tv_left and 1 for tv_right; requestInfo maps 0 to
     * answer A and any other value to B.
     */
    private int isTop = -1;
    /**
     * True only when the starting intent carries IS_FORM_EDIT as true; an absent extra reads as
     * false.
     */
    private boolean isFromEdit;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_mbti_six);
    }

    @Override
    protected void initViews() {
        tvLeft.setText(getString(R.string.mbti_question_six_top));
        tvRight.setText(getString(R.string.mbti_question_six_bottom));
    }

    @Override
    protected void initData() throws Exception {
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        // Only the normal flow records this page as the resume point, so opening the question with
        // IS_FORM_EDIT leaves the stored page unchanged.
        if (!isFromEdit)
            MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/QuestionSix");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // QuestionSix_ViewBinding, whose required lookups fail if the layout does not hold those
        // ids.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_back,R.id.tv_left,R.id.tv_right,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_left:
                // Tapping the already selected choice returns early, skipping the restyle and the
                // Next check.
                if (isTop == 0){
                    return;
                }
                isTop = 0;
                // true marks tvLeft as the selected one of the pair; the tv_right branch passes
                // false for the opposite state.
                CheckUtils.changeIsSelectedTopWithTextColor(this,true,tvLeft,tvRight);
                checkCanClick();
                break;
            case R.id.tv_right:
                if (isTop == 1){
                    return;
                }
                isTop = 1;
                CheckUtils.changeIsSelectedTopWithTextColor(this,false,tvLeft,tvRight);
                checkCanClick();
                break;
            case R.id.btn_next:
                // Sends the current isTop as it stands; checkCanClick enables Next once a choice
                // has been made.
                requestInfo();
                break;
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean data) {
        // This activity is not finished before starting QuestionSeven, so it stays in the back
        // stack with isTop still set.
        hideLoading();
        Intent intent = new Intent(this, QuestionSeven.class);
        // Edit mode is forwarded only when set; otherwise the extra is simply left out.
        if (isFromEdit) intent.putExtra(CommonContent.IS_FORM_EDIT,true);
        startActivity(intent);
    }

    @Override
    public void updateUserInfoError(Object error) {
        // On failure isTop keeps its value, so pressing Next again resends the same answer.
        hideLoading();
        L.showErrorToast(error);
    }

    /**
     * Builds a list holding one map of key and answer; with isTop = 1 the map is {key=MBTIQ6,
     * answer=B}.
     */
    private void requestInfo(){
        // Paired with hideLoading in both presenter callbacks, whichever one runs.
        showLoading();
        ArrayList<Map> userInfos = new ArrayList<>();
        Map map = new HashMap();
        map.put("key","MBTIQ6");
        map.put("answer",isTop == 0?"A":"B");
        userInfos.add(map);
        preferencesPresenter.requestUpdateUserInfo(userInfos);
    }

    private void checkCanClick(){
        // Any held choice (0 or 1) enables Next; -1 disables it.
        if (isTop > -1){
            btnNext.setSmartClickable(true);
        }else {
            btnNext.setSmartClickable(false);
        }

    }

}
