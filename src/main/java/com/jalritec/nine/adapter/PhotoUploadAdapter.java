/*
 * Shows a list of photo entries given as strings. The values "add" and "adda" stand for
 * placeholder tiles with an add image, and any other string is an image location. Real photos
 * always show the delete icon. They show iv_photo_bg only when the stored registration status is
 * rejected or un-pushed and the top activity is EditUserInfoActivity.
 */
package com.jalritec.nine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EditUserInfoActivity;

import java.util.List;

public class PhotoUploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static String ADD="add";
    private String ADD_A="adda";

    public PhotoUploadAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        // The placeholder checks run first and return early, so those tiles keep the delete icon
        // and background hidden; item must be non-null because equals is called on it.
        if (item.equals(ADD)){
            holder.setVisible(R.id.iv_delete, false);
            holder.setVisible(R.id.iv_photo_bg, false);
            holder.setImageResource(com.jalritec.commonbase.R.id.iv_photo, R.mipmap.question_btn_a61_add);
            return;
        }

        if (item.equals(ADD_A)){
            holder.setVisible(R.id.iv_delete, false);
            holder.setVisible(R.id.iv_photo_bg, false);

            holder.setImageResource(com.jalritec.commonbase.R.id.iv_photo, R.mipmap.photo_img_add);
            return;
        }

        if (MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_REJECTED)
                || MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.UN_PUSHED)) {
            if (ActivityUtils.getTopActivity().getClass().equals(EditUserInfoActivity.class)){
                holder.setVisible(R.id.iv_photo_bg, true);
            }else {
                holder.setVisible(R.id.iv_photo_bg, false);
            }
        } else {
            holder.setVisible(R.id.iv_photo_bg, false);
        }
        holder.setVisible(R.id.iv_delete, true);
        // A string containing "storage" is loaded as is. Any other string gets a resize query for
        // width 300 appended, so "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_300".
        if (item.contains("storage")) {
            GlideUtil.setImage(getContext(), item, (ImageView) holder.getView(com.jalritec.commonbase.R.id.iv_photo));
        } else {
            GlideUtil.setImage(getContext(), item + "?x-oss-process=image/resize,w_300", (ImageView) holder.getView(com.jalritec.commonbase.R.id.iv_photo));
        }

    }

}
