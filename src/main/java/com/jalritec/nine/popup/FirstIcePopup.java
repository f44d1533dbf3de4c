/*
 * Shows a tutorial layout whose button closes the popup. The layout is inflated once, while the
 * button lookup and listener run on every onCreateContentView call.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class FirstIcePopup extends BasePopupWindow {

    private View mContentView;

    public FirstIcePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (mContentView == null){
            mContentView = createPopupById(R.layout.view_first_ice_tutorial);
        }
        TextView knowBtn = mContentView.findViewById(R.id.btn_register);
        knowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mContentView;
    }
}
