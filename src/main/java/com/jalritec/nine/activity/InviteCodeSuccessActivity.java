package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

/**
 * Shown once the sign-up (invite code or entry quiz) went through. Continue opens the first
 * profile step.
 */
public class InviteCodeSuccessActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_code_success);
    }

    @Override
    protected void initViews() {
        $(R.id.btn_next).setOnClickListener(v -> {
            startActivity(new Intent(this, InputNameActivity.class));
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
