/*
 * Shows a lazily built popup_added_friend card for a FriendsSentBean friend, with their name, a
 * card colour chosen by gender and their first album photo. The say-hello button opens
 * ChatActivity with the friend's details. Tapping the close icon or the root layout dismisses the
 * popup, while taps on the info card are consumed.
 */
package com.jalritec.nine.popup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.nine.R
import com.jalritec.nine.activity.kt.ChatActivity
import com.jalritec.nine.bean.FriendsSentBean

import razerdp.basepopup.BaseLazyPopupWindow

import www.linwg.org.lib.LCardView

/**
 * isRed only chooses which colour resource backs the say-hello button, and it defaults to false.
 */
class AddedFriendPopup(context: Context, private val data: FriendsSentBean.DataEntity.FriendsEntity, private val isRed: Boolean = false) : BaseLazyPopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_added_friend)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.tv_name).text = data.nickName
        // Only the exact string "male" selects the first card colour. Any other value, including
        // null, gets the second colour.
        if (data.gender == "male") {
            contentView.findViewById<LCardView>(R.id.cardView).setCardBackgroundColor(ContextCompat.getColor(contentView.context, R.color.res_color_00C4CC))
        } else {
            contentView.findViewById<LCardView>(R.id.cardView).setCardBackgroundColor(ContextCompat.getColor(contentView.context, R.color.res_color_FF8181))
        }
        val tvSayHello = contentView.findViewById<TextView>(R.id.tv_say_hello)
        val lay_root = contentView.findViewById<ConstraintLayout>(R.id.lay_root)
        // The empty listener makes the info card consume its own clicks, so taps on it don't reach
        // lay_root, whose click dismisses the popup.
        contentView.findViewById<LCardView>(R.id.layout_info).setOnClickListener { }
        lay_root.setOnClickListener { dismiss() }
        if (isRed) {
            tvSayHello.setBackgroundResource(R.color.res_color_FE4B33)
        } else {
            tvSayHello.setBackgroundResource(R.color.res_color_06AEBD)
        }
        // Without at least one album picture, no photo is loaded and the say-hello button gets no
        // click listener, so tapping it does nothing.
        if (data.albumPictures != null && data.albumPictures.size > 0) {
            GlideUtil.setImage(contentView.context, data.albumPictures[0], contentView.findViewById(R.id.iv_logo))
            tvSayHello.setOnClickListener {
                // The intent starts from the current top activity rather than the popup's context,
                // and it is launched through ActivityUtils.
                val intent = Intent(ActivityUtils.getTopActivity(), ChatActivity::class.java)
                intent.putExtra("TARGET_ID", data.id)
                intent.putExtra("TARGET_APP_KEY", "YOUR_CHAT_APP_KEY")
                intent.putExtra("DATA", data.id)
                intent.putExtra("DATA_TWO", data.nickName)
                intent.putExtra(CommonContent.USER_ICON, data.albumPictures[0])
                intent.putExtra("compass", data.emotionalCompass)
                // The ?. makes a null expiry go in as a null extra instead of the text "null".
                intent.putExtra("emotionalCompassExpiry", data.emotionalCompassExpiry?.toString())
                intent.putExtra("emotionalCompass", data.emotionalCompass)
                if (data.albumPictures != null) {
                    // Stores the first picture under RECEIVE_ICON in MMKV before the chat opens,
                    // in addition to the USER_ICON extra.
                    MmkvUtils.put("RECEIVE_ICON", data.albumPictures[0])
                }
                intent.putExtra(CommonContent.USER_ID, data.id)
                ActivityUtils.startActivity(intent)
                // Dismisses the popup after the chat is launched, so it doesn't stay over the new
                // screen.
                dismiss()
            }
        }
        super.onViewCreated(contentView)
    }

}
