/*
 * A question screen with two yes/no pairs, a top pair and a bottom pair. Each pair is tracked by
 * its own boolean and redrawn through CheckUtils.changeIsSelectedTop when its answer changes. The
 * next button opens QuestionWithFirstDate with an intent that carries no extras, and finish closes
 * the screen.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.util.CheckUtils;

public class QuestionWithHousework extends BaseActivity {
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
     * The top pair starts on yes and the bottom pair on no. initViews and initData do not redraw
     * the pairs, so until the first tap their look is whatever the layout sets.
     */
    private boolean isSelectedYesTop = true;
    private boolean isSelectedYesBottom = false;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_housework);

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the views and the click handler after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() throws Exception {

    }


    @OnClick({R.id.finish, R.id.tv_yes, R.id.tv_no, R.id.tv_yes_bottom, R.id.tv_no_bottom, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.tv_yes:
                // A tap on the answer already chosen returns early. Otherwise the flag flips and
                // both views of that pair are redrawn; e.g. tv_no while the top pair is on yes
                // sets isSelectedYesTop to false and passes false with tvYes and tvNo.
                if (isSelectedYesTop) {
                    return;
                }
                isSelectedYesTop = true;
                CheckUtils.changeIsSelectedTop(this,isSelectedYesTop, tvYes, tvNo);
                break;
            case R.id.tv_no:
                if (!isSelectedYesTop) {
                    return;
                }
                isSelectedYesTop = false;
                CheckUtils.changeIsSelectedTop(this,isSelectedYesTop, tvYes, tvNo);
                break;
            case R.id.tv_yes_bottom:
                if (isSelectedYesBottom) {
                    return;
                }
                isSelectedYesBottom = true;
                // The bottom pair reuses changeIsSelectedTop with its own flag and views.
                CheckUtils.changeIsSelectedTop(this,isSelectedYesBottom, tvYesBottom, tvNoBottom);
                break;
            case R.id.tv_no_bottom:
                if (!isSelectedYesBottom) {
                    return;
                }
                isSelectedYesBottom = false;
                CheckUtils.changeIsSelectedTop(this,isSelectedYesBottom, tvYesBottom, tvNoBottom);
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, QuestionWithFirstDate.class));
                break;
        }
    }
}
