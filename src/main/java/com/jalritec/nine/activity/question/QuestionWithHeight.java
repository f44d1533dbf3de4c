/*
 * Collects the user's height and a height preference (shorter, taller or any), then sends both
 * through the presenter. initData records this page in MMKV and reads the intent extras; in edit
 * mode it also prefills the field and the preference. The three option taps set hopeHeight and
 * restyle the options through CheckUtils. checkCanClick, called after every text change and option
 * change, enables the next button only when both values are present. On next, the height must be
 * between 100 and 300 before two key/answer maps are sent. On success the activity either returns
 * a result (edit mode) or opens the hometown step.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.CheckUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithHeight extends BaseActivity implements IPreferencesContract.IPreferencesView {
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_shorter)
    TextView tvShorter;
    @BindView(R.id.tv_taller)
    TextView tvTaller;
    @BindView(R.id.tv_every_one)
    TextView tvEveryOne;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * Preference code: -1 means nothing chosen, 1 shorter, 2 taller, 3 any. checkCanClick uses >
     * -1 as "an option is chosen", and getHeightPreference maps the code back to the string sent.
     */
    private int hopeHeight = -1;

    /**
     * Read from the intent; decides whether initData prefills and whether a successful update
     * finishes with a result or moves on.
     */
    private boolean isFromEdit;

    /**
     * Raw intent extras, used only in edit mode to prefill the field and to derive hopeHeight.
     */
    private String height;
    private String heightPreference;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Re-checks the button on each edit, so clearing the field disables next again.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCanClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // Stores this screen's route as the last registration page reached.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithHeight");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        height = getIntent().getStringExtra("height");
        heightPreference = getIntent().getStringExtra("heightPreference");
        // An unmatched preference string leaves hopeHeight at -1, so checkCanClick keeps the
        // button disabled.
        if (isFromEdit) {
            etHeight.setText(height);
            if (heightPreference.equals("shorter")) {
                hopeHeight = 1;
            } else if (heightPreference.equals("taller")) {
                hopeHeight = 2;
            } else if (heightPreference.equals("any")) {
                hopeHeight = 3;
            }
            CheckUtils.checkChangeHopeThree(this, hopeHeight, tvShorter, tvTaller, tvEveryOne);
            // Needed because setText above already fired the watcher while hopeHeight was still
            // -1, which left the button disabled; with hopeHeight now set, this call can enable
            // it.
            checkCanClick();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shorter, R.id.tv_taller, R.id.tv_every_one, R.id.btn_next, R.id.layout_input_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shorter:
                // Tapping the option that is already selected returns early and skips the restyle.
                if (hopeHeight == 1) {
                    return;
                }
                hopeHeight = 1;
                CheckUtils.checkChangeHopeThree(QuestionWithHeight.this, 1, tvShorter, tvTaller, tvEveryOne);
                checkCanClick();
                break;
            case R.id.tv_taller:
                if (hopeHeight == 2) {
                    return;
                }
                hopeHeight = 2;
                CheckUtils.checkChangeHopeThree(QuestionWithHeight.this, 2, tvShorter, tvTaller, tvEveryOne);
                checkCanClick();
                break;
            case R.id.tv_every_one:
                if (hopeHeight == 3) {
                    return;
                }
                hopeHeight = 3;
                CheckUtils.checkChangeHopeThree(QuestionWithHeight.this, 3, tvShorter, tvTaller, tvEveryOne);
                checkCanClick();
                break;
            case R.id.btn_next:
                // Range check runs only here, not in checkCanClick. For example "99" or "301"
                // shows the tip, while "100" and "300" pass since both ends are inclusive.
                if (TextUtils.isEmpty(etHeight.getText().toString().trim())
                        || Integer.valueOf(etHeight.getText().toString().trim()) < 100
                        || Integer.valueOf(etHeight.getText().toString().trim()) > 300) {
                    CustomToast.showToast(StringUtils.getString(R.string.question_height_tips), false);
                } else {
                    showLoading();
                    // Payload is a list of {key, answer} maps, e.g. [{key:"height", answer:"175"},
                    // {key:"heightPreference", answer:"taller"}].
                    ArrayList<Map> registBean = new ArrayList<>();
                    Map map = new HashMap<>();
                    map.put("key", "height");
                    map.put("answer", etHeight.getText().toString().trim());
                    registBean.add(map);

                    Map heightPreferenceMap = new HashMap<>();
                    heightPreferenceMap.put("key", "heightPreference");
                    heightPreferenceMap.put("answer", getHeightPreference());
                    registBean.add(heightPreferenceMap);

                    preferencesPresenter.requestUpdateUserInfo(registBean);
                }
                break;
            case R.id.layout_input_age:
                // Tapping the input area hides the soft keyboard.
                KeyboardUtils.hideSoftInput(this);
                break;
            default:
                break;
        }
    }

    /**
     * Turns hopeHeight into the string sent to the server. Any code other than 1 or 2, -1
     * included, yields "any".
     */
    private String getHeightPreference() {
        switch (hopeHeight) {
            case 1:
                return "shorter";
            case 2:
                return "taller";
            default:
                return "any";
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // This activity is not finished when moving to the hometown step, so it stays on the back
        // stack.
        hideLoading();
        if (isFromEdit) {
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            startActivity(new Intent(this, QuestionWithHometown.class));
        }
    }

    @Override
    public void updateUserInfoError(Object error) {
        // Keeps all input in place so the user can tap next again.
        hideLoading();
        L.showErrorToast(error);
    }

    /**
     * Requires both a chosen option and non-blank text. Whether the number is in range is left to
     * the click handler.
     */
    private void checkCanClick() {
        if (hopeHeight > -1 && !TextUtils.isEmpty(etHeight.getText().toString().trim())) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }
}
