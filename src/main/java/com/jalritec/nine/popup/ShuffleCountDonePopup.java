/*
 * Shows a popup once the shuffle count is used up, built from one inflated layout whose confirm,
 * cancel and tip views are cached on first creation. Clicking the backdrop or the cancel text
 * dismisses it. Callers either attach their own confirm handler or call changeUi, which rewrites
 * the tip, the button look and the confirm action for a membership type. Whichever of the two sets
 * the confirm listener last wins, and both need the content view to exist first.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.MemberByActivity;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class ShuffleCountDonePopup extends BasePopupWindow {


    private View contentView;
    private TextView btnConfirm;

    private TextView tvCancel, tvTips;
    private LCardView layoutOne;
    private ConstraintLayout layoutParent;

    public ShuffleCountDonePopup(Context context) {
        super(context);
    }

    public View onCreateContentView() {

        // Views are looked up and listeners attached only on the first call; later calls return
        // the same cached view.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_shuffle_count_done);
            btnConfirm = contentView.findViewById(R.id.btn_allow);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            tvTips = contentView.findViewById(R.id.tv_reconnect_status);
            layoutOne = contentView.findViewById(R.id.layout_one);
            layoutParent = contentView.findViewById(R.id.layout_parent);
            layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // swallow clicks on the card so they don't reach the dismissing parent
            layoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

    /**
     * Does nothing until the content view is built, since btnConfirm is still null then.
     */
    public void setBtnConfirmClick(View.OnClickListener listener) {
        if (btnConfirm != null) {

            btnConfirm.setOnClickListener(listener);
        }
    }

    /**
     * Returns null until the content view has been created.
     */
    public TextView getBtnConfirm() {
        if (btnConfirm != null) {

            return btnConfirm;
        }
        return null;
    }

    public void setTvCancelGone() {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Only the exact, case-sensitive value "Adventurer" gets the got-it variant, whose button just
     * dismisses. Any other value gets the upgrade variant with cancel shown. A null vipType throws
     * NullPointerException because equals is called on it. Both branches replace any listener set
     * through setBtnConfirmClick.
     */
    public void changeUi(String vipType) {
        if (vipType.equals("Adventurer")) {
            btnConfirm.setBackgroundResource(R.drawable.shape_00cecc_15_solid);
            tvTips.setText(R.string.popup_shuffle_btn_oops_tips);
            tvCancel.setVisibility(View.GONE);
            btnConfirm.setText(R.string.popup_shuffle_btn_got_it);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

        } else {
            btnConfirm.setBackgroundResource(R.mipmap.preference_btn_member);
            tvTips.setText(R.string.popup_shuffle_oops_upgrade_tips);
            tvCancel.setVisibility(View.VISIBLE);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launches the membership screen from whatever activity is on top, tagging the
                    // source as M_shuffleP, then closes the popup.
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), MemberByActivity.class);
                    intent.putExtra("Point_tag", "M_shuffleP");
                    ActivityUtils.getTopActivity().startActivity(intent);
                    dismiss();
                }
            });

        }
    }
}
