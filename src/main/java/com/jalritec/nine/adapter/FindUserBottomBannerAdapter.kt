/*
 * Draws a strip of thumbnail banner pages and highlights one selected page. The images are chosen
 * from a separate dataList kept in step with the banner data. Each entry picks the default profile
 * image, a shuffle icon or a loaded URL. Unselected pages are grayed out.
 */
package com.jalritec.nine.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FindUserBottomBannerAdapter : BaseBannerAdapter<String>() {

    /**
     * The selection index is compared with each page's bind position. Changing it rebinds every
     * page through notifyDataSetChanged.
     */
    private var selectedPos = 0;
    private val dataList: MutableList<String> = ArrayList()

    fun setSelectedPos(pos: Int) {
        this.selectedPos = pos
        notifyDataSetChanged()
    }

    /**
     * This only copies the list and does not notify. It must be called with entries in the same
     * order and count as the banner data, because bindData indexes it by layoutPosition.
     */
    fun setDataList(list: MutableList<String>) {
        this.dataList.clear()
        this.dataList.addAll(list)
    }

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        val iv_img = holder.itemView.findViewById<ImageView>(R.id.banner_image)
        val iv_img_bg = holder.itemView.findViewById<ImageView>(R.id.banner_image_bg)
        iv_img_bg.setImageResource(R.color.res_color_B2B2B2)
        // The choice is made from dataList at layoutPosition, but the URL that is loaded comes
        // from the data parameter. An empty entry gives the default image, and the literal
        // "shuffle" gives the shuffle icon.
        if (dataList[holder.layoutPosition].isEmpty()) {
            iv_img.setImageResource(R.mipmap.core_img_profile_default)
        } else {
            if (dataList[holder.layoutPosition] == "shuffle") {
                iv_img.setImageResource(R.mipmap.discover_img_d1_shuffle_black)
            } else {
                GlideUtil.setImage(holder.itemView.context, data, iv_img)
            }
        }
        // A fresh matrix is the identity, so the selected page keeps full color. Other pages get
        // saturation 0, which renders them in grayscale, plus the lighter background.
        val matrix = ColorMatrix()
        if (position != selectedPos) {
            matrix.setSaturation(0f)
            iv_img_bg.setImageResource(R.color.res_color_E8E8E8)
        }
        iv_img.colorFilter = ColorMatrixColorFilter(matrix)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_bvp_find_user_bottom
}
