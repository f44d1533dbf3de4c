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
 * Multi-type chat adapter. msgList is kept so each row can compare its send time with the row
 * before it.
 */
class OneToOneMsgAdapter(private val msgList: MutableList<MsgBean>) : BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder>(msgList) {

    /**
     * Indexed by the stored icon index, so that index must be in 0..9 for either side's avatar.
     */
    private val   PRIVACY_USER_ICON: IntArray = intArrayOf(
            R.mipmap.img_profile_animal_1_large,
            R.mipmap.img_profile_animal_2_large,
            R.mipmap.img_profile_animal_3_large,
            R.mipmap.img_profile_animal_4,
            R.mipmap.img_profile_animal_5_large,
            R.mipmap.img_profile_animal_6_large,
            R.mipmap.img_profile_animal_7_large,
            R.mipmap.img_profile_animal_8_large,
            R.mipmap.img_profile_animal_9_large,
            R.mipmap.img_profile_animal_10_large
    )

    /**
     * Marks one voice row as playing. Only that row is rebound, so its animation starts on the
     * next bind.
     */
    fun setPlayVoiceIndex(playVoiceIndex: Int) {
        this.playVoiceIndex = playVoiceIndex
        notifyItemChanged(playVoiceIndex)
    }

    /**
     * Clears the playing mark and rebinds the finished row so its animation stops.
     */
    fun playVoiceCompleted(index: Int) {
        playVoiceIndex = -1
        notifyItemChanged(index)
    }

    /**
     * -1 means no voice row is playing; it never equals a layoutPosition.
     */
    private var playVoiceIndex = -1

    /**
     * Odd ids are sent rows and even ids are received rows. GIF types 30/31 reuse the image
     * layouts, so the same iv view is bound. 21 and 22 are send-only, and 23 is the header.
     */
    init {
        //文字
        addItemType(1, R.layout.item_chat_text_send)
        addItemType(2, R.layout.item_chat_text_receive)
        //图片
        addItemType(3, R.layout.item_chat_img_send)
        addItemType(4, R.layout.item_chat_img_receive)
        //gif
        addItemType(30, R.layout.item_chat_img_send)
        addItemType(31, R.layout.item_chat_img_receive)
        //语音
        addItemType(5, R.layout.item_chat_voice_send)
        addItemType(6, R.layout.item_chat_voice_receive)
        //nine 图片
        addItemType(21, R.layout.item_chat_img_nine_send)
        //nine 文字
        addItemType(22, R.layout.item_chat_text_nine_send)
        //header
        addItemType(23, R.layout.item_flash_meet_one_to_one_headr)
    }


