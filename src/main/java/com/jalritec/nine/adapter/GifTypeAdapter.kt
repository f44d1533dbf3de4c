/*
 * Lays out GIF categories as equal-width rows with a localized title, an icon and a round
 * background that marks the selected category. The width comes from notifyData, and the selection
 * from setSelected. Each of these calls rebinds all rows, so convert always reads the current
 * values.
 */
package com.jalritec.nine.adapter

import com.blankj.utilcode.util.LanguageUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.jalritec.nine.R
import com.jalritec.nine.bean.GifTypeData

class GifTypeAdapter(data: MutableList<GifTypeData>) :
    BaseQuickAdapter<GifTypeData, BaseViewHolder>(R.layout.item_gif_type, data) {

    /**
     * This stays 0 until notifyData runs, so rows bound earlier get zero width.
     */
    private var itemWidth: Int = 0
    private var selectedPos = 0;

    fun setSelected(pos: Int) {
        this.selectedPos = pos
        notifyDataSetChanged()
    }

    fun notifyData(itemWidth: Int) {
        this.itemWidth = itemWidth
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: GifTypeData) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
        // Only a system language of "zh" shows titleCn; every other language shows titleEn. A null
        // title becomes an empty string.
        if (LanguageUtils.getSystemLanguage().language == "zh") {
            holder.setText(R.id.tv_type, item.titleCn ?: "")
        } else {
            holder.setText(R.id.tv_type, item.titleEn ?: "")
        }
        Glide.with(context).load(item.image).into(holder.getView<RoundedImageView>(com.jalritec.commonbase.R.id.iv_type))
        val iv_type_bg = holder.getView<RoundedImageView>(R.id.iv_type_bg)
        // The corner radius is half the item width; for example, a width of 120 gives a radius of
        // 60.
        iv_type_bg.cornerRadius = itemWidth.toFloat() / 2
        // The selected row is found by comparing layoutPosition, and only that row gets the first
        // color; all others get the second.
        if (holder.layoutPosition == selectedPos) {
            iv_type_bg.setImageResource(R.color.res_color_FE4B33)
        } else {
            iv_type_bg.setImageResource(R.color.color_F8EADB)
        }
    }
}
