/*
 * Shows each GIF item as an animated image in a list row, loaded from its url with
 * GlideUtil.setGif.
 */
package com.jalritec.nine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.GifItemBean

class GifImageAdapter(data: MutableList<GifItemBean>) :
    BaseQuickAdapter<GifItemBean, BaseViewHolder>(R.layout.item_gif_image, data) {

    override fun convert(holder: BaseViewHolder, item: GifItemBean) {
        GlideUtil.setGif(context, item.url, holder.getView<ImageView>(R.id.iv_img))
    }
}