    override fun convert(holder: BaseViewHolder, item: MsgBean) {
        // Type 99 rows are left unbound.
        if (item.type == 99) {
            return
        }
        // The first row always shows a time. Later rows show one only when more than 300000 ms (5
        // min) has passed since the previous message. layoutPosition must line up with msgList
        // indexes.
        if (holder.layoutPosition == 0) {
            holder.setText(R.id.tv_time, TimeFormat(context, item.message.sentTime).detailTime)
            holder.getView<View>(R.id.tv_time).visibility = View.VISIBLE
        } else {
            val lastTime = msgList[holder.layoutPosition - 1].message.sentTime
            if (item.message.sentTime - lastTime > 5 * 60 * 1000) {
                holder.setText(R.id.tv_time, TimeFormat(context, item.message.sentTime).detailTime)
                holder.getView<View>(R.id.tv_time).visibility = View.VISIBLE

            } else {
                holder.getView<View>(R.id.tv_time).visibility = View.GONE
            }
        }

        when (holder.itemViewType) {
            1 -> {
                setTextMsg(holder, item)
            }
            2 -> {
                setTextMsg(holder, item)
            }
            3 -> {
                val imageMessage = item.message.content as ImageMessage
                // A local file is preferred when present, so a just-sent image shows before its
                // upload finishes.
                val loadUri = if (imageMessage.localUri == null) imageMessage.remoteUri else imageMessage.localUri
                Glide.with(context)
                        .load(loadUri)
                        .into(holder.getView<ImageView>(R.id.iv))
            }
            4 -> {
                val imageMessage = item.message.content as ImageMessage
                val loadUri = if (imageMessage.localUri == null) imageMessage.remoteUri else imageMessage.localUri
                Glide.with(context)
                        .load(loadUri)
                        .into(holder.getView<ImageView>(R.id.iv))
            }
            5 -> {
                val voiceMessage = item.message.content as HQVoiceMessage
                holder.setText(R.id.tv, voiceMessage.duration.toString())
                val imageView = holder.getView<ImageView>(R.id.iv_voice)
                // The iv_voice drawable in the voice layouts must be an AnimationDrawable, or this
                // cast throws.
                val animationDrawable = imageView.drawable as AnimationDrawable
                animationDrawable.start()
                // After the start above, only the playing row keeps animating; every other row is
                // stopped here.
                if (playVoiceIndex == holder.layoutPosition) {
                    if (!animationDrawable.isRunning) {
                        animationDrawable.start()
                    }
                } else {
                    if (animationDrawable.isRunning) {
                        animationDrawable.stop()
                    }
                }
            }
            6 -> {
                val voiceMessage = item.message.content as HQVoiceMessage
                holder.setText(R.id.tv, voiceMessage.duration.toString())
                val imageView = holder.getView<ImageView>(R.id.iv_voice)
                val animationDrawable = imageView.drawable as AnimationDrawable
                animationDrawable.start()
                if (playVoiceIndex == holder.layoutPosition) {
                    if (!animationDrawable.isRunning) {
                        animationDrawable.start()
                    }
                } else {
                    if (animationDrawable.isRunning) {
                        animationDrawable.stop()
                    }
                }
            }
            30 -> {
                val gifMessage = item.message.content as GIFMessage
                val uri = if (gifMessage.localUri == null) gifMessage.remoteUri else gifMessage.localUri
                Glide.with(context).load(uri).into(holder.getView<ImageView>(R.id.iv))
            }
            31 -> {
                val gifMessage = item.message.content as GIFMessage
                val uri = if (gifMessage.localUri == null) gifMessage.remoteUri else gifMessage.localUri
                Glide.with(context).load(uri).into(holder.getView<ImageView>(R.id.iv))
            }
            21 -> {
                holder.setImageResource(R.id.iv_headd, R.mipmap.nine_ice)

                val imageMessage = item.message.content as ImageMessage
                val loadUri = if (imageMessage.localUri == null) imageMessage.remoteUri else imageMessage.localUri
                Glide.with(context)
                        .load(loadUri)
                        .into(holder.getView<ImageView>(R.id.iv))
            }

            22 -> {
                setTextMsg(holder, item)
            }
        }

        // Avatar pass. Types 21 and 22 are not listed, so their sender avatar is left as the
        // layout sets it.
        when (holder.itemViewType) {
            1,
            3,
            5,
            30
            -> {
                // Unless the flag is exactly "show", the real SEND_ICON is loaded. Otherwise a
                // preset animal icon is picked by FLASH_MEET_PRO_ME_ICON.
                if (TextUtils.isEmpty(MmkvUtils.getString("MEET_PREFERENCE_ME_SHOW")) || MmkvUtils.getString("MEET_PREFERENCE_ME_SHOW") != "show") {
                    GlideUtil.setImage(context, MmkvUtils.getString("SEND_ICON"), holder.getView(R.id.iv_head_send))
                } else {
                    holder.setImageResource(R.id.iv_head_send, PRIVACY_USER_ICON[MmkvUtils.getInt("FLASH_MEET_PRO_ME_ICON", -1)])
                }
                if (item.isBlack) {
                    holder.getView<View>(R.id.iv_black_tips).visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.iv_black_tips).visibility = View.GONE
                }
            }
            2,
            4,
            6,
            31
            -> {
                //是否是隐藏模式
                if (TextUtils.isEmpty(MmkvUtils.getString("FLASH_MEET_PRO_IS_SHOW"))
                        || MmkvUtils.getString("FLASH_MEET_PRO_IS_SHOW") != "show") {
                    GlideUtil.setImage(context, MmkvUtils.getString("RECEIVE_ICON"), holder.getView(R.id.iv_head_receive))
                } else {
                    holder.setImageResource(R.id.iv_head_receive, PRIVACY_USER_ICON[MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", -1)])
                }
            }
        }

        // INVISIBLE keeps the progress view's space so the bubble does not shift when the upload
        // finishes.
        if (item.uploaded) {
            holder.getView<View>(R.id.pb).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.pb).visibility = View.VISIBLE
        }

        // This runs after the upload check, so a blacked message always hides the progress view.
        if (item.isBlack) {
            holder.getView<View>(R.id.pb).visibility = View.INVISIBLE
            holder.getView<View>(R.id.iv_bliack).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.iv_bliack).visibility = View.INVISIBLE
        }

    }


    /**
     * Content that is not a TextMessage makes the cast throw, and the row shows the
     * unknown_message string instead.
     */
    private fun setTextMsg(holder: BaseViewHolder, item: MsgBean) {
        try {
            holder.setText(R.id.tv, (item.message.content as TextMessage).content)
        } catch (e: Exception) {
            holder.setText(R.id.tv, context.getString(R.string.unknown_message))
        }

    }


}
