/*
 * Shows the status of one invite, with the invitee's head image, name, id, time and status read
 * from the launching Intent in initViews. A status of exactly "pending" shows the waiting panel;
 * any other value, or no status at all, shows the other panel. Both panels' icons load the same
 * head URL, so either can be shown without loading again. The click handler closes the screen,
 * posts a delete event, or hands the stored details to BoostByActivity. Each of these paths then
 * finishes this activity.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;

import org.greenrobot.eventbus.EventBus;

public class InviteStatusActivity extends BaseActivity {
    @BindView(R.id.status_re_iv_user_icon)
    ImageView ivReUserIcon;
    @BindView(R.id.status_wait_iv_user_icon)
    ImageView ivWaitUserIcon;
    @BindView(R.id.view_invite_status_re)
    ConstraintLayout viewStatusRe;
    @BindView(R.id.view_status_wait)
    ConstraintLayout viewStatusWait;

    private String headUrl;
    private String userName;
    private String friendId;
    private String time;
    private String status;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Runs before setContentView so the slide-in-down enter animation applies to this screen;
        // 0 means no exit animation for the screen being left.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.activity_invite_status);
    }

    @Override
    protected void initViews() {
        headUrl = getIntent().getStringExtra("HeadUrl");
        userName = getIntent().getStringExtra("UserName");
        friendId = getIntent().getStringExtra("Id");
        time = getIntent().getStringExtra("Time");
        status = getIntent().getStringExtra("Status");
        // The null check comes first because a missing "Status" extra yields null; that case falls
        // to the else branch.
        if (status != null && status.equals("pending")) {
            viewStatusWait.setVisibility(View.VISIBLE);
            viewStatusRe.setVisibility(View.GONE);
        } else {
            viewStatusWait.setVisibility(View.GONE);
            viewStatusRe.setVisibility(View.VISIBLE);
        }

        // Both icons are filled even though one panel is GONE, passing the default profile image
        // resource for the image loader.
        GlideUtil.setHeadImage(this, headUrl, ivReUserIcon, R.mipmap.profile_bg_default);
        GlideUtil.setHeadImage(this, headUrl, ivWaitUserIcon, R.mipmap.profile_bg_default);
    }

    @Override
    protected void initData() throws Exception {

    }

    @OnClick({R.id.status_wait_close, R.id.layout_wait_btn, R.id.status_re_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.status_wait_close:
                finish();
                break;
            case R.id.status_re_delete:
                // Posts a plain String event on the default EventBus; subscribers must match this
                // exact text, and the post happens before finish().
                EventBus.getDefault().post("DELETE_INVITE");
                finish();
                break;
            case R.id.layout_wait_btn:
                // Forwards four of the five extras; Status is not passed on.
                Intent intent = new Intent(this, BoostByActivity.class);
                intent.putExtra("HeadUrl", headUrl);
                intent.putExtra("UserName", userName);
                intent.putExtra("Id", friendId);
                intent.putExtra("Time", time);
                startActivity(intent);
                finish();
                break;
        }
    }
}
