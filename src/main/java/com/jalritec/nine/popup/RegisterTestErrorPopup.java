/*
 * An error popup with two actions, btn_back and tv_back, each wired by the caller through its own
 * setter. The layout is inflated once and both views are looked up again on every
 * onCreateContentView call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class RegisterTestErrorPopup extends BasePopupWindow {

    private View contentView;

    private SmartLoadingView btnBack;

    private TextView tvback;

    public RegisterTestErrorPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_register_test_error);
        }
        // Lookups repeat on each call against the cached view, returning the same views.
        btnBack = contentView.findViewById(R.id.btn_back);
        tvback = contentView.findViewById(R.id.tv_back);

        return contentView;
    }

    /**
     * This attaches to btnBack, the R.id.btn_back view. It does nothing until onCreateContentView
     * has run.
     */
    public void setBtnTryOneMore(View.OnClickListener clickListener) {
        if (btnBack != null) {
            btnBack.setOnClickListener(clickListener);
        }
    }

    /**
     * This attaches to tvback, the R.id.tv_back view. It does nothing until onCreateContentView
     * has run.
     */
    public void setTryAnother(View.OnClickListener clickListener) {
        if (tvback != null) {
            tvback.setOnClickListener(clickListener);
        }
    }

}
