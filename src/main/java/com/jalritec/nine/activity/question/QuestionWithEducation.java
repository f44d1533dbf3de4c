/*
 * Registration question screen for the user's education level and whether a partner's education
 * matters, also reused to edit these answers. Six options sit in educationBeanList and are shown
 * in a three-column grid. The selected position is held in oldPosition; getEducation turns it into
 * the answer string, and getOldPosition maps a stored string back to a position. When the intent
 * marks edit mode, initData preselects the stored level and preference. Taps on the grid or on the
 * yes/no pair update this state and call checkIsCanClick. Next sends both answers through the
 * preferences presenter, and on success the screen either returns a result and closes (edit mode)
 * or opens the annual salary question.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.EducationAdapter;
import com.jalritec.nine.bean.EducationBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionWithEducation extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.recycle_education)
    RecyclerView recycleEducation;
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
    private EducationAdapter educationAdapter;
    private List<EducationBean> educationBeanList;
    /**
     * Selected grid position, -1 when nothing is selected; the values 0 to 5 line up with the
     * cases in getEducation.
     */
    private int oldPosition = -1;
    // 0 = education matters ("yes"), 1 = it does not ("no"), -1 = not chosen
    private int isImportant = -1;
    /**
     * Read from the IS_FORM_EDIT extra and false when that extra is absent; it decides both the
     * preselection in initData and what happens after a successful update.
     */
    private boolean isFromEdit;
    /**
     * The stored answers passed in by the caller; either may be null when the extra is missing.
     */
    private String education;
    private String educationPreference;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_education);
    }

    @Override
    protected void initViews() {
        // The list has to exist before initRecycleView builds the adapter on it, and initData uses
        // both the list and the adapter.
        initEducationData();
        initRecycleView();
    }

    @Override
    protected void initData() throws Exception {
        // Records this screen's route as the last registration page, replacing any earlier value.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithEducation");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        education = getIntent().getStringExtra("education");
        educationPreference = getIntent().getStringExtra("educationPreference");
        // For example, "phd" gives 3, while a missing or unknown string gives -1, which leaves
        // Next disabled until a grid item is tapped.
        oldPosition = getOldPosition(education);
        if (isFromEdit) {
            // Marks at most one item as selected; if the stored string is unknown, every item is
            // cleared.
            for (int i = 0; i < educationBeanList.size(); i++) {
                if (i == getOldPosition(education)) {
                    educationBeanList.get(i).setSelected(true);
                } else {
                    educationBeanList.get(i).setSelected(false);
                }
            }
            educationAdapter.notifyDataSetChanged();
            // Only the exact string "no" means not important; any other value, including null,
            // preselects "yes" (isImportant 0).
            if ("no".equals(educationPreference)) {
                isImportant = 1;
            } else {
                isImportant = 0;
            }
            changeIsImportant();
            checkIsCanClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_yes, R.id.tv_no, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_yes:
                // Tapping the option that is already chosen returns early without restyling.
                if (isImportant == 0) return;
                isImportant = 0;
                changeIsImportant();
                break;
            case R.id.tv_no:
                if (isImportant == 1) return;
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

    /**
     * Only the backgrounds swap here; the else branch covers isImportant 1, because this method
     * runs only after a value of 0 or 1 has been set.
     */
    private void changeIsImportant() {
        if (isImportant == 0) {
            tvYes.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
            tvNo.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
        } else {
            tvYes.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_15));
            tvNo.setBackground(getResources().getDrawable(R.drawable.shape_00c4cc_15));
        }
        checkIsCanClick();
    }

    private void checkIsCanClick() {
        // For example, grid position 2 with isImportant -1 keeps Next disabled, and tapping tv_yes
        // then enables it; an oldPosition of -1 makes getEducation return null, which also
        // disables it.
        if (isImportant == -1 || getEducation() == null) {
            btnNext.setSmartClickable(false);
        } else {
            btnNext.setSmartClickable(true);
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // Ends the loading state that requestInfo started.
        hideLoading();
        if (isFromEdit) {
            // In edit mode the caller receives CommonContent.REQUEST_CODE as the result code and
            // this screen closes; in the registration flow the next question opens and this screen
            // stays on the back stack.
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            startActivity(new Intent(QuestionWithEducation.this, QuestionWithAnnualSalary.class));
        }
    }

    @Override
    public void updateUserInfoError(Object e) {
        hideLoading();
        L.showErrorToast(e);
    }

    private void requestInfo() {
        // Paired with hideLoading in both presenter callbacks.
        showLoading();
        ArrayList<Map> list = new ArrayList<>();
        Map<String, String> jobType = new HashMap<>();
        jobType.put("key", "education");
        // getEducation is null when no grid item is selected; checkIsCanClick keeps Next disabled
        // in that case.
        jobType.put("answer", getEducation());
        list.add(jobType);
        Map<String, String> jobTypeImportant = new HashMap<>();
        jobTypeImportant.put("key", "educationPreference");
        // isImportant 0 sends "yes", and any other value, including -1, sends "no".
        jobTypeImportant.put("answer", isImportant == 0 ? "yes" : "no");
        list.add(jobTypeImportant);
        preferencesPresenter.requestUpdateUserInfo(list);
    }

    /**
     * The case order must match the order of items added in initEducationData; for example,
     * position 4 is the fifth item and returns "post-doc".
     */
    private String getEducation() {
        switch (oldPosition) {
            case 0:
                return "high school";
            case 1:
                return "bachelors";
            case 2:
                return "masters";
            case 3:
                return "phd";
            case 4:
                return "post-doc";
            case 5:
                return "others";
            default:
                return null;
        }
    }

    // Maps a stored education answer to its position in the list, -1 if unknown
    private int getOldPosition(String education) {
        // A null argument returns -1 straight away, because switching on a null String would throw
        // a NullPointerException.
        if (education == null) {
            return -1;
        }
        int result = -1;
        // Matching is exact and case-sensitive, so "PhD" or "Masters" falls through and gives -1.
        switch (education) {
            case "high school":
                result = 0;
                break;
            case "bachelors":
                result = 1;
                break;
            case "masters":
                result = 2;
                break;
            case "phd":
                result = 3;
                break;
            case "post-doc":
                result = 4;
                break;
            case "others":
                result = 5;
                break;
        }
        // Returns the same index for 0 to 5 and -1 for anything else.
        switch (result) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return -1;
        }
    }

    private void initEducationData() {
        // The list is created once and cleared on every call, so calling this again rebuilds the
        // six items instead of appending another six.
        if (educationBeanList == null) {
            educationBeanList = new ArrayList<>();
        }
        educationBeanList.clear();
        // The order of these adds fixes positions 0 to 5, which getEducation and getOldPosition
        // both depend on.
        educationBeanList.add(new EducationBean(getString(R.string.question_education_high_school),
                getResources().getDrawable(R.mipmap.question_img_highschool_a22_selected), false, 1));
        educationBeanList.add(new EducationBean(getString(R.string.question_education_bachelors),
                getResources().getDrawable(R.mipmap.question_img_bachelors_a22_default), false, 2));
        educationBeanList.add(new EducationBean(getString(R.string.question_education_master),
                getResources().getDrawable(R.mipmap.question_img_masters_a22_default), false, 3));
        educationBeanList.add(new EducationBean(getString(R.string.question_education_phd),
                getResources().getDrawable(R.mipmap.question_img_phd_a22_default), false, 4));
        educationBeanList.add(new EducationBean(getString(R.string.question_education_doc),
                getResources().getDrawable(R.mipmap.question_img_postdoc_a22_default), false, 5));
        educationBeanList.add(new EducationBean(getString(R.string.question_education_others),
                getResources().getDrawable(R.mipmap.question_img_others_a22_default), false, 6));
    }

    private void initRecycleView() {
        // Three vertical columns place the six options in two rows of three.
        recycleEducation.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        educationAdapter = new EducationAdapter(R.layout.item_education_list, educationBeanList);
        recycleEducation.setAdapter(educationAdapter);
        educationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the item that is already selected returns early, before any list change
                // or redraw.
                if (position == oldPosition) {
                    return;
                }
                oldPosition = position;
                // Single selection: only the tapped position stays selected and every other item
                // is cleared.
                for (int i = 0; i < educationBeanList.size(); i++) {
                    if (i == position) {
                        educationBeanList.get(i).setSelected(true);
                    } else {
                        educationBeanList.get(i).setSelected(false);
                    }
                }
                checkIsCanClick();
                // A full refresh redraws all six cells, so both the newly selected and the
                // previously selected item update.
                educationAdapter.notifyDataSetChanged();
            }
        });
        educationAdapter.notifyDataSetChanged();
    }
}
