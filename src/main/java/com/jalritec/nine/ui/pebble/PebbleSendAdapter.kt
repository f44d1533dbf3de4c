/*
 * Shows a row of pickable images in which each item is a drawable resource id, and outlines the
 * one whose position equals selectedPos.
 */
package com.jalritec.nine.ui.pebble

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.nine.R

class PebbleSendAdapter(data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_pebble_send, data
) {

    /**
     * -1 means nothing is selected. Setting this redraws every row, because the old position is
     * not tracked separately.
     */
    var selectedPos: Int = -1
        set(pos) {
            field = pos
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_image, item)
        // Rows are compared by layoutPosition. An unselected row gets a background from the color
        // resource res_color_00000000, which replaces any outline left on a reused holder.
        if (holder.layoutPosition == selectedPos) {
            holder.setBackgroundResource(R.id.iv_image, R.drawable.shape_00c4cc_22_stroke)
        } else {
            holder.setBackgroundResource(R.id.iv_image, R.color.res_color_00000000)
        }
    }
}
