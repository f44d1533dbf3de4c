/*
 * Shows an app update prompt built on the lazy popup base, in a normal or a forced mode chosen at
 * construction. The update listener is stored in a field, so it reaches the button whether
 * setBtnUpdateClick runs before or after the content view is built.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BaseLazyPopupWindow;

public class UpdatePopup extends BaseLazyPopupWindow {

    private View contentView;
    private SmartLoadingView btn_allow;
    private TextView tvCancel;

    /**
     * When true, the popup cannot be closed by tapping outside or pressing back, and the cancel
     * text is hidden, leaving only the update button.
     */
    private boolean isForce;
    private View.OnClickListener updateClickListener;

    public UpdatePopup(Context context, boolean isForce) {
        super(context);
        this.isForce = isForce;
    }

    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_update);
        }

        btn_allow = contentView.findViewById(R.id.btn_allow);
        tvCancel = contentView.findViewById(R.id.update_pop_cancel);

        tvCancel.setOnClickListener(v -> dismiss());
        // Reapplies a listener that was set before the view existed.
        if (updateClickListener != null) {
            btn_allow.setOnClickListener(updateClickListener);
        }

        if (isForce) {
            setOutSideDismiss(false);
            setBackPressEnable(false);
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }

        return contentView;
    }

    public void setBtnUpdateClick(View.OnClickListener listener) {
        updateClickListener = listener;
        if (btn_allow != null) {
            btn_allow.setOnClickListener(listener);
        }
    }
}
