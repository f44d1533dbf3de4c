/*
 * Binds rows of zodiac-sign choices. Each row shows the item's name and an icon whose artwork,
 * frame and label color reflect whether the item is selected. convert first styles the row through
 * setResource and then writes the name. setResource picks one of twelve selected/default icon
 * pairs by the item's numeric code. The selected colors and backgrounds are shared by every code,
 * and so are the default ones.
 */
package com.jalritec.nine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.EducationBean;

import java.util.List;

public class AstrologyAdapter extends BaseQuickAdapter<EducationBean, BaseViewHolder> {

    public AstrologyAdapter(int layoutResId, List<EducationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationBean item) {
        // Styling and the name touch different views, so their order does not change the result.
        setResource(helper, item);
        helper.setText(R.id.tv_astrology, item.getEducationName());
    }

    /**
     * Codes 1 through 12 map in order to aries through pisces. Any other code matches no case, so
     * the icon, label color and background keep whatever the recycled view last showed. In the
     * selected state the label uses res_color_00C4CC and the icon frame uses shape_00c4cc_15. In
     * the default state they use res_color_17191C and shape_ffffff_15.
     */
    private void setResource(BaseViewHolder helper, EducationBean item) {
        switch (item.getEducationCode()) {
            // Code 1 uses the aries pair. Every case follows the same three steps, chosen by
            // isSelected: icon, then label color, then icon background.
            case 1: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_aries_selected);
                    // The color resource is resolved through the context's Resources at bind time,
                    // and the resulting int is applied to the label.
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    // The background goes on the icon view, not on the whole row, so only the
                    // icon's frame changes with selection.
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    // The default branch mirrors the selected one with the default artwork, dark
                    // label and white frame.
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_aries_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 2 uses the taurus pair.
            case 2: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_taurus_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_taurus_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 3 uses the gemini pair.
            case 3: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_gemini_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_gemini_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 4 uses the cancer pair.
            case 4: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_cancer_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_cancer_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 5 uses the leo pair.
            case 5: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_leo_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_leo_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 6 uses the virgo pair.
            case 6: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_virgo_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_virgo_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 7 uses the libra pair.
            case 7: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_libra_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_libra_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 8 uses the scorpio pair.
            case 8: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_scorpio_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_scorpio_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 9 uses the sagittarius pair.
            case 9: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_sagittarius_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_sagittarius_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 10 uses the capricorn pair.
            case 10: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_capricorn_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_capricorn_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 11 uses the aquarius pair.
            case 11: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_aquarius_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_aquarius_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
            // Code 12 uses the pisces pair, the last sign handled. A code of 13 or 0 falls through
            // the switch with nothing set.
            case 12: {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_pisces_selected);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_00C4CC));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_00c4cc_15);
                } else {
                    helper.setImageResource(R.id.iv_astrology, R.mipmap.question_img_a25_pisces_default);
                    helper.setTextColor(R.id.tv_astrology, getContext().getResources().getColor(R.color.res_color_17191C));
                    helper.setBackgroundResource(R.id.iv_astrology, R.drawable.shape_ffffff_15);
                }
                break;
            }
        }
    }
}
