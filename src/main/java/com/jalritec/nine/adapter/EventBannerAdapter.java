/*
 * Banner adapter that shows one image per string, loaded through GlideUtil.pebbleSetImage with
 * detail_bg_default passed along; every page uses the item_banner layout.
 */
package com.jalritec.nine.adapter;

import android.widget.ImageView;

import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class EventBannerAdapter extends BaseBannerAdapter<String> {
    private ImageView iv;

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // iv is reassigned on every bind and only used within that bind.
        iv = holder.findViewById(R.id.iv_banner);
        GlideUtil.pebbleSetImage(iv.getContext(), data, iv, R.mipmap.detail_bg_default);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
