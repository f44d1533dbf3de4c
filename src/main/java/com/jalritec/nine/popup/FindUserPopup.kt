/*
 * Shows a lazily built popup for a discovered user with their name, photo and compatibility
 * scores. Tapping "learn more" opens FriendsUserInfoActivity for that user, records the
 * 9_viewprofile buried point and dismisses the popup. The close icon and the outer content layout
 * also dismiss it, while taps on the card are consumed.
 */
package com.jalritec.nine.popup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.LanguageUtils
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.activity.FriendsUserInfoActivity
import com.jalritec.nine.bean.DiscoverFriendsBean
import com.jalritec.nine.util.BuriedPointUtils

import razerdp.basepopup.BaseLazyPopupWindow

import www.linwg.org.lib.LCardView

class FindUserPopup(context: Context, private val data: DiscoverFriendsBean.DataEntity.DiscoveriesEntity) : BaseLazyPopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_find_user)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        contentView.findViewById<ConstraintLayout>(R.id.layout_content).setOnClickListener { dismiss() }
        // The empty listener keeps taps on the card from reaching layout_content, whose click
        // would dismiss the popup.
        contentView.findViewById<LCardView>(R.id.layout_card).setOnClickListener { }
        contentView.findViewById<ConstraintLayout>(R.id.layout_learn_more).setOnClickListener {
            val intent = Intent(contentView.context, FriendsUserInfoActivity::class.java)
            intent.putExtra(CommonContent.USER_ID, data.id)
            contentView.context.startActivity(intent)
            // The buried point is recorded after startActivity returns and before dismissing, so
            // it fires only from this button.
            BuriedPointUtils.buriedPoint("9_viewprofile")
            dismiss()
        }
        // A null nickname shows as empty text.
        contentView.findViewById<TextView>(R.id.tv_name).text = data.nickName ?: ""
        val ivHead = contentView.findViewById<ImageView>(R.id.iv_head)
        // Loads the first album picture when the list has one. A null or empty list shows the
        // default profile image instead.
        if (data.albumPictures != null && !data.albumPictures.isEmpty() && data.albumPictures.isNotEmpty()) {
            GlideUtil.setImage(ivHead.context, data.albumPictures[0], ivHead)
        } else {
            ivHead.setImageResource(R.mipmap.core_img_profile_default)
        }
        // Without a compatibilityMeter, the score, number, type and line views keep what the
        // layout defines.
        data.compatibilityMeter?.let {
            contentView.findViewById<TextView>(R.id.tv_score).text = it.average.toString()
            contentView.findViewById<TextView>(R.id.tv_number_1).text = it.layerOne.toString()
            contentView.findViewById<TextView>(R.id.tv_number_2).text = it.layerTwo.toString()
            contentView.findViewById<TextView>(R.id.tv_number_3).text = it.layerThree.toString()
            // Visibility depends only on the English message, so if it is null or empty both views
            // hide even when a Chinese message exists. tv_type becomes GONE, but line becomes
            // INVISIBLE and keeps its space.
            if (it.message?.en.isNullOrEmpty()) {
                contentView.findViewById<TextView>(R.id.tv_type).visibility = View.GONE
                contentView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
            } else {
                contentView.findViewById<TextView>(R.id.tv_type).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.line).visibility = View.VISIBLE
                // Only a system language code of exactly "zh" shows the Chinese text. In that case
                // a null zh message shows empty text rather than the English one.
                if (LanguageUtils.getSystemLanguage().language == "zh") {
                    contentView.findViewById<TextView>(R.id.tv_type).text = it.message?.zh ?: ""
                } else {
                    contentView.findViewById<TextView>(R.id.tv_type).text = it.message?.en ?: ""
                }
            }
        }
    }

}
