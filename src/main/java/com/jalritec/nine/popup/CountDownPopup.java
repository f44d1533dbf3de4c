/*
 * Shows a title and a confirm button on a card inside a full-area parent layout. Tapping the
 * confirm button, or the parent outside the card, closes the popup.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class CountDownPopup extends BasePopupWindow {

    private TextView tvTitle;
    private TextView tvBtnConfirm;
    private View contentView;
    private LCardView layoutOne;
    private ConstraintLayout layoutParent;

    public CountDownPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_count_down);
        }
        // The layout is inflated only once, but these lookups and the listeners below run again on
        // every call. The fields therefore point at the children of the cached view.
        tvTitle = contentView.findViewById(io.rong.imkit.R.id.tv_title);
        tvBtnConfirm = contentView.findViewById(R.id.btn_allow);
        layoutParent = contentView.findViewById(R.id.popup_parent);
        layoutOne = contentView.findViewById(R.id.layout_one);

        // Taps on the parent area outside the card dismiss the popup.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Consume clicks on the card so they don't reach the dismissing parent
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }

    /**
     * This does nothing until onCreateContentView has assigned tvTitle, whose id comes from the
     * io.rong.imkit R class.
     */
    public void setTvTitleText(String content){
        if (tvTitle != null){
            tvTitle.setText(content);
        }
    }
}
