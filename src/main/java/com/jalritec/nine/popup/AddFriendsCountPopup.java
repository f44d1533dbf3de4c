/*
 * Shows a count dialog whose wording, visible tips and Lottie animation depend on a type passed at
 * construction. onCreateContentView inflates the layout once but looks up the views and reattaches
 * the dismissing listeners on every call. The constructor then fills in text for type 3 or type 0.
 * The allow button gets no default action, so callers supply one through setBtnAllowClick.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class AddFriendsCountPopup extends BasePopupWindow {

    private View contentView;

    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvTips1;
    private TextView tvTips2;
    private TextView tvTips3;
    private TextView btnAllow;
    private LottieAnimationView lottie_view;

    private LCardView layoutInfo;
    private ConstraintLayout layoutParent;


    /**
     * Type 3 shows the count title with all three tips and the count animation. Type 0 reveals the
     * cancel text, swaps the allow button's background and label, hides the second and third tips
     * and plays the done animation. Any other type keeps the layout's own text.
     */
    public AddFriendsCountPopup(Context context, int type) {
        super(context);
        if (type == 3) {
            tvTitle.setText(StringUtils.getString(R.string.add_friends_count_title));
            tvTips1.setText(StringUtils.getString(R.string.add_friends_count_tv_1));
            tvTips2.setText(StringUtils.getString(R.string.add_friends_count_tv_2));
            tvTips3.setText(StringUtils.getString(R.string.add_friends_count_tv_3));
            tvTips2.setVisibility(View.VISIBLE);
            tvTips3.setVisibility(View.VISIBLE);

            lottie_view.setAnimation("add_friends_count.json");
        } else if (type == 0) {
            tvCancel.setVisibility(View.VISIBLE);
            btnAllow.setBackgroundResource(R.mipmap.preference_btn_member);
            btnAllow.setText(StringUtils.getString(R.string.preferences_special_btn));
            tvTitle.setText(StringUtils.getString(R.string.add_friends_all_down_title));
            tvTips1.setText(StringUtils.getString(R.string.add_friends_all_down_tips));
            tvTips2.setVisibility(View.GONE);
            tvTips3.setVisibility(View.GONE);

            lottie_view.setAnimation("add_friends_done.json");
        }
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_add_friends_count);
        }
        // These lookups sit outside the null guard, so they repeat on each call against the cached
        // view. The title id comes from io.rong.imkit's R class and the cancel id from
        // commonbase's R class.
        tvTitle = contentView.findViewById(io.rong.imkit.R.id.tv_title);
        tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        tvTips1 = contentView.findViewById(R.id.tv_tips_1);
        tvTips2 = contentView.findViewById(R.id.tv_tips_2);
        tvTips3 = contentView.findViewById(R.id.tv_tips_3);
        btnAllow = contentView.findViewById(R.id.btn_allow);
        lottie_view = contentView.findViewById(R.id.lottie_view);
        layoutInfo = contentView.findViewById(R.id.layout_info);
        layoutParent = contentView.findViewById(R.id.layout_parent);
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the card also dismisses, so the backdrop, the card and the cancel text all close
        // the dialog.
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

    /**
     * Has no effect if called before onCreateContentView has set btnAllow. Otherwise the listener
     * replaces any earlier one.
     */
    public void setBtnAllowClick(View.OnClickListener onClickListener) {
        if (btnAllow != null) {
            btnAllow.setOnClickListener(onClickListener);
        }
    }
}
