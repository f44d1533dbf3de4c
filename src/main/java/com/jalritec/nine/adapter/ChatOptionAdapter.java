/*
 * Shows one chat option per row by setting the icon view to the drawable resource id in the item's
 * img field. No text or click handling is bound here.
 */
package com.jalritec.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.im.ChatOptionBean;

import java.util.List;

public class ChatOptionAdapter extends BaseQuickAdapter<ChatOptionBean, BaseViewHolder> {

    public ChatOptionAdapter(int layoutResId, List<ChatOptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatOptionBean item) {
        helper.setImageResource(R.id.icon, item.img);
    }
}
