/*
 * Shows a page in a WebView. initViews loads the URL passed in the intent's url extra, and the
 * back icon, bound through ButterKnife in onCreate, closes the screen.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;

public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.web_base)
    WebView webBase;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_web);
    }

    @Override
    protected void initData() throws Exception {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // No default value is given, so the caller must set this extra.
        String url = intent.getStringExtra("url");
        webBase.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
