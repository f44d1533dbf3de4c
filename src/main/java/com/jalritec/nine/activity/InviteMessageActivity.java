/*
 * Fills the screen only from the intent extras read in initViews, and loads nothing else. Only the
 * first photo URL in the list is used.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;

import java.util.List;

/**
 * The message that came with a boosted invitation: the sender's first photo (extra "ICON_LIST"),
 * name ("USER_NAME") and message ("MESSAGE").
 */
public class InviteMessageActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_message);
    }

    /**
     * If the name or message extra is missing, getStringExtra returns null and that text view
     * shows empty text.
     */
    @Override
    protected void initViews() {
        $(R.id.iv_back).setOnClickListener(v -> finish());
        List<String> icons = getIntent().getStringArrayListExtra("ICON_LIST");
        // If the list is null or empty, no image is requested and iv_head keeps what the layout
        // gives it.
        if (icons != null && !icons.isEmpty()) {
            GlideUtil.setHeadImage(this, icons.get(0), $(R.id.iv_head), R.mipmap.profile_bg_default);
        }
        ((TextView) $(R.id.tv_name)).setText(getIntent().getStringExtra("USER_NAME"));
        ((TextView) $(R.id.tv_message)).setText(getIntent().getStringExtra("MESSAGE"));
    }

    @Override
    protected void initData() throws Exception {

    }
}
