/*
 * A single-choice question screen that reuses the focus-more layout and retitles it in initViews,
 * setting a 45% progress and its own background image. Tapping the top or bottom option stores 0
 * or 1 in isSelectTop, restyles both options, and lets checkCanClick enable Next. Next sends one
 * answer under the key "priorityPreference" through the injected PreferencesPresenter. The success
 * callback opens QuestionWithSocial, and the error callback shows a toast. initData records this
 * screen's route as the last registration page.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithFocusMoreHope extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    // -1: nothing selected, 0: top option, 1: bottom option
    int isSelectTop = -1;

    @Override
    protected void initViews() {
        // The shared layout's title, progress and background are overwritten here. The "45%" label
        // and setProgress(45) are set separately, so changing one without the other leaves them
        // out of step.
        tvTitle.setText(getString(R.string.question_focus_more_hope_title));
        tvProgress.setText("45%");
        progressBar.setProgress(45);
        ivBg.setImageResource(R.mipmap.core_bg_5);
    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // This is the same layout resource as QuestionWithFocusMore. Every id this class binds,
        // including tv_title and iv_bg, must exist in it or the view binding throws.
        setContentView(R.layout.activity_question_focus_more);

    }

    @Override
    protected void initData() throws Exception {
        // Stores this screen's route under CommonContent.LAST_REGISTRATION_PAGE in MMKV whenever
        // initData runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithFocusMoreHope");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate. It looks up the ids in the window's content, so the
        // layout must already be set by then.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_bottom, R.id.tv_top, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                requestInfo();
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_top:
                // A repeat tap on the current choice returns before any restyling.
                if (isSelectTop == 0) {
                    return;
                }
                isSelectTop = 0;
                changeIsTop();
                break;

            case R.id.tv_bottom:
                if (isSelectTop == 1) {
                    return;
                }
                isSelectTop = 1;
                changeIsTop();
                break;
        }

    }

    /**
     * 0 marks the top option with shape_00c4cc_15 and res_color_00C4CC and resets the bottom one
     * to shape_ffffff_15 and res_color_17191C. Every other value swaps the two.
     */
    private void changeIsTop() {

        if (isSelectTop == 0) {
            tvTop.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvTop.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            tvBottom.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvBottom.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else {
            tvTop.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvTop.setTextColor(getResources().getColor(R.color.res_color_17191C));
            tvBottom.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvBottom.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        // Evaluated after each restyle, so Next becomes clickable with the first pick.
        checkCanClick();
    }


    /**
     * Same shape as the previous screen's request but under a different key. With isSelectTop 0
     * the list is [{key: priorityPreference, answer: Livinglife}], and any other value sends
     * "financialstability".
     */
    private void requestInfo() {
        ArrayList<Map> dates = new ArrayList<>();
        Map dateInfo = new HashMap<>();
        dateInfo.put("key", "priorityPreference");
        dateInfo.put("answer", isSelectTop == 0 ? "Livinglife" : "financialstability");
        dates.add(dateInfo);
        preferencesPresenter.requestUpdateUserInfo(dates);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        // Moves on to QuestionWithSocial and leaves this activity unfinished.
        startActivity(new Intent(this, QuestionWithSocial.class));
    }

    /**
     * -1 disables Next, while 0 or 1 enable it.
     */
    private void checkCanClick() {
        if (isSelectTop > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }

    @Override
    public void updateUserInfoError(Object error) {
        // Only a toast is shown. isSelectTop and Next's clickable state are left as they were, so
        // the same answer can be sent again.
        L.showErrorToast(error);
    }
}
