/*
 * Shows a locked-signal popup in one of two modes. The not-bought mode shows an avatar, a name and
 * a price; the bought mode shows a countdown and a grid of three rows with four cells each. The
 * content view is inflated once and every grid cell and icon is cached, and later calls to
 * onCreateContentView only rebind the backdrop click to this popup's onClick. setNoBuyData and
 * setBuyData write straight into cached views, so onCreateContentView must have run first.
 * setBtnAllowClick forwards the caller's action to the bottom lock area, not to the allow button.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class SignalLockedPopup extends BasePopupWindow implements View.OnClickListener {

    private View contentView;
    private TextView btnAllow, tv_price, tvName, tv_exp_time;
    private ConstraintLayout layoutParent, layout_bottom_info, layout_buy, layout_bottom_lock;

    private ImageView ivHead, iv_lock;
    private TextView title_tips;

    /**
     * Kept for the image loader, which needs a context to load the avatar.
     */
    private Context mContext;
    private View view_lock;
    /**
     * Row one of the grid: view_r_c is a cell background and iv_r_c its matching icon; rows two
     * and three follow the same pattern.
     */
    private View view_1_1;
    private View view_1_2;
    private View view_1_3;
    private View view_1_4;
    private ImageView iv_1_1;
    private ImageView iv_1_2;
    private ImageView iv_1_3;
    private ImageView iv_1_4;
    private View view_2_1;
    private View view_2_2;
    private View view_2_3;
    private View view_2_4;
    private ImageView iv_2_1;
    private ImageView iv_2_2;
    private ImageView iv_2_3;
    private ImageView iv_2_4;
    private View view_3_1;
    private View view_3_2;
    private View view_3_3;
    private View view_3_4;
    private ImageView iv_3_1;
    private ImageView iv_3_2;
    private ImageView iv_3_3;
    private ImageView iv_3_4;

    public SignalLockedPopup(Context context) {
        super(context);
        this.mContext = context;

    }

    public View onCreateContentView() {

        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_signal_locked);
            btnAllow = contentView.findViewById(R.id.btn_allow);
            layoutParent = contentView.findViewById(R.id.layout_parent);
            tvName = contentView.findViewById(R.id.tvName);
            tv_price = contentView.findViewById(R.id.tv_price);
            tv_exp_time = contentView.findViewById(R.id.tv_exp_time);
            layout_bottom_info = contentView.findViewById(R.id.layout_bottom_info);
            layout_buy = contentView.findViewById(R.id.layout_buy);
            layout_bottom_lock = contentView.findViewById(R.id.layout_bottom_lock);
            ivHead = contentView.findViewById(R.id.ivHead);
            title_tips = contentView.findViewById(R.id.title_tips);

            view_lock = contentView.findViewById(R.id.view_lock);
            iv_lock = contentView.findViewById(R.id.iv_lock);
            view_1_1 = contentView.findViewById(R.id.view_1_1);
            view_1_2 = contentView.findViewById(R.id.view_1_2);
            view_1_3 = contentView.findViewById(R.id.view_1_3);
            view_1_4 = contentView.findViewById(R.id.view_1_4);
            iv_1_1 = contentView.findViewById(R.id.iv_1_1);
            iv_1_2 = contentView.findViewById(R.id.iv_1_2);
            iv_1_3 = contentView.findViewById(R.id.iv_1_3);
            iv_1_4 = contentView.findViewById(R.id.iv_1_4);
            view_2_1 = contentView.findViewById(R.id.view_2_1);
            view_2_2 = contentView.findViewById(R.id.view_2_2);
            view_2_3 = contentView.findViewById(R.id.view_2_3);
            view_2_4 = contentView.findViewById(R.id.view_2_4);
            iv_2_1 = contentView.findViewById(R.id.iv_2_1);
            iv_2_2 = contentView.findViewById(R.id.iv_2_2);
            iv_2_3 = contentView.findViewById(R.id.iv_2_3);
            iv_2_4 = contentView.findViewById(R.id.iv_2_4);
            view_3_1 = contentView.findViewById(R.id.view_3_1);
            view_3_2 = contentView.findViewById(R.id.view_3_2);
            view_3_3 = contentView.findViewById(R.id.view_3_3);
            view_3_4 = contentView.findViewById(R.id.view_3_4);
            iv_3_1 = contentView.findViewById(R.id.iv_3_1);
            iv_3_2 = contentView.findViewById(R.id.iv_3_2);
            iv_3_3 = contentView.findViewById(R.id.iv_3_3);
            iv_3_4 = contentView.findViewById(R.id.iv_3_4);
        }

        // Runs on every creation call, so the backdrop listener is set again even when the view
        // was cached.
        layoutParent.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Only the backdrop is given this listener here, so its click dismisses. A view with the
        // cancel id would also dismiss if routed here; any other id is ignored.
        int vId = v.getId();
        if (vId == R.id.layout_parent || vId == com.jalritec.commonbase.R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * The listener goes on layout_bottom_lock rather than btnAllow, and nothing is set while that
     * view is not built yet.
     */
    public void setBtnAllowClick(View.OnClickListener listener) {
        if (layout_bottom_lock != null) {
            layout_bottom_lock.setOnClickListener(listener);
        }
    }

    /**
     * Fills the not-bought mode; img is loaded as a rounded image into the avatar view.
     */
    public void setNoBuyData(String name, String img, String price) {
        tv_price.setText(price);
        tvName.setText(name);
        GlideUtil.setRoundImage(mContext, img, ivHead);
    }

    /**
     * Switches to the bought mode: hides the avatar, title, name, info and lock visuals, starts a
     * countdown from time, and shows the grid. Every cell is first reset to grey with its icon
     * hidden, so a repeat call keeps no highlight from earlier data. Each row then gets at most
     * one coloured cell. Example: one="2", two="4", three="9" colours row 1 cell 2 and row 2 cell
     * 4, and leaves row 3 all grey.
     */
    public void setBuyData(String one, String two, String three, String time) {
        ivHead.setVisibility(View.GONE);
        title_tips.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        layout_bottom_info.setVisibility(View.GONE);
        view_lock.setVisibility(View.GONE);
        iv_lock.setVisibility(View.GONE);
        // No reference is kept; the timer is constructed with the end time and tv_exp_time as its
        // target.
        new BaseUtils.CountdownTimerUtil(time, tv_exp_time);
        layout_buy.setVisibility(View.VISIBLE);
        iv_1_1.setVisibility(View.GONE);
        iv_1_2.setVisibility(View.GONE);
        iv_1_3.setVisibility(View.GONE);
        iv_1_4.setVisibility(View.GONE);
        iv_2_1.setVisibility(View.GONE);
        iv_2_2.setVisibility(View.GONE);
        iv_2_3.setVisibility(View.GONE);
        iv_2_4.setVisibility(View.GONE);
        iv_3_1.setVisibility(View.GONE);
        iv_3_2.setVisibility(View.GONE);
        iv_3_3.setVisibility(View.GONE);
        iv_3_4.setVisibility(View.GONE);
        view_1_1.setBackgroundResource(R.drawable.shape_grey);
        view_1_2.setBackgroundResource(R.drawable.shape_grey);
        view_1_3.setBackgroundResource(R.drawable.shape_grey);
        view_1_4.setBackgroundResource(R.drawable.shape_grey);
        view_2_1.setBackgroundResource(R.drawable.shape_grey);
        view_2_2.setBackgroundResource(R.drawable.shape_grey);
        view_2_3.setBackgroundResource(R.drawable.shape_grey);
        view_2_4.setBackgroundResource(R.drawable.shape_grey);
        view_3_1.setBackgroundResource(R.drawable.shape_grey);
        view_3_2.setBackgroundResource(R.drawable.shape_grey);
        view_3_3.setBackgroundResource(R.drawable.shape_grey);
        view_3_4.setBackgroundResource(R.drawable.shape_grey);
        changeUi(one, view_1_1, view_1_2, view_1_3, view_1_4);
        changeUi(two, view_2_1, view_2_2, view_2_3, view_2_4);
        changeUi(three, view_3_1, view_3_2, view_3_3, view_3_4);
    }

    /**
     * Maps "1" to "4" onto the cell at that position, each with its own drawable; any other string
     * leaves the row grey. A null numtype throws NullPointerException, as any switch on a String
     * does.
     */
    private void changeUi(String numtype, View v1, View v2, View v3, View v4) {
        switch (numtype) {
            case "1":
                v1.setBackgroundResource(R.drawable.shape_1);
                break;
            case "2":
                v2.setBackgroundResource(R.drawable.shape_2);
                break;
            case "3":
                v3.setBackgroundResource(R.drawable.shape_3);
                break;
            case "4":
                v4.setBackgroundResource(R.drawable.shape_4);
                break;
        }
    }
}
