/*
 * Shows a notice that closes when its confirm text or the surrounding area is tapped, while taps
 * on the info card leave it open. Views are looked up once, when the layout is first inflated.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

import www.linwg.org.lib.LCardView;

public class NoMorePeoplePopup extends BasePopupWindow {
    private View contentView;
    private TextView tvConfirm;
    private ConstraintLayout layoutParent;
    private LCardView layoutInfo;

    public NoMorePeoplePopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_no_more_people);
            tvConfirm = contentView.findViewById(R.id.tv_confirm);
            layoutParent = contentView.findViewById(R.id.layout_parent);
            layoutInfo = contentView.findViewById(R.id.layout_info);
        }
        // Listeners are attached on every call, but the views are looked up only on the first
        // inflation.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the outer area closes the popup.
        layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the info card clickable, so a tap on it is consumed there and
        // does not reach the outer area that dismisses the popup.
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不让穿透
            }
        });
        return contentView;
    }
}
