/*
 * Shows the membership screen with the activity_slide_in_down enter animation and a tinted status
 * bar. initData stores the Point_tag extra, which a tap on explore forwards to MemberByActivity
 * together with a CURRENT_SHOW value. The why link opens WhyBuyMemberPopup, and both the why and
 * explore taps record a BuriedPointUtils event first. The close icon and the outer layout finish
 * the screen.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.ui.pup.WhyBuyMemberPopup;
import com.jalritec.nine.util.BuriedPointUtils;

public class MemberActivity extends BaseActivity {

    private String pointTag;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The enter animation is set during creation, before the content view; passing 0 gives the
        // outgoing screen no animation.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.activity_member);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.res_color_33000000));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {
        // Null when the launcher supplied no tag; the value is forwarded unchanged to
        // MemberByActivity.
        pointTag = getIntent().getStringExtra("Point_tag");
    }

    @OnClick({R.id.member_tv_why, R.id.member_tv_explore, R.id.finish_img, R.id.layout_parent, R.id.layout_card})
    public void onClick(View view) {
        // layout_card is bound to this method but has no case here, so a tap on the card does
        // nothing and does not close the screen the way layout_parent does.
        switch (view.getId()) {
            case R.id.member_tv_why:
                BuriedPointUtils.buriedPoint("MP_cost");
                startActivity(new Intent(this, WhyBuyMemberPopup.class));
                break;
            case R.id.member_tv_explore:
                BuriedPointUtils.buriedPoint("MP_explore");
                Intent explore = new Intent(this, MemberByActivity.class);
                explore.putExtra("Point_tag", pointTag);
                explore.putExtra(CommonContent.CURRENT_SHOW, "Adventurer");
                startActivity(explore);
                break;
            case R.id.finish_img:
            case R.id.layout_parent:
                this.finish();
                break;
        }
    }
}
