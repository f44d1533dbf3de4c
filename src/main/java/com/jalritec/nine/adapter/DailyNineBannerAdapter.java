/*
 * Binds the daily discovery banner. Each entry is either a profile card or, when flagged as the
 * last one, an end card that shows the remaining shuffle count read from MMKV. A profile card
 * shows the name, age, school, work, MBTI, a 1-based rank, the compatibility average, a photo and
 * a zodiac tag. It shows either like/delete buttons or a status badge, depending on the request
 * and block state. Because rows are recycled, each branch explicitly shows or hides every section
 * it depends on.
 */
package com.jalritec.nine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.DiscoverFriendsBean;
import com.jalritec.nine.util.HoroscopeUtils;

import java.util.List;

public class DailyNineBannerAdapter extends BaseQuickAdapter<DiscoverFriendsBean.DataEntity.DiscoveriesEntity, BaseViewHolder> {
    public DailyNineBannerAdapter(int layoutResId, List<DiscoverFriendsBean.DataEntity.DiscoveriesEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverFriendsBean.DataEntity.DiscoveriesEntity item) {
        // The end card hides all profile sections, and the profile branch below shows them again,
        // so a recycled end card turns back into a profile card.
        if (item.isLastOne()) {//是最后一个
            helper.setVisible(R.id.layout_last, true);
            // An empty or missing shuffleCount hides the counter. Otherwise the stored string gets
            // an "x" suffix, so "3" shows as "3x".
            if (TextUtils.isEmpty(MmkvUtils.getString("shuffleCount"))) {
                helper.setGone(R.id.tv_shuffle_count, true);
            } else {
                helper.setText(R.id.tv_shuffle_count, MmkvUtils.getString("shuffleCount") + "x");
                helper.setVisible(R.id.tv_shuffle_count, true);
            }
            helper.setGone(R.id.layout_info, true);
            helper.setGone(R.id.layout_head, true);
            helper.setGone(R.id.layout_number, true);
            helper.setGone(R.id.tv_number, true);
            helper.setGone(R.id.tv_mbti, true);
        } else {
            helper.setGone(R.id.layout_last, true);
            helper.setVisible(R.id.layout_info, true);
            helper.setVisible(R.id.tv_number, true);
            helper.setVisible(R.id.layout_head, true);
            helper.setVisible(R.id.layout_number, true);
            helper.setVisible(R.id.tv_mbti, true);
            helper.setText(R.id.tv_name, item.getNickName() == null ? "" : item.getNickName());
            if (!TextUtils.isEmpty(item.getAge())) {
                helper.setText(R.id.user_age, BaseUtils.getAge(item.getAge()) + "");
            } else {
                helper.setText(R.id.user_age, "");
            }
            helper.setText(R.id.tv_school, item.getSchool() == null ? "" : item.getSchool());
            helper.setText(R.id.tv_company, item.getWork() == null ? "" : item.getWork());
            helper.setText(R.id.tv_mbti, item.getMBTI() == null ? "" : item.getMBTI());
            // The rank is the adapter position plus one, so the first card reads 1.
            helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
            // The score is shown as the average over 100, so an average of 87 reads "87/100".
            helper.setText(R.id.tvPercent, item.compatibilityMeter.average + "/100");
            // The talk icon is hidden for existing friends and shown for everyone else.
            if (item.isFriend()) {
                helper.setGone(R.id.ivTalk, true);
            } else {
                helper.setVisible(R.id.ivTalk, true);
            }

            // Like and delete appear only when the item is neither requested nor blocked.
            // Otherwise a status badge appears. Blocked takes precedence over requested, so an
            // item with both flags set shows the passed text, icon and overlay.
            if (!item.isRequested() && !item.isBlocked) {
                helper.setVisible(R.id.ivLike, true);
                helper.setVisible(R.id.iv_delete, true);
                helper.setGone(R.id.tv_status, true);
                helper.setGone(R.id.iv_status, true);
                helper.setGone(R.id.iv_passed, true);
            } else {
                helper.setGone(R.id.ivLike, true);
                helper.setGone(R.id.iv_delete, true);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.iv_status, true);
                if (item.isBlocked) {
                    helper.setText(R.id.tv_status, getContext().getString(R.string.passed));
                    helper.setImageResource(R.id.iv_status, R.mipmap.icon_passed);
                    helper.setVisible(R.id.iv_passed, true);
                } else {
                    helper.setText(R.id.tv_status, getContext().getString(R.string.requested));
                    helper.setGone(R.id.iv_passed, true);
                    helper.setImageResource(R.id.iv_status, R.mipmap.icon_requested);
                }
            }

            ImageView imageView = helper.getView(R.id.iv_head);
            // The first album picture loads through GlideUtil with the application context. With
            // no pictures, the default profile image is set directly, which replaces any image
            // left from a recycled row.
            if (item.getAlbumPictures() != null && item.getAlbumPictures().size() > 0) {
                GlideUtil.setRoundImageCenter(NineApplication.sApplication, item.getAlbumPictures().get(0), imageView, 15);
            } else {
                imageView.setImageResource(R.mipmap.core_img_profile_default);
            }

            // The zodiac tag needs a real birth date: an empty value or the literal "YYYY-MM-DD"
            // hides it. Its background uses one color for "male" and another for any other gender
            // value, including null.
            if (!TextUtils.isEmpty(item.getAge()) && !"YYYY-MM-DD".equals(item.getAge())) {
                if ("male".equals(item.getGender())) {
                    helper.setBackgroundColor(R.id.tv_zodiac, ContextCompat.getColor(NineApplication.sApplication,R.color.res_color_5C91C5));
                } else {
                    helper.setBackgroundColor(R.id.tv_zodiac, ContextCompat.getColor(NineApplication.sApplication,R.color.res_color_FF8181));
                }
                helper.setText(R.id.tv_zodiac, HoroscopeUtils.getHoroscopeUtils(item.getAge()));
                helper.setVisible(R.id.layout_zodiac, true);
            } else {
                helper.setGone(R.id.layout_zodiac, true);
            }
        }
    }
}
