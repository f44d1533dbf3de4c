/*
 * Shows a membership payment page with two actions: back closes it and next opens
 * QuestionHomeActivity. The view is bound here in onCreate, not through a binding call elsewhere.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.question.QuestionHomeActivity;

/**
 * @描述: 会员支付页
 */
public class PayVipActivity extends BaseActivity {


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_vip);
    }

    @Override
    protected void initViews() {

    }

    /**
     * ButterKnife.bind looks up iv_back and btn_next in the window, so it must run after the
     * layout is in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() throws Exception {
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                startActivity(new Intent(PayVipActivity.this, QuestionHomeActivity.class));
                break;
        }
    }
}
