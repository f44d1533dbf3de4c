/*
 * Shows two separate yes/no pairs, one at the top and one at the bottom. Each pair is updated by
 * CheckUtils.changeIsSelectedTop, with true for yes, false for no, and only that pair's two views,
 * so a tap on one pair never changes the other. The selections are never read back.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.util.CheckUtils;

/**
 * 第一约会: two yes/no questions of the older question run (QuestionWithHousework, this page,
 * QuestionWithJealousy). Like its neighbours it sends no answer; Next opens QuestionWithJealousy.
 */
public class QuestionWithFirstDate extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_first_date);
    }

    @Override
    protected void initViews() {
        TextView tvYes = $(R.id.tv_yes);
        TextView tvNo = $(R.id.tv_no);
        TextView tvYesBottom = $(R.id.tv_yes_bottom);
        TextView tvNoBottom = $(R.id.tv_no_bottom);
        // Both pairs use the same helper, and only the views passed in differ.
        tvYes.setOnClickListener(v -> CheckUtils.changeIsSelectedTop(this, true, tvYes, tvNo));
        tvNo.setOnClickListener(v -> CheckUtils.changeIsSelectedTop(this, false, tvYes, tvNo));
        tvYesBottom.setOnClickListener(v -> CheckUtils.changeIsSelectedTop(this, true, tvYesBottom, tvNoBottom));
        tvNoBottom.setOnClickListener(v -> CheckUtils.changeIsSelectedTop(this, false, tvYesBottom, tvNoBottom));
        // Next works whether or not anything was chosen. This page stays on the stack under
        // QuestionWithJealousy.
        $(R.id.btn_next).setOnClickListener(v -> startActivity(new Intent(this, QuestionWithJealousy.class)));
        $(R.id.finish).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
