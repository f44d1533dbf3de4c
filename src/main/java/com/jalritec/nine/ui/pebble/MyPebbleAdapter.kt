/*
 * Binds each pebble to a grid cell that shows its view count and a picture. The picture is one of
 * the bundled backgrounds, chosen by imagePostion. For a negative imagePostion it is instead the
 * pebble's first uploaded image, loaded through GlideUtil with a loading placeholder.
 */
package com.jalritec.nine.ui.pebble

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.pebble.PebbleUserListData

class MyPebbleAdapter(data: MutableList<PebbleUserListData>) : BaseQuickAdapter<PebbleUserListData, BaseViewHolder>(R.layout.item_my_pebble,data) {
    /**
     * Twenty backgrounds, indexed 0 to 19 by imagePostion.
     */
    private val bgList = intArrayOf(
        R.mipmap.bg_pebble0, R.mipmap.bg_pebble1, R.mipmap.bg_pebble2,
        R.mipmap.bg_pebble3, R.mipmap.bg_pebble4, R.mipmap.bg_pebble5, R.mipmap.bg_pebble6,
        R.mipmap.bg_pebble7, R.mipmap.bg_pebble8, R.mipmap.bg_pebble9, R.mipmap.bg_pebble10,
        R.mipmap.bg_pebble11, R.mipmap.bg_pebble12, R.mipmap.bg_pebble13, R.mipmap.bg_pebble14,
        R.mipmap.bg_pebble15, R.mipmap.bg_pebble16, R.mipmap.bg_pebble17, R.mipmap.bg_pebble18,
        R.mipmap.bg_pebble19
    )
    override fun convert(holder: BaseViewHolder, item: PebbleUserListData) {
        // A null or empty count string shows 0 instead of a blank label.
        if (item.lookedCountStr == null || item.lookedCountStr!!.isEmpty()) {
            holder.setText(R.id.tv_view_count, "0")
        } else {
            holder.setText(R.id.tv_view_count, item.lookedCountStr)
        }
        //显示背景图
        if (item.imagePostion >= 0 ){
            // For example, imagePostion 3 shows bg_pebble3.
            holder.setImageResource(R.id.iv_pebble, bgList[item.imagePostion])
        }else{
            // A negative imagePostion needs a non-null imageUrls with at least one entry; the
            // first URL gets a w_300 resize query suffix before loading.
            GlideUtil.pebbleSetImage(context, item.imageUrls!![0] + "?x-oss-process=image/resize,w_300", holder.getView<ImageView>(R.id.iv_pebble), R.mipmap.icon_pebble_image_loading)
        }
    }
}
