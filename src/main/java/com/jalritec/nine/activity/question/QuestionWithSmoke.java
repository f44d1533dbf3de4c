/*
 * Collects two answers, either during registration or from an edit screen: how often the user
 * smokes (three choices) and a yes/no smokePreference. Two int fields hold the selections, with -1
 * meaning nothing has been chosen yet. Each tap updates a field and restyles its group through
 * checkChange or changeIsImportant. Both of those end in checkCanClick, which enables next only
 * once both answers are set. Next sends both answers as key/answer maps. On success, edit mode
 * returns a result and closes; otherwise QuestionWithAstrology opens.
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

public class QuestionWithSmoke extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.iv_frequently)
    ImageView ivFrequently;
    @BindView(R.id.tv_frequently)
    TextView tvFrequently;
    @BindView(R.id.iv_sometimes)
    ImageView ivSometimes;
    @BindView(R.id.tv_sometimes)
    TextView tvSometimes;
    @BindView(R.id.iv_never)
    ImageView ivNever;
    @BindView(R.id.tv_never)
    TextView tvNever;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * Starts at -1 (unanswered). In edit mode getSmokePos may set it to 0 when the incoming extra
     * is null or unrecognised.
     */
    private int isSmoke = -1;//1 经常抽  2 偶尔    3 从不抽
    private String smoke;
    private String smokePreference;
    /**
     * Starts at -1. In edit mode it is always set to 0 or 1 from the smokePreference extra.
     */
    private int isImportant = -1;//0 是   1 否
    /**
     * Read from the IS_FORM_EDIT extra. It controls prefilling and what happens after a successful
     * save.
     */
    private boolean isFromEdit;

    @Override
    protected void initLayout(Bundle b) {
        setContentView(R.layout.activity_question_smoke);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() throws Exception {
        // Saves this page's route as the last registration page on each initialisation, including
        // in edit mode.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithSmoke");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        smoke = getIntent().getStringExtra("smoke");
        smokePreference = getIntent().getStringExtra("smokePreference");
        if (isFromEdit) {
            // An unknown smoke value yields 0. checkChange styles no option for 0, yet 0 is above
            // -1, so checkCanClick treats the answer as given and getSmoke(0) would send "".
            isSmoke = getSmokePos(smoke);
            checkChange();
            // Any value other than "yes", including null, is treated as "no", so edit mode always
            // has the second answer set.
            if ("yes".equals(smokePreference)) {
                isImportant = 0;
            }else {
                isImportant = 1;
            }
            changeIsImportant();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.close, R.id.iv_frequently, R.id.tv_frequently, R.id.iv_sometimes, R.id.tv_sometimes,
            R.id.iv_never, R.id.tv_never, R.id.tv_tips, R.id.tv_yes, R.id.tv_no, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.iv_frequently:
            case R.id.tv_frequently:
                // Tapping the option that is already selected returns early and skips the restyle
                // and the checkCanClick call.
                if (isSmoke == 1) {
                    return;
                }
                isSmoke = 1;
                checkChange();
                break;
            case R.id.iv_sometimes:
            case R.id.tv_sometimes:
                if (isSmoke == 2) {
                    return;
                }
                isSmoke = 2;
                checkChange();
                break;
            case R.id.iv_never:
            case R.id.tv_never:
                if (isSmoke == 3) {
                    return;
                }
                isSmoke = 3;
                checkChange();
                break;
            case R.id.tv_no:
                if (isImportant == 1) {
                    return;
                }
                isImportant = 1;
                changeIsImportant();
                break;
            case R.id.tv_yes:
                if (isImportant == 0) {
                    return;
                }
                isImportant = 0;
                changeIsImportant();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
        }
    }

    /**
     * Value 0 highlights yes. Every other value, 1 in practice, highlights no. The selected button
     * gets the 00c4cc background and text colour, and the other gets white with dark text.
     */
    private void changeIsImportant() {
        if (isImportant == 0) {
            tvYes.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvNo.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvYes.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            tvNo.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else {
            tvYes.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvNo.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvYes.setTextColor(getResources().getColor(R.color.res_color_17191C));
            tvNo.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        // Rechecked after every style change so that the next button tracks both answers.
        checkCanClick();
    }

    /**
     * 抽烟情况发生改变，变更ui
     */
    private void checkChange() {
        // Exactly one of the three options is highlighted for values 1 to 3. Any other value
        // leaves the current styling untouched but still runs checkCanClick.
        if (isSmoke == 1) {
            ivFrequently.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvFrequently.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            ivSometimes.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvSometimes.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivNever.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvNever.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (isSmoke == 2) {
            ivFrequently.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvFrequently.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivSometimes.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvSometimes.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            ivNever.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvNever.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (isSmoke == 3) {
            ivFrequently.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvFrequently.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivSometimes.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvSometimes.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivNever.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvNever.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        checkCanClick();
    }

    /**
     * 完成输入
     */
    private void requestInfo() {
        // Sends two maps in order, smokePreference then smoke. The preference answer is "yes" only
        // when isImportant is 0, so anything else becomes "no".
        ArrayList<Map> infos = new ArrayList<>();
        Map preference = new HashMap();
        preference.put("key", "smokePreference");
        preference.put("answer", isImportant == 0 ? "yes" : "no");
        infos.add(preference);
        Map smoke = new HashMap();
        smoke.put("key", "smoke");
        smoke.put("answer", getSmoke(isSmoke));
        infos.add(smoke);
        preferencesPresenter.requestUpdateUserInfo(infos);
    }

    /**
     * Inverse of getSmoke. "frequently", "sometimes" and "never" map to 1, 2 and 3; null or any
     * other string maps to 0.
     */
    private int getSmokePos(String smoke) {
        int sex = 0;
        if (smoke == null) {
            return sex;
        }
        switch (smoke) {
            case "frequently":
                sex = 1;
                break;
            case "sometimes":
                sex = 2;
                break;
            case "never":
                sex = 3;
                break;
        }
        return sex;
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // In edit mode, returns CommonContent.REQUEST_CODE as the result code and closes.
        // Otherwise it moves on without finishing, leaving this screen on the back stack.
        if (isFromEdit) {
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            startActivity(new Intent(this, QuestionWithAstrology.class));
        }
    }

    @Override
    public void updateUserInfoError(Object errorMsg) {
        // Only shows a toast; both selections stay, so the user can tap next again.
        L.showErrorToast(errorMsg);
    }

    public void checkCanClick() {
        // Both answers must be at least 0. For example, isSmoke 2 with isImportant -1 keeps the
        // button disabled, and isSmoke 0 with isImportant 1 enables it.
        if (isImportant <= -1 || isSmoke <= -1) {
            btnNext.setSmartClickable(false);
        } else {
            btnNext.setSmartClickable(true);
        }
    }

    /**
     * Maps 1, 2 and 3 to "frequently", "sometimes" and "never"; any other code, including -1 and
     * 0, gives "".
     */
    private String getSmoke(int position) {
        String sex = "";
        switch (position) {
            case 1:
                sex = "frequently";
                break;
            case 2:
                sex = "sometimes";
                break;
            case 3:
                sex = "never";
                break;
        }
        return sex;
    }
}
