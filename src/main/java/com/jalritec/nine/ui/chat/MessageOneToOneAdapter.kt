/*
 * Binds chat messages to rows using the same item types, time header and voice-animation state as
 * MessageAdapter. In addition, each side's avatar can be swapped for a fixed animal icon when a
 * stored privacy flag reads "show". Images and GIFs are loaded with Glide straight from their Uri.
 * Text content is cast without a fallback, and the only status marker is the upload progress bar.
 * playVoiceIndex is set and cleared by the two voice methods, and each of those refreshes one row.
 */
package com.jalritec.nine.ui.chat

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.nine.R
import com.jalritec.nine.bean.im.MsgBean
import com.jalritec.nine.util.TimeFormat
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

/**
 * 消息列表Adapter
 *
 */
class MessageOneToOneAdapter(private val msgList: MutableList<MsgBean>?) :
    BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder>(msgList) {

    /**
     * Holds ten avatar drawables, indexed by the stored "FLASH_MEET_PRO_ME_ICON" or
     * "FLASH_MEET_PRO_YOU_ICON" value, so that value must lie in 0 to 9 whenever the matching
     * privacy flag is "show".
     */
    private val PRIVACY_USER_ICON = intArrayOf(
        R.mipmap.img_profile_animal_1_large, R.mipmap.img_profile_animal_2_large, R.mipmap.img_profile_animal_3_large, R.mipmap.img_profile_animal_4,
        R.mipmap.img_profile_animal_5_large, R.mipmap.img_profile_animal_6_large, R.mipmap.img_profile_animal_7_large, R.mipmap.img_profile_animal_8_large,
        R.mipmap.img_profile_animal_9_large, R.mipmap.img_profile_animal_10_large
    )

    /**
     * 当前播放的语音消息位置
     */
    private var playVoiceIndex = -1

    /**
     * Types 30 and 31 share the image send/receive layouts with 3 and 4.
     */
    init {
        addItemType(1, R.layout.item_chat_text_send)
        addItemType(2, R.layout.item_chat_text_receive)
        addItemType(3, R.layout.item_chat_img_send)
        addItemType(4, R.layout.item_chat_img_receive)
        addItemType(30, R.layout.item_chat_img_send)
        addItemType(31, R.layout.item_chat_img_receive)
        addItemType(5, R.layout.item_chat_voice_send)
        addItemType(6, R.layout.item_chat_voice_receive)
        addItemType(21, R.layout.item_chat_img_nine_send)
        addItemType(22, R.layout.item_chat_text_nine_send)
        addItemType(23, R.layout.item_flash_meet_one_to_one_headr)
    }

    /**
     * 设置播放语音消息后的动画效果
     *
     * @param index
     */
    fun setPlayVoiceIndex(index: Int) {
        // The index is set before the notify, so the rebind of that row starts the animation; a
        // previously playing row is not refreshed here.
        this.playVoiceIndex = index
        notifyItemChanged(index)
    }

    fun playVoiceCompleted(index: Int) {
        // Resetting to -1 matches no position, so the rebind stops that row's animation.
        playVoiceIndex = -1
        notifyItemChanged(index)
    }

    override fun convert(helper: BaseViewHolder, item: MsgBean) {
        if (item.type == 99) {
            return
        }
        //如果与上个消息间隔超过5分钟，则显示详细时间
        if (helper.layoutPosition == 0) {
            // Row 0 has no earlier message, so its full time is always shown.
            val tf = TimeFormat(context, item.message!!.sentTime)
            helper.setText(R.id.tv_time, tf.detailTime)
            helper.getView<View>(R.id.tv_time).visibility = View.VISIBLE
        } else {
            // The previous message comes from msgList at layoutPosition - 1, so this list must be
            // the displayed one, in order.
            val msgBean = msgList!![helper.layoutPosition - 1]
            val lastMsgTime = msgBean.message!!.sentTime
            val curMsgTime = item.message!!.sentTime
            // For example, 1,000,000 ms then 1,350,000 gives a gap of 350,000, so the time shows;
            // 1,100,000 gives 100,000 and hides it with GONE.
            val period = curMsgTime - lastMsgTime
            if (period > 300000) {//与上个消息间隔超过5分钟（300000毫秒），则显示详细时间
                val tf = TimeFormat(context, item.message!!.sentTime)
                helper.setText(R.id.tv_time, tf.detailTime)
                helper.getView<View>(R.id.tv_time).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.tv_time).visibility = View.GONE
            }
        }

        //显示文本消息/图片消息/语音消息
        when (helper.itemViewType) {
            21 -> {
                helper.setImageResource(R.id.iv_headd, R.mipmap.chat_img_profile_nine_big)
                val imageMessage = item.message!!.content as ImageMessage
                var imageLocalUri = imageMessage.localUri
                if (null == imageLocalUri) {
                    imageLocalUri = imageMessage.remoteUri
                }
                // Glide receives the Uri object itself, preferring localUri and falling back to
                // remoteUri when it is null.
                Glide.with(context!!).load(imageLocalUri).into(helper.getView<ImageView>(2131296828))
            }
            22 -> {
                // There is no try here, so a message whose content is not a TextMessage throws a
                // ClassCastException during binding.
                val textMessage: TextMessage = item.message!!.content as TextMessage
                var content = textMessage.content
                helper.setText(R.id.tv, content)
            }
            30, 31 -> {
                //GIF表情播放/发送
                val imageGIFMessage = item.message!!.content as GIFMessage
                var imageGIFLocalUri = imageGIFMessage.localUri
                if (null == imageGIFLocalUri) {
                    imageGIFLocalUri = imageGIFMessage.remoteUri
                }
                Glide.with(context!!).load(imageGIFLocalUri).into(helper.getView<ImageView>(2131296828))
            }
            1, 2 -> {
                val textMessage: TextMessage = item.message!!.content as TextMessage
                var content = textMessage.content
                helper.setText(R.id.tv, content)
            }
            3, 4 -> {
                //图片播放/发送
                val imageMessage = item.message!!.content as ImageMessage
                var imageLocalUri = imageMessage.localUri
                if (null == imageLocalUri) {
                    imageLocalUri = imageMessage.remoteUri
                }
                Glide.with(context!!).load(imageLocalUri).into(helper.getView<ImageView>(2131296828))
            }
            5, 6 -> {
                val sightMessage = item.message!!.content as HQVoiceMessage
                helper.setText(R.id.tv, sightMessage.duration.toString())
                // The view must hold an AnimationDrawable. The playVoiceIndex check below is what
                // stops the animation on recycled rows that are not playing.
                val drawable = helper.getView<ImageView>(R.id.iv_voice).drawable as AnimationDrawable
                //检查当前语音消息是否正在播放，是则开启动画效果
                drawable.start()
                if (playVoiceIndex == helper.layoutPosition) {
                    //开启播放动画
                    if (!drawable.isRunning) {
                        drawable.start()
                    }
                } else {
                    //关闭播放动画
                    if (drawable.isRunning) {
                        drawable.stop()
                    }
                }
            }
        }
        when (helper.itemViewType) {
            1, 3, 5, 30 -> {
                //私密模式下显示本机的默认图片
                if (!TextUtils.isEmpty(MmkvUtils.getString("MEET_PREFERENCE_ME_SHOW")) && MmkvUtils.getString("MEET_PREFERENCE_ME_SHOW") == "show") {
                    helper.setImageResource(R.id.iv_head_send, PRIVACY_USER_ICON[MmkvUtils.getInt("FLASH_MEET_PRO_ME_ICON", -1)])
                } else {
                    GlideUtil.setImage(context, MmkvUtils.getString("SEND_ICON"),helper.getView(R.id.iv_head_send))
                }
            }
            2, 4, 6, 31 -> {
                //私密模式下显示对方的默认图片
                if (!TextUtils.isEmpty(MmkvUtils.getString("FLASH_MEET_PRO_IS_SHOW")) && MmkvUtils.getString("FLASH_MEET_PRO_IS_SHOW") == "show") {
                    helper.setImageResource(R.id.iv_head_receive, PRIVACY_USER_ICON[MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", -1)])
                } else {
                    GlideUtil.setImage(context, MmkvUtils.getString("RECEIVE_ICON"),helper.getView(R.id.iv_head_receive))
                }
            }
        }
        //是否显示上传状态
        if (item.uploaded) {
            helper.getView<View>(R.id.pb).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.pb).visibility = View.VISIBLE
        }
    }
}
