/*
 * Shows two yes/no choices, a top pair and a bottom pair, and keeps each pair's current answer in
 * a boolean; the top starts at yes and the bottom at no. Tapping an option restyles its pair
 * through CheckUtils.changeIsSelectedTop, but only when the answer changes. The next button opens
 * QuestionWithAppreciate without saving or passing on either answer, and the close view finishes
 * the screen.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.util.CheckUtils;

public class QuestionWithJealousy extends BaseActivity {


    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes_bottom)
    TextView tvYesBottom;
    @BindView(R.id.tv_no_bottom)
    TextView tvNoBottom;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * These flags change only in onViewClicked. CheckUtils is called only on a change, so how each
     * pair looks before the first tap comes from the layout.
     */
    private boolean isSelectedYesTop = true;
    private boolean isSelectedYesBottom = false;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_jealousy);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() throws Exception {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.finish, R.id.tv_yes, R.id.tv_no, R.id.tv_yes_bottom, R.id.tv_no_bottom, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                startActivity(new Intent(this, QuestionWithAppreciate.class));
                break;
            case R.id.tv_no:
                // Tapping the option already chosen does nothing. Example: the top starts at yes,
                // so the first tap on tv_no sets the flag to false and restyles the pair, and a
                // second tap on tv_no breaks out here.
                if (!isSelectedYesTop) {
                    break;
                }
                isSelectedYesTop = false;
                CheckUtils.changeIsSelectedTop(this, false, tvYes, tvNo);
                break;
            case R.id.tv_yes:
                if (isSelectedYesTop) {
                    break;
                }
                isSelectedYesTop = true;
                CheckUtils.changeIsSelectedTop(this, true, tvYes, tvNo);
                break;

            case R.id.tv_no_bottom:
                if (!isSelectedYesBottom) {
                    break;
                }
                isSelectedYesBottom = false;
                CheckUtils.changeIsSelectedTop(this, false, tvYesBottom, tvNoBottom);
                break;
            // The bottom pair follows the same rule with its own flag and views, independent of
            // the top pair.
            case R.id.tv_yes_bottom:
                if (isSelectedYesBottom) {
                    break;
                }
                isSelectedYesBottom = true;
                CheckUtils.changeIsSelectedTop(this, true, tvYesBottom, tvNoBottom);
                break;
            case R.id.finish:
                finish();
                break;
        }
    }
}
