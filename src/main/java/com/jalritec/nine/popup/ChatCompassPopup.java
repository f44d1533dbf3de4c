/*
 * Popup anchored to the bottom of the screen that shows a title, an image and confirm and cancel
 * actions. Cancel always dismisses it. The caller supplies the text, the image and the confirm
 * action through the setters.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatCompassPopup extends BasePopupWindow {

    private View contentView;
    private TextView tvCancel,tvTitle,tvConfirm;
    private ImageView ivTitle;

    public ChatCompassPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        if (contentView==null){
            // The content is inflated once and reused, but the views are looked up and the cancel
            // listener is attached on every call.
            contentView = createPopupById(R.layout.popup_compass_chat);
        }
        ivTitle = contentView.findViewById(R.id.iv_title);
        // The title id is taken from the io.rong.imkit R class, so the layout must use that exact
        // id for the title view.
        tvTitle = contentView.findViewById(io.rong.imkit.R.id.tv_title);
        tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);

        setBackgroundColor(Color.TRANSPARENT);
        setPopupGravity(Gravity.BOTTOM);
        // Taps outside the popup do not dismiss it; only cancel or the caller's confirm handler
        // can close it.
        setOutSideDismiss(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return contentView;
    }
    /**
     * imgId must be a drawable resource id. Both setters do nothing for a view that has not been
     * found yet.
     */
    public void setContentText(String text,int imgId){
        if (tvTitle!=null){
            tvTitle.setText(text);
        }
        if (ivTitle!=null){
            ivTitle.setImageResource(imgId);
        }
    }
    public void setConfirmClick(View.OnClickListener onClickListener){
        if (tvConfirm!=null){
            tvConfirm.setOnClickListener(onClickListener);
        }

    }
}
