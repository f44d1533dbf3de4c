/*
 * Builds a confirmation popup with three tappable views: an image and two text views. The popup
 * attaches no behaviour of its own, so the caller supplies each click handler through the setters.
 * The content view and its child references are created on the first onCreateContentView call, and
 * the setters only take effect after that.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class ContinueRegisterPopup extends BasePopupWindow {

    private View contentView;
    private ImageView ivContinue;
    private TextView tvContinue;
    private TextView tvCancel;

    public ContinueRegisterPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // Inflation and lookups run once. Later calls return the cached view with the same
        // children, so listeners set earlier stay attached.
        if (contentView == null){
            contentView = createPopupById(R.layout.popup_continue_register);
            ivContinue = contentView.findViewById(R.id.iv_continue);
            tvContinue = contentView.findViewById(R.id.tv_confirm);
            tvCancel = contentView.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
        }
        return contentView;
    }

    /**
     * 匿名注册按钮点击
     */
    public void setIvContinueClick(View.OnClickListener l){
        // ivContinue is null until the content view is built, so a listener passed before then is
        // dropped rather than stored.
        if (ivContinue != null){
            ivContinue.setOnClickListener(l);
        }
    }

    /**
     * 继续使用投票按钮点击
     */
    public void setTvContinueClick(View.OnClickListener l){
        // The same rule applies here: the listener is ignored if tvContinue has not been looked up
        // yet.
        if (tvContinue != null){
            tvContinue.setOnClickListener(l);
        }
    }

    /**
     * 取消按钮点击
     */
    public void setCancelClick(View.OnClickListener l){
        if (tvCancel != null){
            tvCancel.setOnClickListener(l);
        }
    }
}
