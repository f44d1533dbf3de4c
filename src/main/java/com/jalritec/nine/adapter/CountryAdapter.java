/*
 * Binds country rows with a name, a flag icon and a country code, and highlights the row whose
 * item is marked as chosen.
 */
package com.jalritec.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.CountryBean;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {

    public CountryAdapter(int layoutResId, List<CountryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryBean item) {
        helper.setText(R.id.tv_country_name, item.getCountryName());
        helper.setImageResource(R.id.iv_country, item.getIcon());
        helper.setText(R.id.tv_country_code, item.getCountryCode());
        // Both branches set the background, so a recycled row never keeps the highlight of an item
        // chosen earlier.
        if(item.isChoose()){
            helper.setBackgroundResource(R.id.rl_content, R.drawable.shape_00c4cc_15);
        }else {
            helper.setBackgroundResource(R.id.rl_content, R.drawable.shape_ffffff_15);
        }
    }
}
