package com.jalritec.nine.ui.home

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.im.ConInfoBean
import com.jalritec.nine.util.ImUtils
import com.jalritec.nine.util.TimeAgoUtil

import io.rong.imlib.model.Conversation

import java.util.HashMap

/**
 * 聊天的列表
 */
class ConversationListAdapter(private val chatList: MutableList<Conversation>) :
        BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_chat_friend, chatList) {
    /**
     * Null until setInfoMap is called. Conversations without an entry show an empty name, the
     * default head and no compass.
     */
    private var infoMap: HashMap<String, ConInfoBean>? = null

    fun setInfoMap(infoMap: HashMap<String, ConInfoBean>) {
        this.infoMap = infoMap
    }

    override fun convert(holder: BaseViewHolder, item: Conversation) {
        val messageContent = item.latestMessage
        //要显示的名字
        var nameShow: String? = null
        //要显示的头像
        var headShow: String? = null
        var showCompass: Boolean = false
        var compassStatus: Int = 0
        // The map is keyed by ImUtils.getShowId, so the keys put in setInfoMap must come from the
        // same id.
        infoMap?.get(ImUtils.getShowId(item))?.let {
            nameShow = it.name
            headShow = it.headUrl
            showCompass = it.compass
            compassStatus = it.compassStatus
        }

        holder.setText(R.id.tv_user_name, nameShow ?: "")

        if (headShow.isNullOrEmpty()) {
            setDefaultHead(holder)
        } else {
            // The appended query asks the image host for a copy 300 px wide, which assumes
            // headShow has no query string yet.
            GlideUtil.setHeadImage(context, "$headShow?x-oss-process=image/resize,w_300",
                    holder.getView(R.id.iv_user_icon),R.mipmap.profile_bg_default)
        }

        holder.setVisible(R.id.iv_compass, showCompass)
        //使用罗盘的状态
        when (compassStatus) {
            0 -> {
                holder.setVisible(R.id.iv_compass,false)
            }
            1-> {
                holder.setImageResource(R.id.iv_compass,R.mipmap.new_ui_compass_active)
                holder.setVisible(R.id.iv_compass,true)
            }
            2 -> {
                holder.setImageResource(R.id.iv_compass,R.mipmap.new_ui_compass_on)
                holder.setVisible(R.id.iv_compass,true)
            }
        }

        // Cleared when there is no latest message so a recycled row does not show another chat's
        // text.
        if (messageContent != null) {
            holder.setText(R.id.tv_last_news, ImUtils.getLastContentShow(messageContent))
        }else{
            holder.setText(R.id.tv_last_news, "")
        }
        holder.setText(R.id.tv_last_chat_time, TimeAgoUtil.getTimeAgo(item.sentTime))

        // Any count of 1 or more counts as unread.
        if (item.unreadMessageCount < 1) {
            holder.setVisible(R.id.tv_new_chat, false)
            holder.getView<TextView>(R.id.tv_last_news).typeface = Typeface.DEFAULT
            holder.setTextColorRes(R.id.tv_last_news, R.color.res_color_666666)

        } else {
            holder.setTextColorRes(R.id.tv_last_news, R.color.res_color_000000)
            holder.getView<TextView>(R.id.tv_last_news).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.setVisible(R.id.tv_new_chat, true)
        }

        // The last row's divider is removed entirely, and every other row shows one.
        val position = holder.layoutPosition
        if (position != chatList.size - 1) {
            holder.setVisible(R.id.line, true)
        } else {
            holder.setGone(R.id.line, true)
        }
    }

    private fun setDefaultHead(holder: BaseViewHolder) {
        holder.setImageResource(R.id.iv_user_icon, R.mipmap.core_img_profile_default)
    }

}
