/*
 * Shows one two-option question, keeps the user's pick and sends it to the server through the
 * injected presenter, then opens the result screen once the update succeeds. ButterKnife fills the
 * view fields and sends taps on the close icon, both options and the next button to onViewClicked.
 * The pick lives in isTop and checkCanClick turns on the next button from it. The presenter
 * reports back through updateUserInfoSuccess or updateUserInfoError, and both hide the loading
 * state that requestInfo shows.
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

public class QuestionTwelve extends BaseActivity implements IPreferencesContract.IPreferencesView {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Read once in initData; it decides whether this page's route is saved and whether the result
     * screen gets the isAgainTest flag.
     */
    private boolean isFromEdit; // 判断是否是来自user页面的编辑性格还是注册流程

    /*选项值从 0-1:
    0 判定问句第一个形容词；
    1 判定问句第二个形容词*/
    private int isTop = -1;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_mbti_twelve);
    }

    @Override
    protected void initViews() {
        // The two options are the first and second phrases of the question, loaded from string
        // resources.
        tvLeft.setText(getString(R.string.mbti_question_twelve_top));
        tvRight.setText(getString(R.string.mbti_question_twelve_bottom));
    }

    @Override
    protected void initData() throws Exception {
        // The extra defaults to false when absent, so a plain launch is treated as the
        // registration flow.
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        if (!isFromEdit) {
            // Only the registration flow saves this route string, so an edit session leaves the
            // stored registration page unchanged.
            MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionTwelve");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already set; it assigns the @BindView fields and attaches the
        // handlers listed in @OnClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_left:
                // Tapping the option that is already selected returns early, so styles and button
                // state are not refreshed again.
                if (isTop == 0) {
                    return;
                }
                isTop = 0;
                // True marks the left option as chosen and false the right, matching isTop 0 and
                // 1.
                CheckUtils.changeIsSelectedTopWithTextColor(this, true, tvLeft, tvRight);
                checkCanClick();
                break;
            case R.id.tv_right:
                if (isTop == 1) {
                    return;
                }
                isTop = 1;
                CheckUtils.changeIsSelectedTopWithTextColor(this, false, tvLeft, tvRight);
                checkCanClick();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
        }
    }


    /**
     * Sends a one-element list holding a map with key MBTIQ12; isTop 0 gives answer A and 1 gives
     * B, so picking the right option sends key MBTIQ12 with answer B.
     */
    private void requestInfo() {
        showLoading();
        ArrayList<Map> list = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("key", "MBTIQ12");
        map1.put("answer", isTop == 0 ? "A" : "B");
        list.add(map1);
        preferencesPresenter.requestUpdateUserInfo(list);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        hideLoading();
        // The response carries the user id, which is stored before leaving this page.
        MmkvUtils.put(CommonContent.USER_ID, bean.getData().getId());
        Intent intent = new Intent(this, MbtiResultActivity.class);
        // The result screen receives the MBTI value from the response; isAgainTest is added only
        // on the edit path.
        intent.putExtra("mbti", bean.getData().getMBTI());
        if (isFromEdit) {
            intent.putExtra("isAgainTest", true);
        }
        startActivity(intent);
    }

    @Override
    public void updateUserInfoError(Object msg) {
        hideLoading();
        L.showErrorToast(msg);
    }


    private void checkCanClick() {
        // Any value above -1 means one of the two options has been picked.
        if (isTop > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }


}
