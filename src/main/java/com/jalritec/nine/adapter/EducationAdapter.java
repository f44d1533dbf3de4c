/*
 * Renders selectable education levels. Each EducationBean's code from 1 to 6 picks an icon pair,
 * and its selected flag chooses between the selected and default icon, text colour and icon
 * background. convert styles the row through setResource and then sets the name text. A code
 * outside 1 to 6 matches no case, so a recycled row keeps the icon, colour and background it last
 * had.
 */
package com.jalritec.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.EducationBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EducationAdapter extends BaseQuickAdapter<EducationBean, BaseViewHolder> {

    /**
     * Selection state lives in each bean, and rows restyle only when they are bound again, so
     * after changing isSelected the caller must notify the adapter.
     */
    public EducationAdapter(int layoutResId, List<EducationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, EducationBean item) {
        // Styling and the name text set different view properties, so their order does not matter.
        setResource(holder, item);
        holder.setText(R.id.tv_education, item.getEducationName());
    }

    /**
     * Every case applies the same two text colours and two backgrounds and differs only in the
     * icon, so a styling change must be repeated in all six cases.
     */
    private void setResource(BaseViewHolder holder, EducationBean item) {
        switch (item.getEducationCode()) {
            // Code 1 uses the highschool icon pair.
            case 1:
                // Selected rows get the 00C4CC text colour and shape_00c4cc_15 behind the icon;
                // unselected rows get 17191C and shape_ffffff_15.
                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_highschool_a22_selected);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_00c4cc_15);
                } else {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_highschool_a22_default);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_17191C));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_ffffff_15);
                }
                break;
            // Code 2 uses the bachelors icon pair.
            case 2:
                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_bachelors_a22_selected);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_00c4cc_15);
                } else {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_bachelors_a22_default);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_17191C));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_ffffff_15);
                }
                break;
            // Code 3 uses the masters icon pair.
            case 3:
                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_masters_a22_selected);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_00c4cc_15);
                } else {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_masters_a22_default);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_17191C));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_ffffff_15);
                }
                break;
            // Code 4 uses the phd icon pair.
            case 4:
                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_phd_a22_selected);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_00c4cc_15);
                } else {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_phd_a22_default);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_17191C));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_ffffff_15);
                }
                break;
            // Code 5 uses the postdoc icon pair.
            case 5:
                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_postdoc_a22_selected);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_00c4cc_15);
                } else {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_postdoc_a22_default);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_17191C));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_ffffff_15);
                }
                break;
            // Code 6 uses the others icon pair; there is no default branch after it.
            case 6:
                if (item.isSelected()) {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_others_a22_selected);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_00c4cc_15);
                } else {
                    holder.setImageResource(R.id.iv_education, R.mipmap.question_img_others_a22_default);
                    holder.setTextColor(R.id.tv_education, getContext().getResources().getColor(R.color.res_color_17191C));
                    holder.setBackgroundResource(R.id.iv_education, R.drawable.shape_ffffff_15);
                }
                break;
        }
    }
}
