/*
 * Registration question screen where the user picks how they see themselves (serious or carefree)
 * and which of the two they prefer, then sends both answers. Taps arrive in onViewClicked, which
 * stores the choice in one of two int fields and calls a restyle method. Each restyle method ends
 * in checkCanClick, so the Next button is enabled only once both fields are set. Next builds a
 * two-entry list of key/answer maps and hands it to the preferences presenter. The presenter's
 * success callback opens the following question screen, and its error callback shows a toast.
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
import java.util.List;
import java.util.Map;

public class QuestionWithDescribeYourself extends BaseActivity implements IPreferencesContract.IPreferencesView {
    @BindView(R.id.iv_serious)
    ImageView ivSerious;
    @BindView(R.id.tv_serious)
    TextView tvSerious;
    @BindView(R.id.iv_carefree)
    ImageView ivCarefree;
    @BindView(R.id.tv_carefree)
    TextView tvCarefree;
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

    // 1 = serious, 2 = carefree, -1 = not chosen
    private int describeYourself = -1;
    // 0 = prefers serious (left), 1 = prefers carefree (right), -1 = not chosen
    private int isLeft = -1;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_describe_yourself);
    }

    @Override
    protected void initViews() {
        // The left and right labels reuse the serious and carefree strings, so tv_left means
        // preferring serious (isLeft 0) and tv_right means preferring carefree (isLeft 1).
        tvLeft.setText(getString(R.string.question_describe_yourself_serious));
        tvRight.setText(getString(R.string.question_describe_yourself_carefree));
    }

    @Override
    protected void initData() throws Exception {
        // Saves this screen's route under LAST_REGISTRATION_PAGE each time data is initialised,
        // replacing whatever route was stored before.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithDescribeYourself");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the bound views in this activity's window, so the content view must
        // already be set here; a required id that cannot be found makes binding throw.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_back, R.id.iv_serious, R.id.tv_serious, R.id.tv_left, R.id.tv_right, R.id.iv_carefree, R.id.tv_carefree, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_serious:
            case R.id.tv_serious:
                // Tapping the option that is already chosen returns early, which skips a redundant
                // restyle and clickability check.
                if (describeYourself == 1) return;
                describeYourself = 1;
                checkChange();
                break;
            case R.id.iv_carefree:
            case R.id.tv_carefree:
                if (describeYourself == 2) return;
                describeYourself = 2;
                checkChange();
                break;
            case R.id.tv_left:
                // Here isLeft is only ever set to 0 or 1, so once the user picks a side it never
                // goes back to -1.
                if (isLeft == 0) return;
                isLeft = 0;
                changeIsLeft();
                break;
            case R.id.tv_right:
                if (isLeft == 1) return;
                isLeft = 1;
                changeIsLeft();
                break;
            case R.id.btn_next:
                // No selection check happens here; an unanswered screen is held back only by the
                // clickable state that checkCanClick gives the button.
                requestInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen option with the 00C4CC shape and text colour and resets the other
     * option to the white shape and 17191C text; while describeYourself is still -1 neither branch
     * runs and both keep their default look.
     */
    private void checkChange() {
        if (describeYourself == 1) {
            ivSerious.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvSerious.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            ivCarefree.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvCarefree.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (describeYourself == 2) {
            ivSerious.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvSerious.setTextColor(getResources().getColor(R.color.res_color_17191C));
            ivCarefree.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvCarefree.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        checkCanClick();
    }

    private void changeIsLeft() {
        if (isLeft == 0) {
            tvLeft.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvLeft.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            tvRight.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvRight.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else {
            tvLeft.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvLeft.setTextColor(getResources().getColor(R.color.res_color_17191C));
            tvRight.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvRight.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        checkCanClick();
    }

    private void checkCanClick() {
        // For example, describeYourself 2 with isLeft -1 keeps Next disabled; after a tap on
        // tv_left sets isLeft to 0, Next becomes clickable.
        if (isLeft <= -1 || describeYourself <= -1) {
            btnNext.setSmartClickable(false);
        } else {
            btnNext.setSmartClickable(true);
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // Opens the next question without finishing this screen, so going back returns here with
        // both choices still shown.
        startActivity(new Intent(QuestionWithDescribeYourself.this, QuestionWithFocusMore.class));
    }

    @Override
    public void updateUserInfoError(Object e) {
        // The chosen answers stay as they are, so the user can tap Next again after the toast.
        L.showErrorToast(e);
    }

    private void requestInfo() {
        ArrayList<Map> list = new ArrayList<>();
        Map<String, String> describeYourSelf = new HashMap<>();
        describeYourSelf.put("key", "seriousness");
        // Any value other than 1 becomes "carefree", so describeYourself 2 sends "carefree"; the
        // clickable gate in checkCanClick is what stops an unanswered -1 from reaching this point.
        describeYourSelf.put("answer", describeYourself == 1 ? "serious" : "carefree");
        list.add(describeYourSelf);
        Map<String, String> importantItem = new HashMap<>();
        importantItem.put("key", "seriousnessPreference");
        // isLeft 0 sends "serious" and isLeft 1 sends "carefree".
        importantItem.put("answer", isLeft == 0 ? "serious" : "carefree");
        list.add(importantItem);
        // The list holds the seriousness entry first and the seriousnessPreference entry second.
        preferencesPresenter.requestUpdateUserInfo(list);
    }
}
