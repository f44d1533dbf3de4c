/*
 * Shows a two-button confirmation dialog whose title, tips and button labels come from the
 * constructor. The layout and views are set up once on first inflation, and the constructor then
 * writes the four strings into them. Only a backdrop tap dismisses by default. Cancel and confirm
 * do nothing until callers set listeners, and other setters can hide the cancel button or the
 * title.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.rong.imkit.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class CancelConfirmPop extends BasePopupWindow {

    private String title;
    private String tips;
    private String cancel;
    private String confirm;

    private View contentView;
    private TextView tvTitle;
    private TextView tvTips;
    private TextView tvCancel;
    private TextView slConfirm;
    private ImageView ivTitle;

    private LCardView layoutInfo;
    private ConstraintLayout layoutParent;

    /**
     * The strings are kept in fields and also written straight to the views, so the views must
     * already be found when the constructor body runs.
     */
    public CancelConfirmPop(Context context, String title, String tips, String cancel, String confirm) {
        super(context);
        this.title = title;
        this.tips = tips;
        this.cancel = cancel;
        this.confirm = confirm;
        tvTitle.setText(title);
        tvTips.setText(tips);
        tvCancel.setText(cancel);
        slConfirm.setText(confirm);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(com.jalritec.nine.R.layout.popup_cancel_confirm);
            // R here is the imported io.rong.imkit.R, so this title id comes from that module. The
            // other ids are qualified with the app's or commonbase's R.
            tvTitle = contentView.findViewById(R.id.tv_title);
            tvTips = contentView.findViewById(com.jalritec.nine.R.id.tv_tips);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
            slConfirm = contentView.findViewById(2131296437);
            ivTitle = contentView.findViewById(com.jalritec.nine.R.id.iv_title);
            layoutInfo = contentView.findViewById(com.jalritec.nine.R.id.layout_info);
            layoutParent = contentView.findViewById(com.jalritec.nine.R.id.layout_parent);
            layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Consume clicks on the card so they don't reach the dismissing parent
            layoutInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        return contentView;
    }

    /**
     * Returns the title ImageView itself, not an id, or null before the views are found.
     */
    public ImageView getTitleImageId() {
        if (ivTitle != null) {
            return ivTitle;
        }
        return null;
    }

    public void setBtnConfirmClick(View.OnClickListener onClickListener) {
        if (slConfirm != null) {
            slConfirm.setOnClickListener(onClickListener);
        }
    }

    /**
     * Cancel has no built-in dismiss, so a caller's listener must close the dialog itself if it
     * should.
     */
    public void setBtnCancelClick(View.OnClickListener onClickListener) {
        if (tvCancel != null) {
            tvCancel.setOnClickListener(onClickListener);
        }
    }

    public void setCancelBtnGone(){
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    public void setTitleGone(){
        if (tvTitle!=null){
            tvTitle.setVisibility(View.GONE);
        }
    }
}
