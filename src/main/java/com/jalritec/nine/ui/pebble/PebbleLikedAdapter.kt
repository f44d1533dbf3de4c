/*
 * Lists the users who liked a pebble, one row per PebbleDetailBean.LikeUsers, binding avatar,
 * nickname, school and work into item_pebble_liked.
 */
package com.jalritec.nine.ui.pebble

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.pebble.PebbleDetailBean

class PebbleLikedAdapter(data: MutableList<PebbleDetailBean.LikeUsers>) :
    BaseQuickAdapter<PebbleDetailBean.LikeUsers, BaseViewHolder>(
        R.layout.item_pebble_liked, data
    ) {

    override fun convert(holder: BaseViewHolder, item: PebbleDetailBean.LikeUsers) {
        // The avatar URL goes to GlideUtil.setImage unchanged, with no resize query appended.
        GlideUtil.setImage(context, item.avatar, holder.getView(R.id.iv_head))
        holder.setText(R.id.tv_nickname, item.nickName)
        holder.setText(R.id.tv_school, item.school)
        holder.setText(R.id.tv_work_position, item.work)
    }
}
