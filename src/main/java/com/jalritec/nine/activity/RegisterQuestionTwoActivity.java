/*
 * Shows the second of three registration quiz questions and passes the third question on to
 * RegisterQuestionThreeActivity. The question content comes from "two*" intent extras when
 * "twoImg" is non-empty. Otherwise it comes from AuthorizePresenter.getRegisterQuestion, whose
 * success callback fills the views from element 1 of the returned list and keeps the response so
 * Next can forward element 2. Tapping an option highlights it and stores its key ("optionOne" to
 * "optionFour") in chooseOption. Next compares that key with correctOption to adjust the
 * "registerScore" counter in MMKV, while Back either returns to a live RegisterQuestionOneActivity
 * or clears the score and restarts at RegisterActivity.
 */
package com.jalritec.nine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.RegisterQuestionBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;

public class RegisterQuestionTwoActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {

    @InjectPresenter
    AuthorizePresenter authorizePresenter;

    /**
     * Bound to R.id.iv_title, this view shows the question image loaded by GlideUtil, while
     * tvTitle holds the question text.
     */
    @BindView(R.id.iv_title)
    ImageView ivQuestion;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_q2)
    ImageView ivQ2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The whole getRegisterQuestion response. It stays null on the intent-extras path and until a
     * request succeeds, and Next reads its element 2 for the third screen.
     */
    private RegisterQuestionBean registerQuestionBeanNow;
    /**
     * Answer key for this question, taken from "twoOption" or from element 1's getCorrectOption.
     * It is compared with chooseOption by equals, so both must use the same "optionOne" to
     * "optionFour" strings.
     */
    String correctOption = "";
    /**
     * Empty until an option is tapped; each option case in onClick writes its own key here.
     */
    String chooseOption = "";
    /**
     * True while this screen's answer is included in "registerScore".
     */
    private boolean answerCounted = false;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_question_two);
    }

    /**
     * Sets only fixed UI, the ivQ2 tint and the pass-rule text; the question itself is filled
     * later by initData or the presenter callback.
     */
    @Override
    protected void initViews() {
        ivQ2.setBackgroundColor(getResources().getColor(R.color.res_color_5000C4CC));
        tvNum.setText("Get 2/3 questions right to move on");
    }

    @Override
    protected void initData() throws Exception {
        // Saves this screen's route under LAST_REGISTRATION_PAGE before either content path runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/RegisterQuestionTwoActivity");
        // A non-empty "twoImg" selects the extras path, and the other "two*" extras are then used
        // as given. A missing or empty image falls back to a network fetch, whose result arrives
        // in getRegisterQuestionSuccess.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("twoImg"))){
            GlideUtil.setImage(RegisterQuestionTwoActivity.this,getIntent().getStringExtra("twoImg"),ivQuestion);
            tvTitle.setText(getIntent().getStringExtra("twoTitle"));
            tvA.setText(getIntent().getStringExtra("twoA"));
            tvB.setText(getIntent().getStringExtra("twoB"));
            tvC.setText(getIntent().getStringExtra("twoC"));
            tvD.setText(getIntent().getStringExtra("twoD"));
            correctOption = getIntent().getStringExtra("twoOption");
        }else {
            authorizePresenter.getRegisterQuestion();
        }
    }

    /**
     * One handler for back, the four options and Next; the ViewBinding class wires each of these
     * views to it through a debounced listener.
     */
    @OnClick({R.id.iv_back, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回時判斷是否有第一頁的activity,如果有就直接返回，如果沒有就跳到註冊頁
                for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                    // Matching by class name means any live RegisterQuestionOneActivity counts,
                    // wherever it sits in the list; returning here finishes this screen and keeps
                    // the current score.
                    if (ActivityUtils.getActivityList().get(i).getClass().getName().equals(RegisterQuestionOneActivity.class.getName())) {
                        finish();
                        return;
                    }
                }
                // Reached only when no RegisterQuestionOneActivity is alive, so the quiz restarts
                // from registration and the stored score is cleared first.
                MmkvUtils.put("registerScore", 0);
                startActivity(new Intent(RegisterQuestionTwoActivity.this, RegisterActivity.class));
                finish();
                break;
            // Each option case returns early if its option is already chosen, so repeat taps
            // redraw nothing. Otherwise it gives its own view the shape_00c4_strok background and
            // 00C4CC text and resets the other three to the white stroke and black text, leaving
            // exactly one option highlighted.
            case R.id.tv_a:
                if (chooseOption.equals("optionOne")) {
                    return;
                }
                tvA.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
                tvA.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
                tvB.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvB.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvC.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvC.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvD.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvD.setTextColor(getResources().getColor(R.color.res_color_000000));
                chooseOption = "optionOne";
                break;
            case R.id.tv_b:
                if (chooseOption.equals("optionTwo")) {
                    return;
                }
                tvA.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvA.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvB.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
                tvB.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
                tvC.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvC.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvD.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvD.setTextColor(getResources().getColor(R.color.res_color_000000));
                chooseOption = "optionTwo";
                break;
            case R.id.tv_c:
                if (chooseOption.equals("optionThree")) {
                    return;
                }
                tvA.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvA.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvB.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvB.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvC.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
                tvC.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
                tvD.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvD.setTextColor(getResources().getColor(R.color.res_color_000000));
                chooseOption = "optionThree";
                break;
            // Same pattern as the other options, with tvD highlighted and "optionFour" stored.
            case R.id.tv_d:
                if (chooseOption.equals("optionFour")) {
                    return;
                }
                tvA.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvA.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvB.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvB.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvC.setBackground(getResources().getDrawable(R.drawable.shape_15_white_strok));
                tvC.setTextColor(getResources().getColor(R.color.res_color_000000));
                tvD.setBackground(getResources().getDrawable(R.drawable.shape_00c4_strok));
                tvD.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
                chooseOption = "optionFour";
                break;
            case R.id.btn_next:
                Intent intent = new Intent(RegisterQuestionTwoActivity.this, RegisterQuestionThreeActivity.class);
                // The same "twoImg" test as initData decides where the third question comes from.
                // On the extras path the "three*" extras are copied through unchanged; otherwise
                // they are read from the stored response.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("twoImg"))){
                    intent.putExtra("threeImg",getIntent().getStringExtra("threeImg"));
                    intent.putExtra("threeTitle",getIntent().getStringExtra("threeTitle"));
                    intent.putExtra("threeA",getIntent().getStringExtra("threeA"));
                    intent.putExtra("threeB",getIntent().getStringExtra("threeB"));
                    intent.putExtra("threeC",getIntent().getStringExtra("threeC"));
                    intent.putExtra("threeD",getIntent().getStringExtra("threeD"));
                    intent.putExtra("threeOption",getIntent().getStringExtra("threeOption"));
                }else {
                    // If the fetch has not succeeded yet, Next does nothing: no score change and
                    // no navigation.
                    if (registerQuestionBeanNow == null) {
                        return;
                    }
                    // Index 2 is the third question, matching index 1 used for this screen, so the
                    // response list needs at least three entries.
                    intent.putExtra("threeImg",registerQuestionBeanNow.getData().get(2).getQuestionImageUrl());
                    intent.putExtra("threeTitle",registerQuestionBeanNow.getData().get(2).getTitle());
                    intent.putExtra("threeA",registerQuestionBeanNow.getData().get(2).getOptionOne());
                    intent.putExtra("threeB",registerQuestionBeanNow.getData().get(2).getOptionTwo());
                    intent.putExtra("threeC",registerQuestionBeanNow.getData().get(2).getOptionThree());
                    intent.putExtra("threeD",registerQuestionBeanNow.getData().get(2).getOptionFour());
                    intent.putExtra("threeOption",registerQuestionBeanNow.getData().get(2).getCorrectOption());
                }
                // Read-modify-write of "registerScore" in MMKV. For example, a stored 1 becomes 2
                // when this answer matches. This screen's answer is counted at most once, and is
                // taken back if a later Next carries an unchosen or wrong option.
                boolean correct = chooseOption.equals(correctOption);
                // Trace: stored score 2 and a correct Next gives 3 with answerCounted true. A
                // second correct Next leaves 3, and a later Next with a wrong option brings it
                // back to 2.
                if (correct && !answerCounted) {
                    MmkvUtils.put("registerScore", MmkvUtils.getInt("registerScore",0) + 1);
                } else if (!correct && answerCounted) {
                    MmkvUtils.put("registerScore", MmkvUtils.getInt("registerScore",0) - 1);
                }
                answerCounted = correct;
                // This screen is not finished, so coming back from the third screen returns here
                // with chooseOption and answerCounted still set.
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the views from element 1, the second question, only when the data list is non-null. A
     * null list leaves the screen blank and registerQuestionBeanNow unchanged, so Next stays
     * inert.
     */
    @Override
    public void getRegisterQuestionSuccess(RegisterQuestionBean registerQuestionBean) {
        if (registerQuestionBean.getData() != null){
            GlideUtil.setImage(RegisterQuestionTwoActivity.this,registerQuestionBean.getData().get(1).getQuestionImageUrl(),ivQuestion);
            tvTitle.setText(registerQuestionBean.getData().get(1).getTitle());
            tvA.setText(registerQuestionBean.getData().get(1).getOptionOne());
            tvB.setText(registerQuestionBean.getData().get(1).getOptionTwo());
            tvC.setText(registerQuestionBean.getData().get(1).getOptionThree());
            tvD.setText(registerQuestionBean.getData().get(1).getOptionFour());
            correctOption = registerQuestionBean.getData().get(1).getCorrectOption();
            if (registerQuestionBeanNow == null){
                registerQuestionBeanNow= new RegisterQuestionBean();
            }
            // The field now refers to this same response, and Next reads its element 2.
            registerQuestionBeanNow = registerQuestionBean;
        }
    }
}
