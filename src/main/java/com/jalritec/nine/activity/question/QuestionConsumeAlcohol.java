/*
 * Asks how often the user drinks and a yes/no follow-up, then saves both answers through the
 * presenter. Two int fields hold the answers, with -1 meaning unanswered. Taps set them, and
 * checkChange or changeIsImportant restyles the options. Both restyle methods end in
 * checkCanClick, which turns Next on only when both answers are set. Next turns the answers into
 * key/answer maps via getAlcohol and sends them to the presenter. The success callback returns to
 * the caller in edit mode and otherwise opens QuestionWithSmoke. In edit mode, initData first
 * restores both answers from the intent extras.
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

public class QuestionConsumeAlcohol extends BaseActivity implements IPreferencesContract.IPreferencesView {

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

    /**
     * Receives the update request from requestInfo and reports back through updateUserInfoSuccess
     * or updateUserInfoError.
     */
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * Starts at -1, so a new screen has nothing selected and Next stays off until an option is
     * tapped.
     */
    private int isConsumeAlcohol = -1;//是否喝酒 1 频繁  2 有时  3 从不
    private int isImportant = -1;//是否在意 0 重视 1 不重视

    /**
     * Chooses both whether initData restores answers from extras and what happens after a
     * successful save.
     */
    private boolean isFromEdit;
    private String alcoholPreference;
    private String alcohol;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_consume_alcohol);
    }

    @Override
    protected void initData() throws Exception {
        // Stores this screen's path under the last-registration-page key in MMKV each time
        // initData runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/QuestionConsumeAlcohol");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        alcoholPreference = getIntent().getStringExtra("alcoholPreference");
        alcohol = getIntent().getStringExtra("alcohol");
        if (isFromEdit) {
            // An unknown or missing "alcohol" extra gives -1, so checkChange matches no branch and
            // leaves the options as the layout drew them.
            isConsumeAlcohol = getAlcoholPos(alcohol);
            checkChange();
            // Any value other than "yes", including a missing one, is treated as "no" (1).
            if ("yes".equals(alcoholPreference)) {
                isImportant = 0;
            } else {
                isImportant = 1;
            }
            // Always runs in edit mode, so the follow-up is always shown answered there, and Next
            // turns on only if the alcohol extra was recognised.
            changeIsImportant();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // QuestionConsumeAlcohol_ViewBinding; the views are null until this call returns.
        ButterKnife.bind(this);
    }


    /**
     * Each option's image and text share one case, so tapping either selects it; tv_tips is bound
     * but reaches the default branch and changes nothing.
     */
    @OnClick({R.id.iv_no, R.id.tv_frequently, R.id.iv_frequently, R.id.tv_sometimes, R.id.iv_sometimes, R.id.tv_never, R.id.iv_never, R.id.tv_tips, R.id.tv_yes, R.id.tv_no, R.id.btn_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_no:
                finish();
                break;
            case R.id.tv_frequently:
            case R.id.iv_frequently:
                // Tapping the option that is already chosen returns early and skips the restyle
                // and the button check.
                if (isConsumeAlcohol == 1) {
                    return;
                }
                isConsumeAlcohol = 1;
                checkChange();
                break;
            case R.id.tv_sometimes:
            case R.id.iv_sometimes:
                if (isConsumeAlcohol == 2) {
                    return;
                }
                isConsumeAlcohol = 2;
                checkChange();
                break;
            case R.id.tv_never:
            case R.id.iv_never:
                if (isConsumeAlcohol == 3) {
                    return;
                }
                isConsumeAlcohol = 3;
                checkChange();
                break;
            case R.id.tv_yes:
                if (isImportant == 0) {
                    return;
                }
                isImportant = 0;
                changeIsImportant();
                break;
            case R.id.tv_no:
                if (isImportant == 1) {
                    return;
                }
                isImportant = 1;
                changeIsImportant();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
            default:
                break;
        }
    }


    private void requestInfo() {
        // Sends one map per question, each with a "key" naming the field and an "answer" string,
        // in the order alcohol then alcoholPreference.
        ArrayList<Map> params = new ArrayList<>();
        Map map1 = new HashMap();
        map1.put("key", "alcohol");
        // For example, isConsumeAlcohol 2 is sent as "sometimes"; -1 would be sent as an empty
        // string.
        map1.put("answer", getAlcohol(isConsumeAlcohol));
        params.add(map1);

        Map map2 = new HashMap();
        map2.put("key", "alcoholPreference");
        // Only 0 maps to "yes"; 1, and -1 as well, map to "no".
        map2.put("answer", isImportant == 0 ? "yes" : "no");
        params.add(map2);

        preferencesPresenter.requestUpdateUserInfo(params);
    }


    /**
     * Inverse of getAlcohol. Any other string, or null, returns -1, which the screen treats as
     * unanswered.
     */
    private int getAlcoholPos(String alcohol) {
        int pos = -1;
        if (alcohol == null) {
            return pos;
        }
        switch (alcohol) {
            case "frequently":
                pos = 1;
                break;
            case "sometimes":
                pos = 2;
                break;
            case "never":
                pos = 3;
                break;
            default:
                break;
        }
        return pos;
    }

    /**
     * Maps the option codes 1, 2 and 3 to "frequently", "sometimes" and "never", the same strings
     * getAlcoholPos reads back. Any other code gives an empty string.
     */
    private String getAlcohol(int pos) {
        String alcohol = "";
        switch (pos) {
            case 1:
                alcohol = "frequently";
                break;
            case 2:
                alcohol = "sometimes";
                break;
            case 3:
                alcohol = "never";
                break;
            default:
                break;
        }
        return alcohol;
    }

    /**
     * The chosen answer gets the shape_00c4cc_15 background and the 00C4CC text colour, and the
     * other gets the white background and dark text. Any value other than 0, including -1,
     * highlights "no".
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
        checkCanClick();
    }

    /**
     * Highlights exactly one of the three options. For -1 or any other value outside 1 to 3, no
     * branch runs and the views keep their current styling.
     */
    private void checkChange() {
        if (isConsumeAlcohol == 1) {
            ivFrequently.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvFrequently.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            ivSometimes.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvSometimes.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivNever.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvNever.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (isConsumeAlcohol == 2) {
            ivFrequently.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvFrequently.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivSometimes.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvSometimes.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            ivNever.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvNever.setTextColor(getResources().getColor(R.color.res_color_17191C));

        } else if (isConsumeAlcohol == 3) {
            ivFrequently.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvFrequently.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivSometimes.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvSometimes.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivNever.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvNever.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

        }
        checkCanClick();
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        if (isFromEdit) {
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            startActivity(new Intent(this, QuestionWithSmoke.class));
        }
    }

    @Override
    public void updateUserInfoError(Object error) {
        // Leaves both answers and the button state unchanged, so the user can tap Next again.
        L.showErrorToast(error);
    }

    /**
     * For example, isConsumeAlcohol 3 with isImportant -1 passes false, and the button turns on
     * only after yes or no is tapped.
     */
    public void checkCanClick() {
        if (isConsumeAlcohol > -1 && isImportant > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }
}
