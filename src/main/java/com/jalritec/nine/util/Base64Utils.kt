/*
 * Decodes a Base64 string into a bitmap for this ImageView and falls back to the default
 * placeholder image when decoding throws or yields no bitmap.
 */
package com.jalritec.nine.util

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.jalritec.nine.R

fun ImageView.setBase64(base64: String) {
    try {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { this.setImageBitmap(it) } ?: this.setImageResource(R.mipmap.gif_img_default)
    } catch (e: Exception) {
        this.setImageResource(R.mipmap.gif_img_default)
    }
}
