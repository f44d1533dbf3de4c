/*
 * A single-choice question screen: tapping the top or bottom option stores 0 or 1 in isSelectTop,
 * restyles both options through changeIsTop, and lets checkCanClick enable Next. Pressing Next
 * builds a one-entry answer list under the key "priority" and passes it to the injected
 * PreferencesPresenter. The presenter answers through the IPreferencesView callbacks. Success
 * opens QuestionWithFocusMoreHope, and failure shows an error toast. initData records this
 * screen's route under the last-registration-page key.
 */
package com.jalritec.nine.activity.question;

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
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithFocusMore extends BaseActivity implements IPreferencesContract.IPreferencesView {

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
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;


    // -1: nothing selected, 0: top option, 1: bottom option
    int isSelectTop = -1;

    @Override
    protected void initViews() {


    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_focus_more);
    }

    @Override
    protected void initData() throws Exception {
        // Writes this screen's route string to MMKV under CommonContent.LAST_REGISTRATION_PAGE
        // each time initData runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithFocusMore");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and resolves QuestionWithFocusMore_ViewBinding, which assigns
        // the @BindView fields and wires the @OnClick ids. Any of those ids missing from the
        // current layout makes it throw.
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
                // Tapping the option that is already chosen returns early, so neither the restyle
                // nor the clickable check runs again.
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
     * Only 0 takes the first branch, and any other value restyles as the bottom choice. For
     * example, with isSelectTop 1, tvTop gets shape_ffffff_15 with res_color_17191C, and tvBottom
     * gets shape_00c4cc_15 with res_color_00C4CC.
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
        // Runs after every restyle, so the first choice is what turns Next on.
        checkCanClick();
    }


    /**
     * Both 0 and 1 pass the > -1 test, so either option enables Next, and only the initial -1
     * keeps it off.
     */
    private void checkCanClick() {
        if (isSelectTop > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }


    /**
     * Sends a single key/answer map. An isSelectTop of 0 maps to "Livinglife" and every other
     * value to "financialstability", so a bottom choice sends [{key: priority, answer:
     * financialstability}].
     */
    private void requestInfo() {
        ArrayList<Map> dates = new ArrayList<>();
        Map dateInfo = new HashMap<>();
        dateInfo.put("key", "priority");
        dateInfo.put("answer", isSelectTop == 0 ? "Livinglife" : "financialstability");
        dates.add(dateInfo);
        // The outcome comes back later through updateUserInfoSuccess or updateUserInfoError, not
        // as a return value.
        preferencesPresenter.requestUpdateUserInfo(dates);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        // Opens the next question without calling finish on this activity.
        startActivity(new Intent(this, QuestionWithFocusMoreHope.class));
    }

    @Override
    public void updateUserInfoError(Object error) {
        // Next stays clickable, so the user can try again after this message.
        L.showErrorToast(error);
    }
}
