/*
 * Fills one list row per discovered user with their nickname, request state, zodiac tag, school,
 * work and first album picture. The request state decides whether the row offers actions or shows
 * a status. The zodiac tag is shown only when the age value is usable. Its color is chosen by
 * gender, and its text comes from HoroscopeUtils applied to the age.
 */
package com.jalritec.nine.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.DiscoverFriendsBean
import com.jalritec.nine.util.HoroscopeUtils

class FindUserAdapter(data: MutableList<DiscoverFriendsBean.DataEntity.DiscoveriesEntity>?) : BaseQuickAdapter<DiscoverFriendsBean.DataEntity.DiscoveriesEntity, BaseViewHolder>(
    R.layout.item_find_user, data) {
    override fun convert(holder: BaseViewHolder, item: DiscoverFriendsBean.DataEntity.DiscoveriesEntity) {
        holder.setText(2131298525, item.nickName)
        // A user already requested gets the status label instead of the request button and delete
        // icon. The else branch restores both, so a reused row never keeps the other state.
        if (item.isRequested) {
            holder.setVisible(R.id.btn_request, false)
            holder.setVisible(R.id.tv_request_status, true)
            holder.setVisible(R.id.iv_delete, false)
        } else {
            holder.setVisible(R.id.btn_request, true)
            holder.setVisible(R.id.tv_request_status, false)
            holder.setVisible(R.id.iv_delete, true)
        }
        // An age equal to the literal "YYYY-MM-DD" is handled the same as an empty age, and the
        // zodiac area is hidden.
        if (TextUtils.isEmpty(item.age) || item.age == "YYYY-MM-DD") {
            holder.setVisible(2131297358, false)
        } else {
            // Any gender other than exactly "male", including null, gets the second color.
            if (item.gender == "male"){
                holder.setBackgroundColor(R.id.tv_zodiac, context.resources.getColor(R.color.res_color_5C91C5))
            }else{
                holder.setBackgroundColor(R.id.tv_zodiac, context.resources.getColor(R.color.res_color_FF8181))
            }
            holder.setText(R.id.tv_zodiac, HoroscopeUtils.getHoroscopeUtils(item.age))
            holder.setVisible(2131297358, true)
        }
        holder.setText(R.id.tv_school, item.school)
        holder.setText(R.id.tv_work_position, item.work)
        // When pictures exist, only the first is loaded, with a resize parameter asking for a
        // 300-pixel width. With no pictures, the default profile image is set so a reused row
        // drops its old photo.
        if (item.albumPictures != null && item.albumPictures.size > 0){
            GlideUtil.setImage(context, item.albumPictures[0] + "?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_head))
        }else{
            holder.setImageResource(R.id.iv_head, R.mipmap.core_img_profile_default)
        }
    }

}
