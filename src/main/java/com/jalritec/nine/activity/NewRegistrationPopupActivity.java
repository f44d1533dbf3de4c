/*
 * Shows a popup that slides in from the top, with its texts, Lottie animations and buttons chosen
 * by the int extra "code". initLayout tints the status bar, sets the enter transition and inflates
 * the layout. initViews wires the buttons of layout_two, and initData reads the code and hands it
 * to initPopupText, which fills the views and sets the top and bottom button listeners for that
 * same code. A code that matches no case leaves the layout as inflated, and its top button then
 * does nothing.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.kt.NewRegistrationPage;

import www.linwg.org.lib.LCardView;

public class NewRegistrationPopupActivity extends BaseActivity {

    @BindView(com.jalritec.commonbase.R.id.tv_cancel)
    TextView tvBottomBtn;

    @BindView(R.id.animation_left)
    LottieAnimationView lottieLeft;
    @BindView(R.id.animation_right)
    LottieAnimationView lottieRight;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_allow)
    TextView tvTopBtn;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.layout_two)
    ConstraintLayout layoutTwo;
    @BindView(R.id.layout_one)
    LCardView layoutOne;
    @BindView(R.id.tv_cancel_two)
    TextView tvBottomBtnTwo;
    @BindView(R.id.btn_allow_two)
    TextView tvTopBtnTwo;

    @BindView(R.id.animation_center)
    LottieAnimationView lottieCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.res_color_33000000));
        // The popup slides in from the top, and passing 0 gives the activity it leaves no exit
        // animation.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_new_registration_one);

    }

    @Override
    protected void initViews() {
        // These two buttons belong to layout_two, which is only made visible for code 4.
        tvBottomBtnTwo.setOnClickListener(v->{
            finish();
        });

        // The top button of layout_two opens EditUserInfoActivity and then closes the popup.
        tvTopBtnTwo.setOnClickListener(v->{
            ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), EditUserInfoActivity.class));
            finish();
        });
    }

    @Override
    protected void initData() throws Exception {
        // A missing extra reads as 0, which matches no case below.
        initPopupText(getIntent().getIntExtra("code",0));
    }

    private void initPopupText(int code) {
        switch (code){
            // Codes 1, 2 and 10 share a pattern: the bottom button and the right animation are
            // shown and their own strings are set.
            case 1:
                tvBottomBtn.setVisibility(View.VISIBLE);
                lottieRight.setVisibility(View.VISIBLE);
                lottieRight.playAnimation();

                tvTitle.setText(R.string.new_registration_popup_one_title);
                tvTips.setText(R.string.new_registration_popup_one_info);
                tvTopBtn.setText(R.string.new_registration_popup_one_top_btn);
                tvBottomBtn.setText(R.string.new_registration_popup_one_bottom_btn);
                break;

            case 2:
                tvBottomBtn.setText(R.string.new_registration_popup_two_bottom_btn);
                tvBottomBtn.setVisibility(View.VISIBLE);
                lottieRight.setVisibility(View.VISIBLE);
                lottieRight.playAnimation();

                tvTitle.setText(R.string.no_one_can_see_you);
                tvTips.setText(R.string.new_registration_popup_two_info);
                tvTopBtn.setText(R.string.new_registration_popup_two_top_btn);
                break;

            // Code 3 uses the left animation and swaps the center image, but leaves the bottom
            // button hidden unless the layout shows it.
            case 3:
                lottieLeft.setVisibility(View.VISIBLE);
                lottieLeft.playAnimation();
                ivCenter.setImageResource(R.mipmap.registration_pop_img_3);
                tvTitle.setText(R.string.new_registration_popup_three_title);
                tvTips.setText(R.string.new_registration_popup_three_info);
                tvTopBtn.setText(R.string.new_registration_popup_three_top_btn);
                break;

            case 4:
                // Code 4 only reveals layout_two and sets no text, so its content comes from the
                // layout itself.
                layoutTwo.setVisibility(View.VISIBLE);
                break;

            case 5:
                // Codes 5 and 11 hide the center image and play the center animation without
                // setting an asset, so the one given in the layout is used.
                tvBottomBtn.setVisibility(View.VISIBLE);
                ivCenter.setVisibility(View.GONE);
                lottieCenter.setVisibility(View.VISIBLE);
                lottieCenter.playAnimation();
                tvTitle.setText(R.string.new_registration_popup_five_title);
                tvTips.setText(R.string.new_registration_popup_five_info);
                tvTopBtn.setText(R.string.new_registration_popup_five_top_btn);
                tvBottomBtn.setText(R.string.new_registration_popup_five_bottom_btn);
                break;

            case 6:
                ivCenter.setVisibility(View.GONE);
                lottieCenter.setVisibility(View.VISIBLE);
                // Codes 6 and 12 both load pop_7.json, while code 7 uses pop_8.json and code 8
                // uses add_friends_done.json.
                lottieCenter.setAnimation("pop_7.json");
                lottieCenter.playAnimation();
                tvTitle.setText(R.string.new_registration_popup_six_title);
                tvTips.setText(R.string.new_registration_popup_six_info);
                tvTopBtn.setText(R.string.new_registration_popup_six_top_btn);
                break;

            case 7:
                ivCenter.setVisibility(View.GONE);
                lottieCenter.setVisibility(View.VISIBLE);
                lottieCenter.setAnimation("pop_8.json");
                lottieCenter.playAnimation();
                tvTitle.setText(R.string.new_registration_popup_seven_title);
                tvTips.setText(R.string.new_registration_popup_seven_info);
                tvTopBtn.setText(R.string.new_registration_popup_seven_top_btn);
                break;

            case 8:
                ivCenter.setVisibility(View.GONE);
                lottieCenter.setVisibility(View.VISIBLE);
                lottieCenter.setAnimation("add_friends_done.json");
                lottieCenter.playAnimation();
                tvTitle.setText(R.string.new_registration_popup_eight_title);
                tvTips.setText(R.string.new_registration_popup_eight_info);
                tvTopBtn.setText(R.string.new_registration_popup_eight_top_btn);
                break;

            case 10:
                tvBottomBtn.setText(R.string.status_10_btn_cancel);
                tvBottomBtn.setVisibility(View.VISIBLE);
                lottieRight.setVisibility(View.VISIBLE);
                lottieRight.playAnimation();

                tvTitle.setText(R.string.status_10_title);
                tvTips.setText(R.string.status_10_tips);
                tvTopBtn.setText(R.string.status_10_btn_confirm);
                break;

            case 11:
                tvBottomBtn.setVisibility(View.VISIBLE);
                ivCenter.setVisibility(View.GONE);
                lottieCenter.setVisibility(View.VISIBLE);
                lottieCenter.playAnimation();
                tvTitle.setText(R.string.status_11_title);
                tvTips.setText(R.string.status_11_tips);
                tvTopBtn.setText(R.string.status_11_btn_confirm);
                tvBottomBtn.setText(R.string.status_11_btn_cancel);
                break;

            case 12:
                ivCenter.setVisibility(View.GONE);
                lottieCenter.setVisibility(View.VISIBLE);
                lottieCenter.setAnimation("pop_7.json");
                lottieCenter.playAnimation();
                tvTitle.setText(R.string.status_12_title);
                tvTips.setText(R.string.status_12_tips);
                tvTopBtn.setText(R.string.status_12_btn_confirm);
                break;

            default:
                break;
        }

        // Codes 3, 6, 7, 8 and 12 only close the popup; 1, 2 and 10 open NewRegistrationPage
        // first, and 5 and 11 open EditUserInfoActivity first. Any other code, 4 and 9 included,
        // has no branch, so the tap does nothing.
        tvTopBtn.setOnClickListener(v->{
            switch (code){
                case 6:
                case 7:
                case 8:
                case 12:
                    finish();
                    break;
                case 1:
                case 10:
                case 2:
                    ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), NewRegistrationPage.class));
                    finish();
                    break;
                case 5:
                case 11:
                    ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), EditUserInfoActivity.class));
                    finish();
                    break;
                case 3:
                    finish();
                    break;
            }
        });

        // The bottom button closes the popup for every code; it is made visible only for codes 1,
        // 2, 5, 10 and 11.
        tvBottomBtn.setOnClickListener(v->{
            finish();
        });
    }

    /**
     * layout_one and layout_two are routed here too but fall through the switch, so taps on them
     * are taken without any action; only iv_close finishes.
     */
    @OnClick({R.id.iv_close,R.id.layout_one,R.id.layout_two})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
