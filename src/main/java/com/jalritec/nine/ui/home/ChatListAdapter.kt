package com.jalritec.nine.ui.home

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.FriendsListBean
import com.jalritec.nine.util.TimeAgoUtil

/**
 * 聊天的列表
 */
class ChatListAdapter(private val chatList: MutableList<FriendsListBean.DataEntity.FriendsEntity>) :
        BaseQuickAdapter<FriendsListBean.DataEntity.FriendsEntity, BaseViewHolder>(R.layout.item_chat_friend, chatList) {

    /**
     * Every branch sets both states because rows are recycled and would otherwise keep the last
     * item's look.
     */
    override fun convert(baseViewHolder: BaseViewHolder, friendsListBean: FriendsListBean.DataEntity.FriendsEntity) {
        baseViewHolder.setText(R.id.tv_user_name, friendsListBean.profile.nickName)

        baseViewHolder.setText(R.id.tv_last_news, friendsListBean.lastMessage)

        if (friendsListBean.isCompass) {
            baseViewHolder.setVisible(R.id.iv_compass, true)
        } else {
            baseViewHolder.setVisible(R.id.iv_compass, false)
        }

        if (friendsListBean.isOnline) {
            baseViewHolder.setBackgroundResource(R.id.iv_user_icon, R.drawable.shap_user_icon_00ce)
        } else {
            baseViewHolder.setBackgroundResource(R.id.iv_user_icon, R.drawable.shape_user_cion_bg)
        }

        // The first album picture is the avatar; a null or empty album falls back to the default
        // image.
        if (friendsListBean.profile.albumPictures != null
                && friendsListBean.profile.albumPictures.size > 0) {
            GlideUtil.setImage(context, friendsListBean.profile.albumPictures.get(0), baseViewHolder.getView(R.id.iv_user_icon))
        } else {
            baseViewHolder.setImageResource(R.id.iv_user_icon, R.mipmap.core_img_profile_default)
        }
        baseViewHolder.setText(R.id.tv_last_chat_time, TimeAgoUtil.getTimeAgo(friendsListBean.lastMessageAt))

        // Read rows get grey, regular text; unread rows get black, bold text plus the new-chat
        // marker.
        if (friendsListBean.isHasRead) {
            baseViewHolder.setVisible(R.id.tv_new_chat, false)
            baseViewHolder.getView<TextView>(R.id.tv_last_news).typeface = Typeface.DEFAULT
            baseViewHolder.setTextColor(R.id.tv_last_news, context.resources.getColor(R.color.res_color_666666))

        } else {
            baseViewHolder.setTextColor(R.id.tv_last_news, context.resources.getColor(R.color.res_color_000000))
            baseViewHolder.getView<TextView>(R.id.tv_last_news).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            baseViewHolder.setVisible(R.id.tv_new_chat, true)
        }

        // Only the last row hides its divider, and setGone also removes its space. chatList must
        // be the list the adapter displays.
        val position = baseViewHolder.layoutPosition
        if (position != chatList.size - 1) {
            baseViewHolder.setVisible(R.id.line, true)
        } else {
            baseViewHolder.setGone(R.id.line, true)
        }

    }


}
