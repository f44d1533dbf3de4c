/*
 * Shows a draggable photo grid backed by a list of strings. The entries "add" and "adda" are drawn
 * as two different add buttons with no delete icon and no overlay. Any other string is loaded as
 * an image with a visible delete icon. The iv_photo_bg overlay appears only when the stored
 * registration status is rejected or un-pushed and the top activity is EditUserInfoActivity.
 */
package com.jalritec.nine.adapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EditUserInfoActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * DraggableModule lets the list library's drag support reorder the backing list.
 */
public class EditInfoPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {
    private static String ADD = "add";
    private String ADD_A = "adda";

    public EditInfoPhotoAdapter(int layoutResId, List<String> images) {
        super(layoutResId, images);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        if (item.equals(ADD)) {
            holder.setVisible(R.id.iv_delete, false);
            holder.setVisible(R.id.iv_photo_bg, false);
            holder.setImageResource(R.id.iv_photo, R.mipmap.question_btn_a61_add);
        } else if (item.equals(ADD_A)) {
            holder.setVisible(R.id.iv_delete, false);
            holder.setVisible(R.id.iv_photo_bg, false);
            holder.setImageResource(R.id.iv_photo, R.mipmap.photo_img_add);
        } else {
            // The status is read from MMKV on each bind, so a status change shows only after the
            // row is bound again.
            if (MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_REJECTED) ||
                    MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.UN_PUSHED)) {
                // The same adapter shown on any other screen always hides the overlay.
                if (ActivityUtils.getTopActivity().getClass().equals(EditUserInfoActivity.class)) {
                    holder.setVisible(R.id.iv_photo_bg, true);
                }else{
                    holder.setVisible(R.id.iv_photo_bg, false);
                }
            } else {
                holder.setVisible(R.id.iv_photo_bg, false);
            }
            holder.setVisible(R.id.iv_delete, true);
            // Strings containing "storage" load unchanged; every other string gets a resize query
            // appended, so "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_300".
            if (item.contains("storage")) {
                GlideUtil.setImage(getContext(), item, holder.getView(R.id.iv_photo));
            } else {
                GlideUtil.setImage(getContext(), item + "?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_photo));
            }
        }
    }
}
