/*
 * A profile completeness popup whose look the caller switches between three levels with
 * setChangeUi. onCreateContentView inflates and caches the views once. It also wires confirm,
 * which opens the profile editor and closes the popup, and close, which only dismisses.
 * setChangeUi then toggles sections, label colours and the score bar image for the chosen level.
 * It must run after onCreateContentView, because every view it touches is null until then.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EditUserInfoActivity;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

/**
 * 个人档案完整度-弹窗
 **/
public class ProfileScorePopup extends BasePopupWindow {

    private View contentView;

    /**
     * The score bar image. It is swapped for a level-specific mipmap by setChangeUi.
     */
    private ImageView bottomLine;

    /**
     * The section shown only for level 1.
     */
    private LinearLayout layoutScoreWeak;

    /**
     * The section shown only for level 2.
     */
    private LinearLayout layoutScoreAverage;

    /**
     * The section shown only for level 3.
     */
    private LinearLayout layoutScoreStrong;

    /**
     * Shown only for level 3, together with layoutScoreStrong.
     */
    private LinearLayout layoutStrong;

    /*左侧*/
    private TextView tvWeak;
    /*中间布局*/
    private TextView tvAverage;
    /*右侧*/
    private TextView tvStrong;
    /*点击按钮*/
    private TextView btnConfirm;

    /**
     * Visible at levels 1 and 2, hidden at level 3.
     */
    private TextView tvInfo;

    /**
     * The only animation here. It is played only when setChangeUi receives "3".
     */
    private LottieAnimationView lottieStrong;

    /**
     * The card that holds the content. Its no-op click listener keeps taps inside it from
     * dismissing the popup.
     */
    private LCardView layoutContent;

    /**
     * The full-screen parent. A tap on it anywhere outside the card dismisses the popup.
     */
    private ConstraintLayout layoutParent;

    /**
     * Visible at levels 1 and 2, hidden at level 3.
     */
    private ConstraintLayout layoutBasicInfo;

    private ImageView ivClose;

    public ProfileScorePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // All lookups and the confirm and close listeners are set up once, on first inflation.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_profile_score);
            layoutBasicInfo = contentView.findViewById(R.id.layout_basic_info);
            layoutParent = contentView.findViewById(R.id.layoutParent);
            layoutContent = contentView.findViewById(R.id.layout_content);
            layoutStrong = contentView.findViewById(R.id.layout_strong);
            lottieStrong = contentView.findViewById(R.id.lottie_strong);
            layoutScoreWeak = contentView.findViewById(R.id.layout_score_weak);
            layoutScoreAverage = contentView.findViewById(R.id.layout_score_average);
            layoutScoreStrong = contentView.findViewById(R.id.layout_score_strong);
            tvWeak = contentView.findViewById(R.id.tv_left);
            tvInfo = contentView.findViewById(R.id.tv_info);
            tvAverage = contentView.findViewById(R.id.tv_average);
            tvStrong = contentView.findViewById(R.id.tv_strong);
            bottomLine = contentView.findViewById(R.id.bottom_line);
            btnConfirm = contentView.findViewById(R.id.btn_confirm);
            ivClose = contentView.findViewById(R.id.iv_close);

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor activity is started from ActivityUtils' top activity, while the
                    // Intent is built with the popup's own context. After that the popup dismisses
                    // itself.
                    ActivityUtils.getTopActivity().startActivity(new Intent(getContext(), EditUserInfoActivity.class));
                    dismiss();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

        // Unlike the listeners above, this one and the card's no-op listener are attached again on
        // every call.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Swallows clicks on the card so they don't reach the dismissing parent
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return contentView;
    }

    /**
     * Accepts "1", "2" or "3". Any other string leaves the current state as it is. A null level
     * throws NullPointerException, because a switch on a String dereferences it.
     */
    public void setChangeUi(String level) {
        switch (level) {
            case "1":
                layoutScoreWeak.setVisibility(View.VISIBLE);
                layoutBasicInfo.setVisibility(View.VISIBLE);
                tvInfo.setVisibility(View.VISIBLE);
                layoutScoreAverage.setVisibility(View.GONE);
                layoutScoreStrong.setVisibility(View.GONE);
                layoutStrong.setVisibility(View.GONE);
                // The current level's label gets the colour resource without the 50 prefix, and
                // the other two labels get their 50-prefixed resources. For example, "1" gives
                // tvWeak res_color_FE4B33, tvAverage res_color_50FE8C00 and tvStrong
                // res_color_5000C4CC.
                tvWeak.setTextColor(getContext().getResources().getColor(R.color.res_color_FE4B33));
                tvAverage.setTextColor(getContext().getResources().getColor(R.color.res_color_50FE8C00));
                tvStrong.setTextColor(getContext().getResources().getColor(R.color.res_color_5000C4CC));
                bottomLine.setImageResource(R.mipmap.score_bar_weak);
                break;
            case "2":
                layoutScoreWeak.setVisibility(View.GONE);
                layoutScoreAverage.setVisibility(View.VISIBLE);
                tvInfo.setVisibility(View.VISIBLE);
                layoutBasicInfo.setVisibility(View.VISIBLE);
                layoutScoreStrong.setVisibility(View.GONE);
                layoutStrong.setVisibility(View.GONE);
                tvWeak.setTextColor(getContext().getResources().getColor(R.color.res_color_50FE4B33));
                tvAverage.setTextColor(getContext().getResources().getColor(R.color.res_color_FE8C00));
                tvStrong.setTextColor(getContext().getResources().getColor(R.color.res_color_5000C4CC));
                bottomLine.setImageResource(R.mipmap.score_bar_average);

                break;
            case "3":
                // Level 3 is the only case that hides layoutBasicInfo and tvInfo, and it shows
                // both strong sections in their place.
                layoutScoreWeak.setVisibility(View.GONE);
                layoutBasicInfo.setVisibility(View.GONE);
                layoutScoreAverage.setVisibility(View.GONE);
                tvInfo.setVisibility(View.GONE);
                layoutScoreStrong.setVisibility(View.VISIBLE);
                layoutStrong.setVisibility(View.VISIBLE);
                tvWeak.setTextColor(getContext().getResources().getColor(R.color.res_color_50FE4B33));
                tvAverage.setTextColor(getContext().getResources().getColor(R.color.res_color_50FE8C00));
                tvStrong.setTextColor(getContext().getResources().getColor(R.color.res_color_00C4CC));
                bottomLine.setImageResource(R.mipmap.score_bar_strong);
                // The animation is posted to the UI thread and starts 100 ms later rather than at
                // once. It plays on every call with "3".
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lottieStrong.playAnimation();
                    }
                }, 100);
                break;
            default:
                break;
        }

    }
}
