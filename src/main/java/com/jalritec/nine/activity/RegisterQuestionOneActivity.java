/*
 * Runs the first quiz screen. initData stores the route and asks the presenter for the questions.
 * getRegisterQuestionSuccess shows question one and keeps the whole bean. Option taps record a key
 * through choose. Submit scores the choice, then copies questions two and three into extras for
 * the next screen. Submit needs the data to hold at least three questions, because it reads
 * indexes 1 and 2.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.RegisterQuestionBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;

/**
 * First of the three entry-quiz screens. It loads the questions, shows the first one, starts the
 * score in "registerScore" and hands questions two and three to RegisterQuestionTwoActivity as
 * "two*" and "three*" extras.
 */
public class RegisterQuestionOneActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {

    @InjectPresenter
    AuthorizePresenter authorizePresenter;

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
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays null until the questions arrive, and the submit guard tests it.
     */
    private RegisterQuestionBean registerQuestionBean;
    /**
     * Compared by string equality with chooseOption, whose values are the keys set in onClick
     * ("optionOne" to "optionFour"). A point is scored only when the server's correctOption uses
     * the same key.
     */
    String correctOption = "";
    /**
     * Empty until an option is tapped, so submitting with no choice scores 0 whenever
     * correctOption is non-empty.
     */
    String chooseOption = "";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_question_one);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() throws Exception {
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/RegisterQuestionOneActivity");
        authorizePresenter.getRegisterQuestion();
    }

    @OnClick({R.id.iv_back, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_a:
                choose(tvA, "optionOne");
                break;
            case R.id.tv_b:
                choose(tvB, "optionTwo");
                break;
            case R.id.tv_c:
                choose(tvC, "optionThree");
                break;
            case R.id.tv_d:
                choose(tvD, "optionFour");
                break;
            case R.id.btn_submit:
                // Submit does nothing until the questions have loaded.
                if (registerQuestionBean == null) {
                    return;
                }
                // The quiz starts on this screen, so the score starts again here.
                MmkvUtils.put("registerScore", chooseOption.equals(correctOption) ? 1 : 0);
                // For example, if optionTwo was chosen and the correct key is optionTwo,
                // registerScore becomes 1, otherwise 0.
                Intent intent = new Intent(this, RegisterQuestionTwoActivity.class);
                // get(1) and get(2) are the second and third questions, stored under extras with
                // the prefixes "two" and "three".
                putQuestion(intent, "two", registerQuestionBean.getData().get(1));
                putQuestion(intent, "three", registerQuestionBean.getData().get(2));
                // This screen stays behind question two, whose back button looks for it.
                startActivity(intent);
                break;
        }
    }

    /**
     * Highlights the tapped option, resets the other three and remembers its key.
     */
    private void choose(TextView chosen, String option) {
        // Only the chosen option gets the highlight and the other three are reset, so only one
        // option looks selected and the last tap wins.
        for (TextView tv : new TextView[]{tvA, tvB, tvC, tvD}) {
            tv.setBackground(getResources().getDrawable(tv == chosen ? R.drawable.shape_00c4_strok : R.drawable.shape_15_white_strok));
            tv.setTextColor(getResources().getColor(tv == chosen ? R.color.res_color_00C4CC : R.color.res_color_000000));
        }
        chooseOption = option;
    }

    /**
     * Writes seven extras named from the page prefix. For "three" these are threeImg, threeTitle,
     * threeA to threeD for the options, and threeOption for the correct key. The receiver must
     * read these exact names.
     */
    private void putQuestion(Intent intent, String page, RegisterQuestionBean.DataDTO question) {
        intent.putExtra(page + "Img", question.getQuestionImageUrl());
        intent.putExtra(page + "Title", question.getTitle());
        intent.putExtra(page + "A", question.getOptionOne());
        intent.putExtra(page + "B", question.getOptionTwo());
        intent.putExtra(page + "C", question.getOptionThree());
        intent.putExtra(page + "D", question.getOptionFour());
        intent.putExtra(page + "Option", question.getCorrectOption());
    }

    @Override
    public void getRegisterQuestionSuccess(RegisterQuestionBean bean) {
        // When data is null, nothing is shown and the bean stays unset, so submit does nothing. An
        // empty list would fail at get(0).
        if (bean.getData() != null) {
            GlideUtil.setImage(this, bean.getData().get(0).getQuestionImageUrl(), ivQuestion);
            tvTitle.setText(bean.getData().get(0).getTitle());
            tvA.setText(bean.getData().get(0).getOptionOne());
            tvB.setText(bean.getData().get(0).getOptionTwo());
            tvC.setText(bean.getData().get(0).getOptionThree());
            tvD.setText(bean.getData().get(0).getOptionFour());
            // Only the first question's answer is checked on this screen. The later answers travel
            // in the extras.
            correctOption = bean.getData().get(0).getCorrectOption();
            registerQuestionBean = bean;
        }
    }
}
