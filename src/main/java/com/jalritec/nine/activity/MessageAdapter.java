/*
 * Banner adapter whose pages show head images: each String item is loaded through GlideUtil into
 * iv_user_icon of item_message_user_icon, passing profile_bg_default as the default image.
 */
package com.jalritec.nine.activity;

import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

class MessageAdapter extends BaseBannerAdapter<String> {
    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView userIcon = holder.findViewById(R.id.iv_user_icon);
        // Uses the top activity from ActivityUtils as the load context rather than the holder's
        // view.
        GlideUtil.setHeadImage(ActivityUtils.getTopActivity(), data, userIcon, R.mipmap.profile_bg_default);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message_user_icon;
    }
}
