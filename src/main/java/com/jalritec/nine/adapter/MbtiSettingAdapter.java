/*
 * Binds MBTI choices. Each row shows the type name, a system badge when isSystemChoose is true, a
 * title image, and a like icon that switches between selected and default according to
 * isUserChoose.
 */
package com.jalritec.nine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.MbtiiDataBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MbtiSettingAdapter extends BaseQuickAdapter<MbtiiDataBean, BaseViewHolder> {

    public MbtiSettingAdapter(int layoutResId, @Nullable List<MbtiiDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MbtiiDataBean item) {
        helper.setText(R.id.tv_mbti, item.getName());
        helper.setVisible(R.id.iv_system, item.isSystemChoose());
        // getImage is used directly as a drawable resource id.
        helper.setImageResource(R.id.iv_title, item.getImage());
        if (item.isUserChoose()) {
            helper.setImageResource(R.id.iv_is_selected, R.mipmap.mbti_btn_like_selected);
        } else {
            helper.setImageResource(R.id.iv_is_selected, R.mipmap.mbti_btn_like_default);
        }
    }
}
