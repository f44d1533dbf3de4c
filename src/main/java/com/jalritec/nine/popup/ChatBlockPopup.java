/*
 * Popup with two actions, block and report, inflated from popup_chat_block. The caller attaches
 * the click handlers through the two setter methods after the content view exists.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalritec.nine.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatBlockPopup extends BasePopupWindow {
    private LinearLayout layoutBlock,layoutReport;
    private View contentView;

    public ChatBlockPopup(Context context) {
        super(context);
    }
    @Override
    public View onCreateContentView() {
        // Inflates the layout only once, but looks up the two rows on every call, so the fields
        // always point at the views of the reused content.
        if (contentView==null){
            contentView = createPopupById(R.layout.popup_chat_block);
        }
        layoutBlock = contentView.findViewById(R.id.layout_block);
        layoutReport = contentView.findViewById(R.id.layout_report);
        return contentView;
    }

    /**
     * Does nothing if the content view has not been created yet, so the listener is lost; call
     * this after construction.
     */
    public void setLayoutBlockClick(View.OnClickListener onClickListener){
        if (layoutBlock!=null){
            layoutBlock.setOnClickListener(onClickListener);
        }
    }

    public void setLayoutReportClick(View.OnClickListener onClickListener){
        if (layoutReport!=null){
            layoutReport.setOnClickListener(onClickListener);
        }
    }
}
