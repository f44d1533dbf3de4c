/*
 * A thank-you popup with a single back button, whose click handler the caller supplies through
 * setBtnClick.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class OneToOneThanksPop extends BasePopupWindow {
    private SmartLoadingView btn;
    private View contentView;

    public OneToOneThanksPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_one_to_one_thanks);
        }
        // This lookup sits outside the null check, so btn is looked up again on every call against
        // the cached view.
        btn = contentView.findViewById(R.id.btn_back);
        return contentView;
    }

    public void setBtnClick(View.OnClickListener clickListener) {
        // Requires onCreateContentView to have run first, because btn is only assigned there and
        // nothing here checks it for null.
        btn.setOnClickListener(clickListener);
    }

}
