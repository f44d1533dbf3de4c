/*
 * Runs the annual-salary step of the registration questionnaire, where a wheel picks the user's
 * own salary band and three text options pick what salary they hope a partner has. Wheel scrolling
 * writes the chosen index into salary and option taps write 1 to 3 into hopeSalary; each tap
 * restyles the options and enables Next only once a preference exists. Next turns both indexes
 * into fixed answer strings and sends them through PreferencesPresenter, whose callbacks either go
 * forward to QuestionWithSuperPower or, when the page was opened for editing, return a result and
 * close. Edit mode turns the passed strings back into the same indexes, so both mappings must stay
 * in step.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.activity.kt.NewRegistrationPage;
import com.jalritec.nine.bean.InputStatusBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.contract.IUserInfoContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.mvp.presenter.UserInfoPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 年收入
 */
public class QuestionWithAnnualSalary extends BaseActivity implements IPreferencesContract.IPreferencesView, IUserInfoContract.IUserInfoView {

    /**
     * Next button; checkIsCanClick keeps its clickable state in line with hopeSalary.
     */
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.tv_less_than_me)
    TextView tvLessThanMe;
    @BindView(R.id.more_than_me)
    TextView moreThanMe;
    @BindView(R.id.tv_every_one)
    TextView tvEveryOne;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    @InjectPresenter
    UserInfoPresenter userInfoPresenter;

    /**
     * Index of the selected wheel row, 0 to 3, matching the order of optionsItems; 0 matches the
     * wheel's starting row, so an unscrolled wheel sends the first band.
     */
    private int salary = 0;//默认
    /**
     * Selected hoped-for salary option: 1 less, 2 more, 3 either, -1 while nothing is chosen.
     */
    private int hopeSalary = -1;
    private String userName;
    private boolean isFromEdit;
    /**
     * Raw answer strings passed in edit mode, in the same form that getSalary and
     * getSalaryPreference send.
     */
    private String editSalary;
    private String salaryPreference;
    /**
     * Wheel labels; their order is the index order used by getSalary and getSalaryPost, so
     * reordering them changes which answer is sent.
     */
    private List<String> optionsItems;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_annual_salary);
    }

    @Override
    protected void initViews() {
        initWheelView();
    }

    @Override
    protected void initData() throws Exception {
        // Stores this page's route under LAST_REGISTRATION_PAGE each time the page's data is set
        // up.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithAnnualSalary");
        // The edit flag decides both whether earlier answers are restored here and where
        // updateUserInfoSuccess goes afterwards.
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        editSalary = getIntent().getStringExtra("salary");
        salaryPreference = getIntent().getStringExtra("salaryPreference");
        if (isFromEdit) {
            // The restored row replaces the default row 0 that initWheelView sets, so this must
            // run after the wheel is built; salary is set to the same index because the selection
            // listener is not relied on to report it. checkChangeHopeSalary then highlights the
            // restored option and sets the Next button state.
            wheelView.setCurrentItem(getSalaryPost(editSalary));
            salary = getSalaryPost(editSalary);
            hopeSalary = getEditSalaryPreference(salaryPreference);
            checkChangeHopeSalary();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Single click handler for the three preference options, Back and Next.
     */
    @OnClick({R.id.btn_back, R.id.tv_less_than_me, R.id.more_than_me, R.id.tv_every_one, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_less_than_me:
                // Tapping the option that is already selected returns at once, skipping the
                // restyle.
                if (hopeSalary == 1) {
                    return;
                }
                hopeSalary = 1;
                checkChangeHopeSalary();
                break;

            case R.id.more_than_me:
                if (hopeSalary == 2) {
                    return;
                }
                hopeSalary = 2;
                checkChangeHopeSalary();
                break;

            case R.id.tv_every_one:
                if (hopeSalary == 3) {
                    return;
                }
                hopeSalary = 3;
                checkChangeHopeSalary();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // Sends both answers; the result arrives in updateUserInfoSuccess or
                // updateUserInfoError.
                requestInfo();
                break;
        }

    }
    /**
     * Highlights the option matching hopeSalary with the teal stroke and text colour and resets
     * the other two to the white stroke and dark text. With -1, no branch runs and the styles stay
     * as they are, but checkIsCanClick still runs and disables Next.
     */
    private void checkChangeHopeSalary() {
        if (hopeSalary == 1) {
            tvLessThanMe.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvLessThanMe.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            moreThanMe.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            moreThanMe.setTextColor(getResources().getColor(R.color.res_color_17191C));

            tvEveryOne.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvEveryOne.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (hopeSalary == 2) {
            tvLessThanMe.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvLessThanMe.setTextColor(getResources().getColor(R.color.res_color_17191C));

            moreThanMe.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            moreThanMe.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            tvEveryOne.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvEveryOne.setTextColor(getResources().getColor(R.color.res_color_17191C));
        } else if (hopeSalary == 3) {
            tvLessThanMe.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            tvLessThanMe.setTextColor(getResources().getColor(R.color.res_color_17191C));

            moreThanMe.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
            moreThanMe.setTextColor(getResources().getColor(R.color.res_color_17191C));

            tvEveryOne.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
            tvEveryOne.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
        }
        checkIsCanClick();
    }

    /**
     * Next is clickable only once any preference is chosen; the wheel always has a value, so it is
     * not checked.
     */
    private void checkIsCanClick() {
        if (hopeSalary == -1) {
            btnNext.setSmartClickable(false);
        } else {
            btnNext.setSmartClickable(true);
        }
    }


    /**
     * Configures the non-cyclic wheel with four visible rows, a "Rmb" label and the four salary
     * bands, and routes scroll selections into salary.
     */
    private void initWheelView() {
        wheelView.setTypeface(Typeface.DEFAULT);
        wheelView.setCyclic(false);
        if (optionsItems == null) {
            optionsItems = new ArrayList<>();
        }
        // Clearing before adding keeps the list at exactly four items if this method runs again.
        optionsItems.clear();
        optionsItems.add(StringUtils.getString(R.string.question_annual_salary_1));
        optionsItems.add(StringUtils.getString(R.string.question_annual_salary_1_2));
        optionsItems.add(StringUtils.getString(R.string.question_annual_salary_2_3));
        optionsItems.add(StringUtils.getString(R.string.question_annual_salary_3));

        // Row 0 here matches the initial value of salary.
        wheelView.setCurrentItem(0);
        wheelView.setTextXOffset(3);
        wheelView.setItemsVisibleCount(4);//设置默认的个数
        wheelView.setTextSize(20);
        wheelView.setTextColorCenter(getResources().getColor(R.color.res_color_17191C));
        wheelView.setLabel("Rmb");
        wheelView.setAdapter(new ArrayWheelAdapter(optionsItems));
        // Only the index is kept; getSalary converts it to the answer string when Next is pressed.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int index) {
                salary = index;
            }
        });
    }

    /**
     * Shows the loading state, then posts two key/answer maps, "salary" and "salaryPreference".
     * For example, wheel row 2 with option 2 sends "300,000" and "more". Both presenter callbacks
     * hide the loading state again.
     */
    private void requestInfo() {
        showLoading();

        ArrayList<Map> list = new ArrayList<>();

        Map mapItem = new HashMap();
        mapItem.put("key", "salary");
        mapItem.put("answer", getSalary());
        list.add(mapItem);

        Map mapItemSon = new HashMap();
        mapItemSon.put("key", "salaryPreference");
        mapItemSon.put("answer", getSalaryPreference());
        list.add(mapItemSon);

        preferencesPresenter.requestUpdateUserInfo(list);
    }

    /**
     * Maps hopeSalary 1, 2, 3 to "less", "more", "doesn't matter"; any other value, including -1,
     * gives "".
     */
    private String getSalaryPreference() {
        switch (hopeSalary) {
            case 1:
                return "less";
            case 2:
                return "more";
            case 3:
                return "doesn't matter";
        }
        return "";
    }

    /**
     * Maps wheel index 0 to 3 to "lowest", "200,000", "300,000", "most"; an index outside that
     * range gives "".
     */
    private String getSalary() {
        switch (salary) {
            case 0:
                return "lowest";
            case 1:
                return "200,000";
            case 2:
                return "300,000";
            case 3:
                return "most";
        }
        return "";
    }

    /**
     * Inverse of getSalaryPreference; for example, "more" gives 2. An unknown string gives -1,
     * which leaves no option highlighted and Next disabled.
     */
    private int getEditSalaryPreference(String salaryPreference) {
        switch (salaryPreference) {
            case "less":
                return 1;
            case "more":
                return 2;
            case "doesn't matter":
                return 3;
        }
        return -1;
    }

    /**
     * Inverse of getSalary; for example, "300,000" gives 2. An unknown string falls back to 0, the
     * first row.
     */
    private int getSalaryPost(String salary) {
        switch (salary) {
            case "lowest":
                return 0;
            case "200,000":
                return 1;
            case "300,000":
                return 2;
            case "most":
                return 3;
        }
        return 0;
    }

    /**
     * In edit mode, returns CommonContent.REQUEST_CODE as the result and closes; otherwise opens
     * QuestionWithSuperPower and leaves this page in the back stack.
     */
    @Override
    public void updateUserInfoSuccess(UserInfoBean data) {
        hideLoading();
        if (isFromEdit) {
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            startActivity(new Intent(this, QuestionWithSuperPower.class));
        }
    }

    /**
     * Clears the loading state so Next can be retried, then shows the error as a toast.
     */
    @Override
    public void updateUserInfoError(Object data) {
        hideLoading();
        L.showErrorToast(data);
    }

    /**
     * Opens NewRegistrationPage if the status says MBTI has been entered, otherwise
     * MbtiInputActivity, passing userName under "name" either way.
     */
    @Override
    public void getInputStatusSuccess(InputStatusBean data) {
        if (data.getData().getInputMBTI()) {
            Intent userIntent = new Intent(this, NewRegistrationPage.class);
            userIntent.putExtra("name", userName);
            this.startActivity(userIntent);
        } else {
            Intent intent1 = new Intent(this, MbtiInputActivity.class);
            intent1.putExtra("name", userName);
            this.startActivity(intent1);
        }
    }

}
