/*
 * Shows the popup_added_friend card for a discovered user (DiscoveriesEntity) with their name, a
 * card colour chosen by gender and their first album photo. The say-hello button opens
 * ChatActivity with that user's id, name, icon and emotional compass values. The close icon and
 * the root layout dismiss the popup, while taps on the info card are consumed.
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
import com.jalritec.nine.bean.DiscoverFriendsBean

import razerdp.basepopup.BaseLazyPopupWindow

import www.linwg.org.lib.LCardView

/**
 * isRed only picks the say-hello button's background resource, and it defaults to false.
 */
class AddedFriendPopupFindUser(context: Context, private val data: DiscoverFriendsBean.DataEntity.DiscoveriesEntity, private val isRed: Boolean = false) : BaseLazyPopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_added_friend)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.tv_name).text = data.nickName
        // Only the exact string "male" gives the first card colour. Every other value, null
        // included, gets the second colour.
        if (data.gender == "male") {
            contentView.findViewById<LCardView>(R.id.cardView).setCardBackgroundColor(ContextCompat.getColor(contentView.context, R.color.res_color_00C4CC))
        } else {
            contentView.findViewById<LCardView>(R.id.cardView).setCardBackgroundColor(ContextCompat.getColor(contentView.context, R.color.res_color_FF8181))
        }
        val tvSayHello = contentView.findViewById<TextView>(R.id.tv_say_hello)
        val lay_root = contentView.findViewById<ConstraintLayout>(R.id.lay_root)
        // The empty listener lets the info card consume its clicks, so they don't fall through to
        // lay_root and dismiss the popup.
        contentView.findViewById<LCardView>(R.id.layout_info).setOnClickListener { }
        lay_root.setOnClickListener { dismiss() }
        if (isRed) {
            tvSayHello.setBackgroundResource(R.color.res_color_FE4B33)
        } else {
            tvSayHello.setBackgroundResource(R.color.res_color_06AEBD)
        }
        // If the album list is null or empty, no photo is loaded and the say-hello button stays
        // without a listener.
        if (data.albumPictures != null && data.albumPictures.size > 0) {
            GlideUtil.setImage(contentView.context, data.albumPictures[0], contentView.findViewById(R.id.iv_logo))
            tvSayHello.setOnClickListener {
                // The intent is built from the top activity that ActivityUtils reports, not from
                // the popup's own context.
                val intent = Intent(ActivityUtils.getTopActivity(), ChatActivity::class.java)
                intent.putExtra("TARGET_ID", data.id)
                intent.putExtra("TARGET_APP_KEY", "YOUR_CHAT_APP_KEY")
                intent.putExtra("DATA", data.id)
                intent.putExtra("DATA_TWO", data.nickName)
                intent.putExtra(CommonContent.USER_ICON, data.albumPictures[0])
                intent.putExtra("compass", data.emotionalCompass)
                // The expiry is sent as text produced by toString() on the entity's value.
                intent.putExtra("emotionalCompassExpiry", data.emotionalCompassExpiry.toString())
                intent.putExtra("emotionalCompass", data.emotionalCompass)
                if (data.albumPictures != null) {
                    // Saves the first picture under RECEIVE_ICON in MMKV before the chat starts.
                    MmkvUtils.put("RECEIVE_ICON", data.albumPictures[0])
                }
                intent.putExtra(CommonContent.USER_ID, data.id)
                ActivityUtils.startActivity(intent)
                // Closes the popup once the chat activity has been started.
                dismiss()
            }
        }
        super.onViewCreated(contentView)
    }

}
