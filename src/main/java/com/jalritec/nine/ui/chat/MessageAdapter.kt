/*
 * Binds chat messages (MsgBean) to list rows and picks each row's layout from the item type
 * registered in init. convert fills a row in a fixed order: the time header, then the message
 * body, then the avatar, then the upload and blacklist markers. The time header reads the previous
 * entry of msgList, so that list must match the adapter's layout positions. Voice playback is
 * tracked only by playVoiceIndex, which callers set with setPlayVoiceIndex and clear with
 * playVoiceCompleted. Each of those refreshes just the given row, so that row's convert can start
 * or stop its animation.
 */
package com.jalritec.nine.ui.chat

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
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
class MessageAdapter(private val msgList: MutableList<MsgBean>?) :
    BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder>(msgList) {
    /**
     * 当前播放的语音消息位置
     */
    private var playVoiceIndex = -1

    /**
     * Types 30 and 31 reuse the same send/receive image layouts as 3 and 4, because convert loads
     * GIFs and still images into the same view.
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
        // The index is stored before the notify, so the rebind of that row already sees it and
        // starts the animation; any row that was playing before is not refreshed here.
        this.playVoiceIndex = index
        notifyItemChanged(index)
    }

    fun playVoiceCompleted(index: Int) {
        // -1 never equals a layout position, so the rebind of the given row stops its animation.
        playVoiceIndex = -1
        notifyItemChanged(index)
    }

    override fun convert(helper: BaseViewHolder, item: MsgBean) {
        // Type 99 items are left unbound and keep whatever their layout already shows.
        if (item.type == 99) {
            return
        }
        //如果与上个消息间隔超过5分钟，则显示详细时间
        if (helper.layoutPosition == 0) {
            // The first row has no predecessor, so it always shows the full time.
            val tf = TimeFormat(context, item.message!!.sentTime)
            helper.setText(R.id.tv_time, tf.detailTime)
            helper.getView<View>(R.id.tv_time).visibility = View.VISIBLE
        } else {
            // The predecessor is taken from msgList by layout position, so the constructor's list
            // must be the one displayed, in the same order.
            val msgBean = msgList!![helper.layoutPosition - 1]
            val lastMsgTime = msgBean.message!!.sentTime
            val curMsgTime = item.message!!.sentTime
            // For example, a previous message at 1,000,000 ms and this one at 1,400,000 gives
            // 400,000, so the time is shown; at 1,200,000 the gap is 200,000, so it is hidden with
            // GONE and takes no space.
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
                helper.setImageResource(R.id.iv_headd, R.mipmap.nine_ice)
                // localUri is used when set, with remoteUri as the fallback; the chosen Uri is
                // passed to GlideUtil as a string.
                val imageMessage = item.message!!.content as ImageMessage
                var imageLocalUri = imageMessage.localUri
                if (null == imageLocalUri) {
                    imageLocalUri = imageMessage.remoteUri
                }
                GlideUtil.setHeadImage(context, imageLocalUri.toString(), helper.getView(2131296828), R.mipmap.detail_bg_default)
            }
            22 -> {
                setTextMsg(helper, item)
            }
            30, 31 -> {
                // GIF messages follow the same local-then-remote choice as still images.
                val imageGIFMessage = item.message!!.content as GIFMessage
                var imageGIFLocalUri = imageGIFMessage.localUri
                if (null == imageGIFLocalUri) {
                    imageGIFLocalUri = imageGIFMessage.remoteUri
                }
                GlideUtil.setHeadImage(context, imageGIFLocalUri.toString(), helper.getView(2131296828), R.mipmap.detail_bg_default)
            }
            1, 2 -> setTextMsg(helper, item)
            3, 4 -> {
                val imageMessage = item.message!!.content as ImageMessage
                var imageLocalUri = imageMessage.localUri
                if (null == imageLocalUri) {
                    imageLocalUri = imageMessage.remoteUri
                }
                GlideUtil.setHeadImage(context, imageLocalUri.toString(), helper.getView(2131296828), R.mipmap.detail_bg_default)
            }
            5, 6 -> {
                val sightMessage = item.message!!.content as HQVoiceMessage
                helper.setText(R.id.tv, sightMessage.duration.toString())
                // The iv_voice drawable must be an AnimationDrawable or this cast throws. Because
                // every rebind reaches this code, a recycled row that played before has its
                // animation stopped by the check below.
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

        //显示用户头像,黑名单小黑屋提示
        when (helper.itemViewType) {
            // Only sent-side rows get the blacklist tip. Their avatar is the stored "SEND_ICON"
            // string, while received rows use "RECEIVE_ICON".
            1, 3, 5, 30 -> {
                GlideUtil.setHeadImage(context, MmkvUtils.getString("SEND_ICON"), helper.getView(R.id.iv_head_send), R.mipmap.profile_bg_default)
                if (item.isBlack) {
                    helper.getView<View>(R.id.iv_black_tips).visibility = View.VISIBLE
                } else {
                    helper.getView<View>(R.id.iv_black_tips).visibility = View.GONE
                }
            }
            2, 4, 6, 31 -> GlideUtil.setHeadImage(context, MmkvUtils.getString("RECEIVE_ICON"), helper.getView(R.id.iv_head_receive), R.mipmap.profile_bg_default)
        }
        //是否显示上传状态
        if (item.uploaded) {
            helper.getView<View>(R.id.pb).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.pb).visibility = View.VISIBLE
        }
        // This runs after the upload check, so a blacklisted item hides the progress bar even when
        // it is not uploaded, and shows the iv_bliack marker instead.
        if (item.isBlack) {
            helper.getView<View>(R.id.pb).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_bliack).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.iv_bliack).visibility = View.INVISIBLE
        }
    }

    private fun setTextMsg(
        helper: BaseViewHolder,
        item: MsgBean
    ) {
        // Both the !! and the cast are inside the try, so a null message or non-text content shows
        // the unknown_message string instead of throwing out of convert.
        try {
            val textMessage = item.message!!.content as TextMessage
            val content = textMessage.content
            helper.setText(R.id.tv, content)
        } catch (e: Exception) {
            helper.setText(R.id.tv, context!!.getString(R.string.unknown_message))
        }

    }
}
