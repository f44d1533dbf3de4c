/*
 * Shows a dialog with a confirm button and a "more" link whose actions the caller supplies. Views
 * and the dismissing listeners are wired once, when the layout is first inflated, and later calls
 * reuse the cached view. Tapping the backdrop or the close icon dismisses, while taps on the card
 * are swallowed.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class BlackListedPopup extends BasePopupWindow {

    private View contentView;
    private SmartLoadingView btnConfirm;
    private TextView tvMore;
    private ImageView ivClose;
    private View layoutInfo;
    private View layoutParent;

    public BlackListedPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_blick_listed);
            // The confirm button is a SmartLoadingView found under the btn_allow id. It has no
            // listener until setBtnConfirmClick is called.
            btnConfirm = contentView.findViewById(R.id.btn_allow);
            tvMore = contentView.findViewById(R.id.tv_more);
            ivClose = contentView.findViewById(R.id.iv_close);

            layoutInfo = contentView.findViewById(R.id.layout_info);
            layoutParent = contentView.findViewById(R.id.layout_parent);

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

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }

    /**
     * Both setters do nothing before onCreateContentView has assigned the views, and each replaces
     * any earlier listener.
     */
    public void setBtnConfirmClick(View.OnClickListener onClickListener) {
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(onClickListener);
        }
    }

    public void setTvMoreOnClick(View.OnClickListener onClickListener) {
        if (tvMore != null) {
            tvMore.setOnClickListener(onClickListener);
        }
    }
}
