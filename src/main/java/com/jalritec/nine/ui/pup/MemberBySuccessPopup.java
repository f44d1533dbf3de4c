/*
 * An activity shown as a full-screen popup after a membership purchase succeeds. It slides down
 * into view over a translucent status bar, reads the tier code from the "member" extra, and fills
 * in the tier's badge, background and title. The "Got it" text opens HomePageActivity.
 */
package com.jalritec.nine.ui.pup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.HomePageActivity;

public class MemberBySuccessPopup extends BaseActivity {
    @BindView(R.id.iv_member)
    ImageView ivMember;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_got_it)
    TextView tvGotIt;
    private String member;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The enter animation slides down from the top; 0 means the outgoing screen gets no exit
        // animation.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_member_by_success);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.res_color_33000000));
    }


    @Override
    protected void initViews() {
        tvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain Intent with no flags; this activity itself is not finished here.
                startActivity(new Intent(MemberBySuccessPopup.this, HomePageActivity.class));
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // A missing "member" extra returns null, and switching on a null String throws
        // NullPointerException out of initData.
        member = getIntent().getStringExtra("member");
        changeUI(member);
    }




    /**
     * Maps the tier code to artwork and title. For example "3" gives the adventurer badge and
     * background and the text "Adventurer!". A code outside "1" to "4" matches no case and leaves
     * the layout's defaults.
     */
    private void changeUI(String memberStr) {
        switch (memberStr) {
            case "1":
                // Decides from the device's system language, not the app locale. A "zh" system
                // picks the _cn badge variant.
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMember.setImageResource(R.mipmap.membership_img_supporter_cn);
                } else {
                    ivMember.setImageResource(R.mipmap.membership_img_supporter);
                }

                // The tier background goes on the view's background, not its image source, so it
                // is drawn behind the image.
                ivBg.setBackgroundResource(R.mipmap.membership_bg_successful_supporter);
                tvMember.setText("Supporter!");
                break;
            case "2":
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMember.setImageResource(R.mipmap.membership_img_explorer_cn);
                } else {
                    ivMember.setImageResource(R.mipmap.membership_img_explorer);
                }

                ivBg.setBackgroundResource(R.mipmap.membership_bg_successful_explorer);
                tvMember.setText("Explorer!");
                break;
            case "3":
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMember.setImageResource(R.mipmap.membership_img_adventurer_cn);
                } else {
                    ivMember.setImageResource(R.mipmap.membership_img_adventurer);
                }

                ivBg.setBackgroundResource(R.mipmap.membership_bg_successful_adventurer);
                tvMember.setText("Adventurer!");
                break;
            case "4":
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    ivMember.setImageResource(R.mipmap.membership_img_sensei_cn);
                } else {
                    ivMember.setImageResource(R.mipmap.membership_img_sensei);
                }

                ivBg.setBackgroundResource(R.mipmap.membership_bg_successful_sensei);
                tvMember.setText("Sensei!");
                break;
        }

    }

}
