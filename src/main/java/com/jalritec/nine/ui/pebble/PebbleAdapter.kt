/*
 * Binds pebble-match list items to one of eight layouts, chosen by each item's view type, and
 * fills in the image, like icon, caption and counts from PebbleMatchedBean.DataDTO. Types 1, 4, 5
 * and 8 show only the first album picture. Types 2, 3, 6 and 7 show a pebble card when the item
 * has a pebble and fall back to the album picture when it does not. Holders are reused across
 * items, so each card branch sets caption visibility and the image foreground in both its pebble
 * and no-pebble paths. zoomOut is a separate helper that callers run on any ImageView, using one
 * animation kept in a field.
 */
package com.jalritec.nine.ui.pebble

import android.os.Build
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.nine.R
import com.jalritec.nine.bean.pebble.PebbleMatchedBean

class PebbleAdapter(data: MutableList<PebbleMatchedBean.DataDTO>) : BaseMultiItemQuickAdapter<PebbleMatchedBean.DataDTO, BaseViewHolder>(data) {
    /**
     * Registers one layout for each item type from 1 to 8. The library inflates the layout whose
     * key equals the item's type, so an item whose type is outside 1..8 has no layout registered
     * here.
     */
    init {
        addItemType(1, R.layout.item_pebble_1)
        addItemType(2, R.layout.item_pebble_2)
        addItemType(3, R.layout.item_pebble_3)
        addItemType(4, R.layout.item_pebble_4)
        addItemType(5, R.layout.item_pebble_5)
        addItemType(6, R.layout.item_pebble_6)
        addItemType(7, R.layout.item_pebble_7)
        addItemType(8, R.layout.item_pebble_8)
    }

