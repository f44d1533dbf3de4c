/*
 * Shows the third registration quiz question, lets the user pick one of four options, and submits
 * the running score to register. Question content comes from intent extras when an image URL is
 * passed. Otherwise it comes from the presenter's getRegisterQuestion, whose success callback
 * fills the same views from the third entry of the returned list. The score is kept in MMKV under
 * "registerScore"; this page reads it, adds one for a correct pick, posts it and resets it.
 * Registration success stores the access and IM tokens and opens InviteCodeSuccessActivity, while
 * failure shows a popup whose two buttons both open CheckInviteCodeActivity.
 */
package com.jalritec.nine.activity;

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
import com.jalritec.commonbase.util.LogUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.NewRegisterBean;
import com.jalritec.nine.bean.RegisterQuestionBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.popup.RegisterTestErrorPopup;

/**
 * 注册答题第三页
 */
public class RegisterQuestionThreeActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {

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
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_q2)
    ImageView ivQ2;
    @BindView(R.id.iv_q3)
    ImageView ivQ3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Option key of the right answer, compared with chooseOption on submit. It stays empty until
     * it is filled from the extras or the server response.
     */
    String correctOption = "";
    /**
     * Key of the selected option, from "optionOne" to "optionFour", in the same form as
     * correctOption. It is empty until the user taps an option, and an empty choice never scores.
     */
    String chooseOption = "";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_question_three);
    }

    @Override
    protected void initViews() {
        ivQ2.setBackgroundColor(getResources().getColor(R.color.res_color_5000C4CC));
        ivQ3.setBackgroundColor(getResources().getColor(R.color.res_color_5000C4CC));
        tvNum.setText("Get 3/3 questions right to move on");
    }

    @Override
    protected void initData() throws Exception {
        // Saves this page's route as the last registration page reached.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/RegisterQuestionThreeActivity");
        LogUtil.e(getIntent().getStringExtra("threeTitle"),getIntent().getStringExtra("threeTitle"));
        // A non-empty threeImg extra means the caller already supplied the question, so all text
        // comes from extras and no request is made; threeOption carries the correct option key.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("threeImg"))){
            GlideUtil.setImage(RegisterQuestionThreeActivity.this, getIntent().getStringExtra("threeImg"), ivQuestion);
            tvTitle.setText(getIntent().getStringExtra("threeTitle"));
            tvA.setText(getIntent().getStringExtra("threeA"));
            tvB.setText(getIntent().getStringExtra("threeB"));
            tvC.setText(getIntent().getStringExtra("threeC"));
            tvD.setText(getIntent().getStringExtra("threeD"));
            correctOption = getIntent().getStringExtra("threeOption");
        }else {
            //获取答题
            authorizePresenter.getRegisterQuestion();
            LogUtil.e(getIntent().getStringExtra("threeTitle"),"3出错");
        }

    }

    /**
     * One handler for every bound view, dispatched by view id. Option taps only change
     * highlighting and chooseOption, while submit does the scoring and posting.
     */
    @OnClick({R.id.iv_back,R.id.tv_a,R.id.tv_b,R.id.tv_c,R.id.tv_d,R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // If question two is still in the activity stack, finishing simply returns to it.
                // Otherwise the score is reset and the flow restarts at RegisterActivity.
                for (int i=0;i<ActivityUtils.getActivityList().size();i++){
                    if(ActivityUtils.getActivityList().get(i).getClass().getName().equals(RegisterQuestionTwoActivity.class.getName())){
                        finish();
                        return;
                    }
                }
                MmkvUtils.put("registerScore",0);
                startActivity(new Intent(this, RegisterActivity.class));

                finish();
                break;
            case R.id.tv_a:
                // Tapping the already-selected option returns early and skips the redraw. Each
                // option case highlights its own view and resets the other three to the plain
                // white style.
                if(chooseOption.equals("optionOne")){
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
                if(chooseOption.equals("optionTwo")){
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
                if(chooseOption.equals("optionThree")){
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
            case R.id.tv_d:
                if(chooseOption.equals("optionFour")){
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
            case R.id.btn_submit:
                // Example: with a stored registerScore of 2 and chooseOption equal to
                // correctOption, the score becomes 3 and "3" is posted; a wrong or missing choice
                // posts "2".
                if(!TextUtils.isEmpty(chooseOption) && chooseOption.equals(correctOption)){//回答正确，答题数+1
                    MmkvUtils.put("registerScore",MmkvUtils.getInt("registerScore",0)+1);
                }
                //提交答题分数，注册
                authorizePresenter.postNewRegister("","","","",MmkvUtils.getInt("registerScore",0)+"");
                // The score is reset right after posting, before any response arrives, so a later
                // attempt starts from zero; postNewRegisterSuccess resets it again.
                MmkvUtils.put("registerScore",0);
                break;
        }
    }

    /**
     * Reads only the third element (index 2) of the returned list, so the response must hold at
     * least three questions. A null data list leaves the views and correctOption unchanged.
     */
    @Override
    public void getRegisterQuestionSuccess(RegisterQuestionBean bean) {
        if(bean.getData() != null){
            GlideUtil.setImage(RegisterQuestionThreeActivity.this, bean.getData().get(2).getQuestionImageUrl(), ivQuestion);
            tvTitle.setText(bean.getData().get(2).getTitle());
            tvA.setText(bean.getData().get(2).getOptionOne());
            tvB.setText(bean.getData().get(2).getOptionTwo());
            tvC.setText(bean.getData().get(2).getOptionThree());
            tvD.setText(bean.getData().get(2).getOptionFour());
            correctOption = bean.getData().get(2).getCorrectOption();
        }
    }

    /**
     * Stores both tokens from the registration response under the common keys, then opens the next
     * screen without finishing this one.
     */
    @Override
    public void postNewRegisterSuccess(NewRegisterBean bean) {
        MmkvUtils.put(CommonContent.X_ACCESS_TOKEN,bean.getData().getAccessToken());
        MmkvUtils.put(CommonContent.IM_TOKEN,bean.getData().getImToken());
        MmkvUtils.put("registerScore",0);
        startActivity(new Intent(this, InviteCodeSuccessActivity.class));
    }

    @Override
    public void postNewRegisterError(Object errorMsg) {
        // Both popup actions open CheckInviteCodeActivity, which restarts the flow from the
        // invite-code check.
        RegisterTestErrorPopup registerTestErrorPopup = new RegisterTestErrorPopup(this);
        registerTestErrorPopup.setBtnTryOneMore(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterQuestionThreeActivity.this, CheckInviteCodeActivity.class));
            }
        });
        registerTestErrorPopup.setTryAnother(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterQuestionThreeActivity.this, CheckInviteCodeActivity.class));
            }
        });
        registerTestErrorPopup.showPopupWindow();
    }
}
