/*
 * Binds RankingBean items into item_ranking rows, each showing the bean's image resource and text.
 * It implements DraggableModule so the adapter library's drag module can be used to reorder rows.
 */
package com.jalritec.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.RankingBean;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> implements DraggableModule {

    public RankingAdapter(List<RankingBean> data) {
        super(R.layout.item_ranking,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingBean s) {
        baseViewHolder.setImageResource(R.id.iv_rank,s.getImg());
        baseViewHolder.setText(R.id.tv_rank,s.getText());
    }
}
