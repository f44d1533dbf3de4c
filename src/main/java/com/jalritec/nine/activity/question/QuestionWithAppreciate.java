/*
 * Runs the intelligence step of the questionnaire, asking for the user's own type (logical, social
 * or artistic) in a top row of image and text tiles and their preferred type in a bottom row. Taps
 * set typeTop or typeBottom to 1 to 3, restyle the matching row and enable Next only when both
 * rows have a choice. Next sends the two choices as "intelligence" and "intelligencePreference"
 * through PreferencesPresenter, and a successful update opens QuestionOne.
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
import com.jalritec.nine.activity.question.mbti.QuestionOne;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;
import com.jalritec.nine.util.CheckUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 智能
 */
public class QuestionWithAppreciate extends BaseActivity implements IPreferencesContract.IPreferencesView {
    /**
     * Next button; checkCanClick enables it only when both rows are answered.
     */
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_logical)
    ImageView ivLogical;
    @BindView(R.id.tv_logical)
    TextView tvLogical;
    @BindView(R.id.iv_social)
    ImageView ivSocial;
    @BindView(R.id.tv_social)
    TextView tvSocial;
    @BindView(R.id.iv_artistic)
    ImageView ivArtistic;
    @BindView(R.id.tv_artistic)
    TextView tvArtistic;
    @BindView(R.id.bottom_logical)
    TextView bottomLogical;
    @BindView(R.id.bottom_social)
    TextView bottomSocial;
    @BindView(R.id.bottom_artistic)
    TextView bottomArtistic;


    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * Selections for the top and bottom rows: 1 logical, 2 social, 3 artistic, -1 until tapped.
     */
    private int typeTop = -1;
    private int typeBottom = -1;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_appreciate);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {
        // Stores this page's route under LAST_REGISTRATION_PAGE each time the page's data is set
        // up.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithAppreciate");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The image and the text of each top tile share a case, so tapping either one selects the same
     * type.
     */
    @OnClick({R.id.btn_back, R.id.iv_logical, R.id.tv_logical, R.id.iv_social, R.id.tv_social, R.id.iv_artistic, R.id.tv_artistic, R.id.bottom_logical, R.id.bottom_social, R.id.bottom_artistic, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logical:
            case R.id.tv_logical:
                // Reselecting the current top choice returns before any restyling.
                if (typeTop == 1) {
                    return;
                }
                typeTop = 1;
                checkChange();
                break;
            case R.id.iv_social:
            case R.id.tv_social:
                if (typeTop == 2) {
                    return;
                }
                typeTop = 2;
                checkChange();
                break;
            case R.id.iv_artistic:
            case R.id.tv_artistic:
                if (typeTop == 3) {
                    return;
                }
                typeTop = 3;
                checkChange();
                break;
            case R.id.bottom_logical:
                if (typeBottom == 1) {
                    return;
                }
                typeBottom = 1;
                // Bottom-row styling is handed to CheckUtils with the chosen index and the three
                // bottom views in logical, social, artistic order, matching indexes 1 to 3.
                CheckUtils.checkChangeHopeThree(this, 1, bottomLogical, bottomSocial, bottomArtistic);
                checkCanClick();
                break;
            case R.id.bottom_social:
                if (typeBottom == 2) {
                    return;
                }
                typeBottom = 2;
                CheckUtils.checkChangeHopeThree(this, 2, bottomLogical, bottomSocial, bottomArtistic);
                checkCanClick();
                break;
            case R.id.bottom_artistic:
                if (typeBottom == 3) {
                    return;
                }
                typeBottom = 3;
                CheckUtils.checkChangeHopeThree(this, 3, bottomLogical, bottomSocial, bottomArtistic);
                checkCanClick();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
        }
    }

    /**
     * Gives the selected top tile the teal background, selected image and teal text, and gives the
     * other two the white background, default image and dark text. A typeTop of -1 matches no
     * branch and changes no styles.
     */
    private void checkChange() {
        if (typeTop == 1) {
            ivLogical.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            ivLogical.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_logical_a44_selected));
            tvLogical.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            ivSocial.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            ivSocial.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_social_default));
            tvSocial.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivArtistic.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            ivArtistic.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_artistic_a44_default));
            tvArtistic.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (typeTop == 2) {
            ivLogical.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            ivLogical.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_logical_a44_default));
            tvLogical.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivSocial.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            ivSocial.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_social_selected));
            tvSocial.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            ivArtistic.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            ivArtistic.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_artistic_a44_default));
            tvArtistic.setTextColor(getResources().getColor(R.color.res_color_17191C));

        } else if (typeTop == 3) {
            ivLogical.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            ivLogical.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_logical_a44_default));
            tvLogical.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivSocial.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            ivSocial.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_social_default));
            tvSocial.setTextColor(getResources().getColor(R.color.res_color_17191C));

            ivArtistic.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            ivArtistic.setImageDrawable(getResources().getDrawable(R.mipmap.question_img_artistic_a44_selected));
            tvArtistic.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        // Rechecked after every top change, because Next depends on both rows.
        checkCanClick();
    }

    /**
     * Builds two key/answer maps with the same type-to-string mapping for both rows; for example,
     * typeTop 2 with typeBottom 3 sends "social" and "artistic".
     */
    private void requestInfo() {

        ArrayList<Map> list = new ArrayList<>();

        Map mapItem = new HashMap();
        mapItem.put("key", "intelligence");
        mapItem.put("answer", getIntelligence(typeTop));
        list.add(mapItem);

        Map mapItemSon = new HashMap();
        mapItemSon.put("key", "intelligencePreference");
        mapItemSon.put("answer", getIntelligence(typeBottom));
        list.add(mapItemSon);

        preferencesPresenter.requestUpdateUserInfo(list);
    }

    /**
     * Moves on to QuestionOne; this page stays in the back stack.
     */
    @Override
    public void updateUserInfoSuccess(UserInfoBean data) {
        this.startActivity(new Intent(this, QuestionOne.class));
    }

    @Override
    public void updateUserInfoError(Object data) {
        L.showErrorToast(data);
    }

    /**
     * Both indexes must be above -1, so a choice in one row alone keeps Next disabled.
     */
    public void checkCanClick() {
        if (typeTop > -1 && typeBottom > -1) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }

    /**
     * Maps 1, 2, 3 to "logical", "social", "artistic"; any other value, including -1, gives "".
     */
    private String getIntelligence(int type) {
        switch (type) {
            case 1:
                return "logical";
            case 2:
                return "social";
            case 3:
                return "artistic";
        }
        return "";
    }
}