    /**
     * Adds a fixed offset of 10000 to the id the base adapter reports. For example, a base id of 3
     * becomes 10003.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position) + 10000
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PebbleMatchedBean.DataDTO
    ) {
        // Branches on the holder's view type, which is the type whose layout was inflated for it,
        // so each branch touches only view ids it expects in that layout.
        when (holder.itemViewType) {
            1 -> {
                // The resize query is appended to the raw URL, so a first picture ending in a.jpg
                // is requested as a.jpg?x-oss-process=image/resize,w_300. With an empty album list
                // no load starts and iv_head is left as it is.
                if (item.albumPictures.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )
            }
            2 -> {
                // With no pebble, the card falls back to a plain album picture. The caption and
                // root_layout are hidden and the overlay is cleared, so a reused holder that last
                // showed a pebble card does not keep its text or frame.
                if (item.pebble == null) {
                    holder.setVisible(R.id.tv_info, false)
                    holder.setVisible(R.id.root_layout, false)
                    // View.foreground can only be set from API 23, so older devices skip both
                    // clearing and setting the overlay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.getView<RoundedImageView>(R.id.iv_head).foreground = null
                    }

                    if (item.albumPictures.isNotEmpty())
                        GlideUtil.pebbleSetImage(
                            context,
                            item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                            holder.getView(R.id.iv_head),
                            R.mipmap.icon_pebble_image_loading
                        )
                    // Returning here keeps every later line, which reads item.pebble, from running
                    // when the pebble is null.
                    return
                }

                // This loads the first pebble image, when there is one, resized to 300 px
                // wide.
                if (item.pebble.imageUrls.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.pebble.imageUrls[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )


                // Picks the filled or empty like icon. The icon is set on both outcomes, so a
                // reused holder never keeps the previous item's state.
                if (item.pebble.iLike) {
                    holder.setImageResource(R.id.iv_like, R.mipmap.icon_pebble_like)
                } else {
                    holder.setImageResource(R.id.iv_like, R.mipmap.pebble_list_unlike)
                }

                // Re-shows the two views the no-pebble path may have hidden on a reused holder.
                // tv_text_1 and tv_text_2 are hidden in every pebble card.
                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.root_layout, true)
                holder.setVisible(R.id.tv_text_1, false)
                holder.setVisible(R.id.tv_text_2, false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Puts the fg_pebble overlay on top of the image. The no-pebble path sets this
                    // foreground back to null.
                    holder.getView<RoundedImageView>(R.id.iv_head).foreground =
                        context.resources.getDrawable(R.mipmap.fg_pebble)
                }
                // Prefixes the trimmed content with an emoji chosen by pebble type. For example,
                // type 2 with content "  hi " shows the brain emoji directly followed by "hi". For
                // a type other than 1 to 4, tv_info text is not set here.
                when (item.pebble.type) {
                    1 -> {
                        holder.setText(R.id.tv_info, "💡" + item.pebble.content.trim())
                    }
                    2 -> {
                        holder.setText(R.id.tv_info, "🧠" + item.pebble.content.trim())
                    }
                    3 -> {
                        holder.setText(R.id.tv_info, "🪐" + item.pebble.content.trim())
                    }
                    4 -> {
                        holder.setText(R.id.tv_info, "❤️" + item.pebble.content.trim())
                    }
                }
                // The like count is shown from the numeric likeCount. tv_eye takes the separate
                // string field likeCountStr as given.
                holder.setText(R.id.tv_like_num, item.pebble.likeCount.toString())
                holder.setText(R.id.tv_eye, item.pebble.likeCountStr)
            }

            // Same steps as type 2, with two differences: the pebble image is loaded without the
            // resize query, and iLike is null-checked.
            3 -> {
                if (item.pebble == null) {
                    holder.setVisible(R.id.tv_info, false)
                    holder.setVisible(R.id.root_layout, false)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.getView<RoundedImageView>(R.id.iv_head).foreground = null
                    }

                    if (item.albumPictures.isNotEmpty())
                        GlideUtil.pebbleSetImage(
                            context,
                            item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                            holder.getView(R.id.iv_head),
                            R.mipmap.icon_pebble_image_loading
                        )
                    return
                }

                // This branch loads the first pebble image, when there is one, with no resize
                // query.
                if (item.pebble.imageUrls.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.pebble.imageUrls[0],
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )

                // A null iLike is treated as not liked, so it shows the empty like icon.
                if (item.pebble.iLike != null) {
                    if (item.pebble.iLike) {
                        holder.setImageResource(R.id.iv_like, R.mipmap.icon_pebble_like)
                    } else {
                        holder.setImageResource(R.id.iv_like, R.mipmap.pebble_list_unlike)
                    }
                } else {
                    holder.setImageResource(R.id.iv_like, R.mipmap.pebble_list_unlike)
                }

                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.root_layout, true)
                holder.setVisible(R.id.tv_text_1, false)
                holder.setVisible(R.id.tv_text_2, false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.getView<RoundedImageView>(R.id.iv_head).foreground =
                        context.resources.getDrawable(R.mipmap.fg_pebble)
                }
                when (item.pebble.type) {
                    1 -> {
                        holder.setText(R.id.tv_info, "💡" + item.pebble.content.trim())
                    }
                    2 -> {
                        holder.setText(R.id.tv_info, "🧠" + item.pebble.content.trim())
                    }
                    3 -> {
                        holder.setText(R.id.tv_info, "🪐" + item.pebble.content.trim())
                    }
                    4 -> {
                        holder.setText(R.id.tv_info, "❤️" + item.pebble.content.trim())
                    }
                }
                holder.setText(R.id.tv_like_num, item.pebble.likeCount.toString())
                holder.setText(R.id.tv_eye, item.pebble.likeCountStr)
            }

            // Types 4, 5 and 8 bind the same way as type 1, showing only the first album picture
            // at 300 px wide.
            4 -> {
                if (item.albumPictures.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )
            }
            5 -> {
                if (item.albumPictures.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )
            }
            // Types 6 and 7 follow type 2 step for step, including the resized pebble image and
            // the unchecked iLike. A change to one of these card branches has to be repeated in
            // the others to keep them alike.
            6 -> {
                if (item.pebble == null) {
                    holder.setVisible(R.id.tv_info, false)
                    holder.setVisible(R.id.root_layout, false)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.getView<RoundedImageView>(R.id.iv_head).foreground = null
                    }

                    if (item.albumPictures.isNotEmpty())
                        GlideUtil.pebbleSetImage(
                            context,
                            item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                            holder.getView(R.id.iv_head),
                            R.mipmap.icon_pebble_image_loading
                        )
                    return
                }
                if (item.pebble.imageUrls.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.pebble.imageUrls[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )
                if (item.pebble.iLike) {
                    holder.setImageResource(R.id.iv_like, R.mipmap.icon_pebble_like)
                } else {
                    holder.setImageResource(R.id.iv_like, R.mipmap.pebble_list_unlike)
                }

                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.root_layout, true)
                holder.setVisible(R.id.tv_text_1, false)
                holder.setVisible(R.id.tv_text_2, false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.getView<RoundedImageView>(R.id.iv_head).foreground =
                        context.resources.getDrawable(R.mipmap.fg_pebble)
                }
                when (item.pebble.type) {
                    1 -> {
                        holder.setText(R.id.tv_info, "💡" + item.pebble.content.trim())
                    }
                    2 -> {
                        holder.setText(R.id.tv_info, "🧠" + item.pebble.content.trim())
                    }
                    3 -> {
                        holder.setText(R.id.tv_info, "🪐" + item.pebble.content.trim())
                    }
                    4 -> {
                        holder.setText(R.id.tv_info, "❤️" + item.pebble.content.trim())
                    }
                }
                holder.setText(R.id.tv_like_num, item.pebble.likeCount.toString())
                holder.setText(R.id.tv_eye, item.pebble.likeCountStr)
            }
            7 -> {
                if (item.pebble == null) {
                    holder.setVisible(R.id.tv_info, false)
                    holder.setVisible(R.id.root_layout, false)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.getView<RoundedImageView>(R.id.iv_head).foreground = null
                    }

                    if (item.albumPictures.isNotEmpty())
                        GlideUtil.pebbleSetImage(
                            context,
                            item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                            holder.getView(R.id.iv_head),
                            R.mipmap.icon_pebble_image_loading
                        )
                    return
                }
                if (item.pebble.imageUrls.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.pebble.imageUrls[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )

                if (item.pebble.iLike) {
                    holder.setImageResource(R.id.iv_like, R.mipmap.icon_pebble_like)
                } else {
                    holder.setImageResource(R.id.iv_like, R.mipmap.pebble_list_unlike)
                }

                holder.setVisible(R.id.tv_info, true)
                holder.setVisible(R.id.root_layout, true)
                holder.setVisible(R.id.tv_text_1, false)
                holder.setVisible(R.id.tv_text_2, false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.getView<RoundedImageView>(R.id.iv_head).foreground =
                        context.resources.getDrawable(R.mipmap.fg_pebble)
                }
                when (item.pebble.type) {
                    1 -> {
                        holder.setText(R.id.tv_info, "💡" + item.pebble.content.trim())
                    }
                    2 -> {
                        holder.setText(R.id.tv_info, "🧠" + item.pebble.content.trim())
                    }
                    3 -> {
                        holder.setText(R.id.tv_info, "🪐" + item.pebble.content.trim())
                    }
                    4 -> {
                        holder.setText(R.id.tv_info, "❤️" + item.pebble.content.trim())
                    }
                }
                holder.setText(R.id.tv_like_num, item.pebble.likeCount.toString())
                holder.setText(R.id.tv_eye, item.pebble.likeCountStr)
            }
            8 -> {
                if (item.albumPictures.isNotEmpty())
                    GlideUtil.pebbleSetImage(
                        context,
                        item.albumPictures[0] + "?x-oss-process=image/resize,w_300",
                        holder.getView(R.id.iv_head),
                        R.mipmap.icon_pebble_image_loading
                    )
            }
        }
    }

    /**
     * Built on the first zoomOut call and then reused for every later call and every view passed
     * in.
     */
    private var animationZoomOut: ScaleAnimation? = null

    /**
     * Plays a one-second grow from 95% to 100% scale on the given view.
     */
    fun zoomOut(imageView: ImageView) {
        if (animationZoomOut == null) {
            // The pivot is 0.5 of the view's own width and height, so the image grows from its
            // center, not its top-left corner.
            animationZoomOut = ScaleAnimation(
                0.95f, 1.00f,
                0.95f, 1.00f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }

        val animation = animationZoomOut
        // Settings are reapplied on each call, even when the instance is reused. fillAfter keeps
        // the view at the final 1.00 scale after the animation ends, and repeatCount 0 plays it
        // once.
        animation!!.run {
            duration = 1000
            fillAfter = true
            repeatCount = 0
        }
        imageView.startAnimation(animation)
    }
}
