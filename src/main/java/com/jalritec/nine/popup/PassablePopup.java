/*
 * A popup that can be closed in three ways: a tap on its layoutPt container, a tap outside it, or
 * the caller's own back button handler. The layout and views are built once and reused on later
 * calls.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class PassablePopup extends BasePopupWindow {

    private ConstraintLayout layoutPt;
    private SmartLoadingView btn_back;
    private View contentView;

    public PassablePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // The views are looked up and the container's dismiss listener is attached only on first
        // inflation, so this wiring happens once.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_passable);
            btn_back = contentView.findViewById(R.id.btn_back);
            layoutPt = contentView.findViewById(R.id.layoutPt);
            layoutPt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Outside-tap dismissal is enabled again on every call, not just the first.
        setOutSideDismiss(true);
        return contentView;
    }

    public void setOnBtnClick(View.OnClickListener clickListener) {
        // Before the view is created, btn_back is null and the listener is skipped.
        if (btn_back != null) {
            btn_back.setOnClickListener(clickListener);
        }
    }

}
