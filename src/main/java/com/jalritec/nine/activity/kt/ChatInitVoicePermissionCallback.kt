/*
 * Permission callback that, once granted, toggles the chat screen between text input and voice
 * input by switching which views are visible, swapping the keyboard icon and flipping the
 * activity's showSound flag. Denial leaves the screen unchanged.
 */
package com.jalritec.nine.activity.kt

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.hjq.permissions.OnPermissionCallback
import com.jalritec.nine.R
import com.jalritec.nine.util.SoundTextView

import io.github.rockerhieu.emojicon.EmojiconEditText

class ChatInitVoicePermissionCallback(
    private val activity: ChatActivity
) : OnPermissionCallback{

    override fun onGranted(granted: MutableList<String>, all: Boolean) {
        // showSound true means voice mode is on, so this branch restores the text box and voice
        // button.
        if (activity.showSound) {
            activity.findViewById<SoundTextView>(R.id.tv_sound).visibility = View.INVISIBLE
            activity.findViewById<EmojiconEditText>(R.id.et_input).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_voice).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_ice_breaker_keyboard).
            setImageResource(R.mipmap.keyboard_icon_nine)
        } else {
            // Entering voice mode: closes the option panel, shows the hold-to-talk view and hides
            // the text box, using INVISIBLE so it still keeps its space.
            activity.hideOption()
            activity.findViewById<SoundTextView>(R.id.tv_sound).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.iv_voice).visibility = View.GONE
            activity.findViewById<EmojiconEditText>(R.id.et_input).visibility = View.INVISIBLE
            activity.findViewById<ImageView>(R.id.iv_ice_breaker_keyboard).
            setImageResource(R.mipmap.keyboard_icon_key)
            activity.findViewById<RelativeLayout>(R.id.chat_layout).
            setBackgroundResource(R.drawable.shape_fff_15)
        }
        // Flipped after the views change, so the next grant toggles the other way.
        activity.showSound = !activity.showSound
    }

    override fun onDenied(denied: MutableList<String>, never: Boolean) {

    }

}
