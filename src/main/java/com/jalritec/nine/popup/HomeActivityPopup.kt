/*
 * Builds a lazily created popup that shows one promotional image with an optional close icon and
 * an optional confirm button, all set from bean.data. If data is null, the views keep their layout
 * defaults and no click handlers are set. Clicking the confirm text chooses a destination by
 * confirmBtnType and payload, then dismisses the popup.
 */
package com.jalritec.nine.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.bumptech.glide.Glide
import com.jalritec.nine.R
import com.jalritec.nine.activity.EventActivity
import com.jalritec.nine.activity.FlashMeetOneToOneActivity
import com.jalritec.nine.bean.HomeActivityBean
import razerdp.basepopup.BaseLazyPopupWindow
import www.linwg.org.lib.LCardView

class HomeActivityPopup(
    context: Context,
    private val bean: HomeActivityBean
) : BaseLazyPopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_home_activity)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val ivActivity = contentView.findViewById<ImageView>(R.id.iv_activity)
        val btnExperienceNow = contentView.findViewById<LCardView>(R.id.btn_experience_now)
        val tvExperienceNow = contentView.findViewById<TextView>(R.id.tv_experience_now)
        val ivTvShutDown = contentView.findViewById<ImageView>(R.id.tv_shut_down)
        val data = bean.data
        if (data != null) {
            // A type of 0 hides the view; any other value shows it.
            ivTvShutDown.visibility = if (data.closeBtnType == 0) View.GONE else View.VISIBLE
            btnExperienceNow.visibility = if (data.confirmBtnType == 0) View.GONE else View.VISIBLE
            // A Chinese system language uses confirmTextCn and every other language uses
            // confirmTextEn; missing text becomes empty.
            if (LanguageUtils.getSystemLanguage().language == "zh") {
                tvExperienceNow.text = data.confirmTextCn ?: ""
            } else {
                tvExperienceNow.text = data.confirmTextEn ?: ""
            }
            Glide.with(context).load(data.image).into(ivActivity)
            ivTvShutDown.setOnClickListener {
                dismiss()
            }
            // The listener is set on the text view, not on the LCardView that wraps it.
            tvExperienceNow.setOnClickListener {
                // Type 1 opens FlashMeetOneToOneActivity only when the payload equals
                // "FLASH_PAGE"; any other payload only dismisses.
                if (data.confirmBtnType == 1) {
                    if ("FLASH_PAGE" == data.payload) {
                        context.startActivity(Intent(context, FlashMeetOneToOneActivity::class.java))
                    }
                } else if (data.confirmBtnType == 3) {
                    val intent = Intent(context, EventActivity::class.java)
                    // A payload of "0" passes isOnline false; anything else, including null,
                    // passes true.
                    if (data.payload == "0") {
                        intent.putExtra("isOnline", false)
                    } else {
                        intent.putExtra("isOnline", true)
                    }
                    context.startActivity(intent)
                } else {
                    // Any other type treats the payload as a URI to open with ACTION_VIEW.
                    // Exceptions from parsing or starting it are caught and ignored, so the popup
                    // still dismisses.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.payload))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
                // This runs after every branch, including the ones that start nothing.
                dismiss()
            }
        }
    }
}
