/*
 * Shows a tips layout whose single loading-style button only closes the popup. Inflation and
 * listener setup happen once; later calls return the cached view.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class Daily9Popup extends BasePopupWindow {

    private SmartLoadingView btn_back;
    private View contentView;

    public Daily9Popup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_daily9_tips);
            btn_back = contentView.findViewById(R.id.btn_back);
            // Dismissing is this button's only effect, and no caller hook is offered.
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return contentView;
    }
}
