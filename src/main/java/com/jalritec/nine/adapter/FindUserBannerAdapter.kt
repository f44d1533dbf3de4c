/*
 * Binds each discovered user to one full-size banner page and turns taps into named events. A
 * single registered listener receives each event as a string constant together with the page
 * position. An entry flagged isLastOne is drawn as the closing shuffle page: it shows the stored
 * shuffle count and hides every profile section. Every other entry shows its profile, a
 * compatibility score and its request or block state. Because pages are reused, each branch
 * explicitly sets the visibility of every section the other branch changes.
 */
package com.jalritec.nine.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jalritec.commonbase.util.BaseUtils
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.nine.R
import com.jalritec.nine.bean.DiscoverFriendsBean
import com.jalritec.nine.util.HoroscopeUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FindUserBannerAdapter : BaseBannerAdapter<DiscoverFriendsBean.DataEntity.DiscoveriesEntity>() {
    /**
     * These strings are the only event values passed to OnClickListener.onClick; a receiver tells
     * actions apart by comparing against them.
     */
    companion object {
        const val ADD_EVENT = "ADD_EVENT"
        const val DELETE_EVENT = "DELETE_EVENT"
        const val FORCE_REFRESH_EVENT = "FORCE_REFRESH_EVENT"
        const val REMOVE_BLOCK = "REMOVE_BLOCK"
        const val SHOW_NUMBER_EVENT = "SHOW_NUMBER_EVENT"
        const val SHOW_PROFILE_EVENT = "SHOW_PROFILE_EVENT"
    }

    /**
     * Only one listener is kept; a later setOnClickListener call replaces the earlier one. While
     * it is null, taps do nothing.
     */
    private var listener: OnClickListener? = null
    private val bgList = arrayOf(
        R.mipmap.dailynine_1, R.mipmap.dailynine_2, R.mipmap.dailynine_3,
        R.mipmap.dailynine_4, R.mipmap.dailynine_5, R.mipmap.dailynine_6,
        R.mipmap.dailynine_7,
        R.mipmap.dailynine_8, R.mipmap.dailynine_9
    )

    /**
     * The position passed is holder.layoutPosition read when the tap happens, not the position
     * given at bind time.
     */
    interface OnClickListener {
        fun onClick(event: String?, position: Int)
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun bindData(holder: BaseViewHolder<DiscoverFriendsBean.DataEntity.DiscoveriesEntity>, data: DiscoverFriendsBean.DataEntity.DiscoveriesEntity, position: Int, pageSize: Int) {
        if (data.isLastOne) {
            holder.setVisibility(R.id.layout_last, View.VISIBLE)
            // The count is read from MMKV under "shuffleCount". An empty or missing value hides
            // the label, and a value such as "3" is shown as "3x".
            if (TextUtils.isEmpty(MmkvUtils.getString("shuffleCount"))) {
                holder.setVisibility(R.id.tv_shuffle_count, View.GONE)
            } else {
                holder.setText(R.id.tv_shuffle_count, "${MmkvUtils.getString("shuffleCount")}x")
                holder.setVisibility(R.id.tv_shuffle_count, View.VISIBLE)
            }
            holder.setOnClickListener(R.id.layout_shuffle, View.OnClickListener {
                listener?.onClick(FORCE_REFRESH_EVENT, holder.layoutPosition)
            })
            // The last page returns early, so none of the profile binding or click wiring below
            // runs for it.
            holder.setVisibility(R.id.layout_info, View.GONE)
            holder.setVisibility(R.id.layout_head, View.GONE)
            holder.setVisibility(R.id.layout_number, View.GONE)
            holder.setVisibility(R.id.tv_number, View.GONE)
            holder.setVisibility(R.id.tv_mbti, View.GONE)
            return
        }
        // This undoes the hiding done for a last page, because a reused holder may previously have
        // shown one.
        holder.setVisibility(R.id.layout_last, View.GONE)
        holder.setVisibility(R.id.layout_info, View.VISIBLE)
        holder.setVisibility(R.id.layout_head, View.VISIBLE)
        holder.setVisibility(R.id.layout_number, View.VISIBLE)
        holder.setVisibility(R.id.tv_number, View.VISIBLE)
        holder.setVisibility(R.id.tv_mbti, View.VISIBLE)

        holder.setText(R.id.tv_name, data.nickName ?: "")
        // An empty age clears the text instead of leaving it unchanged, so a reused page shows no
        // earlier user's age.
        if (!TextUtils.isEmpty(data.age)) {
            holder.setText(R.id.user_age, BaseUtils.getAge(data.age).toString())
        } else {
            holder.setText(R.id.user_age, "")
        }
        holder.setText(R.id.tv_school, data.school ?: "")
        holder.setText(R.id.tv_company, data.work ?: "")
        holder.setText(R.id.tv_mbti, data.mbti ?: "")
        // This shows a 1-based index: layout position 0 displays "1".
        holder.setText(R.id.tv_number, "${holder.layoutPosition + 1}")
        // When compatibilityMeter or its average is null, the text falls back to "0/100"; an
        // average of 87 displays "87/100".
        holder.setText(R.id.number_text, "${data.compatibilityMeter?.average ?: 0}/100")
        // Request and delete are offered only when the user is neither requested nor blocked. If
        // both flags are set, blocked wins below and shows the passed status with the remove-block
        // button.
        if (!data.isRequested && !data.isBlocked) {
            holder.setVisibility(R.id.btn_request, View.VISIBLE)
            holder.setVisibility(R.id.iv_delete, View.VISIBLE)
            holder.setVisibility(R.id.tv_status, View.GONE)
            holder.setVisibility(R.id.iv_status, View.GONE)
            holder.setVisibility(R.id.btn_request_block, View.GONE)
        } else {
            holder.setVisibility(R.id.btn_request, View.GONE)
            holder.setVisibility(R.id.iv_delete, View.GONE)
            holder.setVisibility(R.id.tv_status, View.VISIBLE)
            holder.setVisibility(R.id.iv_status, View.VISIBLE)
            if (data.isBlocked) {
                holder.setText(R.id.tv_status, holder.itemView.context.getString(R.string.passed))
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_passed)
                holder.setVisibility(R.id.btn_request_block, View.VISIBLE)
            } else {
                holder.setText(R.id.tv_status, holder.itemView.context.getString(R.string.requested))
                holder.setVisibility(R.id.btn_request_block, View.GONE)
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_requested)
            }
        }
        // The head image is looked up on itemView directly rather than through a holder setter, so
        // Glide can load into it. The picture is drawn with rounded corners using radius 15, and
        // the default image is set when there are no pictures.
        val iv_head = holder.itemView.findViewById<ImageView>(R.id.iv_head)
        if (data.albumPictures != null && data.albumPictures.isNotEmpty() && data.albumPictures.size > 0) {
            GlideUtil.setRoundImageCenter(iv_head.context, data.albumPictures[0], iv_head, 15)
        } else {
            iv_head.setImageResource(R.mipmap.core_img_profile_default)
        }

        // This is the same zodiac rule as the list adapter, but it also rejects a null age
        // explicitly before the other checks.
        if (data.age != null && data.age!!.isNotEmpty() && data.age != "YYYY-MM-DD") {
            if (data.gender == "male"){
                holder.setBackgroundColor(R.id.tv_zodiac, ContextCompat.getColor(holder.itemView.context, R.color.res_color_5C91C5))
            }else{
                holder.setBackgroundColor(R.id.tv_zodiac, ContextCompat.getColor(holder.itemView.context, R.color.res_color_FF8181))
            }
            holder.setText(R.id.tv_zodiac, HoroscopeUtils.getHoroscopeUtils(data.age))
            holder.setVisibility(2131297358, View.VISIBLE)
        } else {
            holder.setVisibility(2131297358, View.GONE)
        }
        // Listeners are set again on every bind. Each one reads layoutPosition at tap time, so the
        // reported index follows the holder's current place.
        holder.setOnClickListener(R.id.layout_number, View.OnClickListener {
            listener?.onClick(SHOW_NUMBER_EVENT, holder.layoutPosition)
        })
        holder.setOnClickListener(R.id.btn_request_block, View.OnClickListener {
            listener?.onClick(REMOVE_BLOCK, holder.layoutPosition)
        })
        holder.setOnClickListener(R.id.layout_head, View.OnClickListener {
            listener?.onClick(SHOW_PROFILE_EVENT, holder.layoutPosition)
        })
        // Tapping either the head area or the info area raises SHOW_PROFILE_EVENT.
        holder.setOnClickListener(R.id.layout_info, View.OnClickListener {
            listener?.onClick(SHOW_PROFILE_EVENT, holder.layoutPosition)
        })
        holder.setOnClickListener(R.id.iv_delete, View.OnClickListener {
            listener?.onClick(DELETE_EVENT, holder.layoutPosition)
        })
        holder.setOnClickListener(R.id.btn_request, View.OnClickListener {
            listener?.onClick(ADD_EVENT, holder.layoutPosition)
        })
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_bvp_find_user
}
