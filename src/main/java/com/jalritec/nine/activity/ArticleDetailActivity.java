/*
 * Loads the page named by the url extra into an AgentWeb browser inside web_layout and handles the
 * back and share buttons. The share popup is built on the first tap of more from the intent's
 * extras and reused after that.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.popup.NineSharePopup;

/**
 * Shows an article or message page (extra "url"); "more" shares it to WeChat with the extras
 * "title", "desc", "shareUrl" and "imageUrl".
 */
public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.web_layout)
    LinearLayout layoutWeb;

    private NineSharePopup nineSharePopup;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {
        // -1 is MATCH_PARENT for both sides, so the web view fills web_layout.
        AgentWeb.with(this)
                .setAgentWebParent(layoutWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    /**
     * Handles only iv_back and iv_more; any other view id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The popup is made once per activity, so it always shares the extras the activity
                // was started with.
                if (nineSharePopup == null) {
                    nineSharePopup = new NineSharePopup(this, getIntent().getStringExtra("title"),
                            getIntent().getStringExtra("desc"), getIntent().getStringExtra("shareUrl"),
                            getIntent().getStringExtra("imageUrl"), "ARTICLE");
                }
                nineSharePopup.showPopupWindow();
                break;
        }
    }
}
