/*
 * Renders one benefit row: the text comes from the Cn field when the system language is "zh" and
 * from the En field otherwise, and the icon is loaded from the item's icon value through
 * GlideUtil.
 */
package com.jalritec.nine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.MemberListBean;

public class MemberGoodAdapter extends BaseQuickAdapter<MemberListBean.DataDTO.GoodsListDTO.RightsDTO, BaseViewHolder> {
    public MemberGoodAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder holder, MemberListBean.DataDTO.GoodsListDTO.RightsDTO item) {
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")){
            holder.setText(R.id.goods_text,item.getRightsTextCn());
        }else {
            holder.setText(R.id.goods_text,item.getRightsTextEn());
        }
        // Enabled rows get black text and disabled rows light gray (CCCCCC). Both branches set a
        // color so a recycled row never keeps the previous row's color.
        if (item.getEnable()){
            holder.setTextColor(R.id.goods_text,getContext().getResources().getColor(R.color.res_color_000000));
        }else {
            holder.setTextColor(R.id.goods_text,getContext().getResources().getColor(R.color.res_color_CCCCCC));

        }
        GlideUtil.setImage(getContext(),item.getIcon(),((ImageView) holder.getView(R.id.goods_icon)));
    }


}
