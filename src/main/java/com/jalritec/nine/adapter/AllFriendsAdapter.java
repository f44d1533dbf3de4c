/*
 * Renders a friend list grouped into sections. Each outer row shows one section's initial and
 * hosts its own RecyclerView, which lists that section's friends through an anonymous inner
 * adapter. Each friend row shows the name, age, school, work and first album picture. Tapping the
 * row opens the friend's profile, and tapping the chat icon opens a chat screen. The friend's id
 * reaches both screens as an intent extra, and the chat path also stores the first picture in
 * MMKV.
 */
package com.jalritec.nine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.kt.ChatActivity;
import com.jalritec.nine.bean.NewFriendsListBeanForBack;

import java.util.List;

public class AllFriendsAdapter extends BaseQuickAdapter<NewFriendsListBeanForBack.FriendsListEntity, BaseViewHolder> {

    public AllFriendsAdapter(int layoutResId, List<NewFriendsListBeanForBack.FriendsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendsListBeanForBack.FriendsListEntity item) {
        // The section heading comes from the group's initial, and the friends listed under it come
        // from the same entity's friend list.
        helper.setText(R.id.tv_head, item.getInitial());

        RecyclerView rycFriends = helper.getView(R.id.rec_friends);
        // A new layout manager and inner adapter are attached on every bind, so a recycled section
        // row shows the current group's friends and not those of the row it held before.
        rycFriends.setLayoutManager(new LinearLayoutManager(getContext()));
        rycFriends.setAdapter(new BaseQuickAdapter<NewFriendsListBeanForBack.BaseFriendsEntity, BaseViewHolder>(R.layout.item_friends, item.getFriendsEntities()) {
            @Override
            protected void convert(BaseViewHolder helper, NewFriendsListBeanForBack.BaseFriendsEntity item) {
                helper.setText(R.id.tv_user_name, item.getNickName());
                // An empty birth date or the literal "YYYY-MM-DD" leaves the age blank. Any other
                // value goes to BaseUtils.getAge, and its result is shown as text.
                if(!TextUtils.isEmpty(item.getAge()) && !item.getAge().equals("YYYY-MM-DD")){
                    helper.setText(R.id.tv_user_age, BaseUtils.getAge(item.getAge()) + "");
                } else {
                    helper.setText(R.id.tv_user_age, "");
                }
                helper.setText(R.id.tv_school, item.getSchool() == null ? "" : item.getSchool());
                helper.setText(R.id.tv_work_position, item.getWork() == null ? "" : item.getWork());
                // Only the profile screen opens from this click, with the friend's id under
                // CommonContent.USER_ID.
                helper.getView(R.id.cl_content).setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), FriendsUserInfoActivity.class);
                    intent.putExtra(CommonContent.USER_ID, item.getId());
                    ActivityUtils.startActivity(intent);
                });

                helper.getView(R.id.iv_chat).setOnClickListener(v -> {
                    // The chat intent is built on the current top activity rather than the
                    // adapter's context, and the friend's id is sent under three keys: TARGET_ID,
                    // DATA and USER_ID.
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);
                    intent.putExtra("TARGET_ID",
                            item.getId());
                    intent.putExtra("TARGET_APP_KEY", "YOUR_APP_KEY");
                    intent.putExtra("DATA", item.getId());
                    intent.putExtra("DATA_TWO", item.getNickName());
                    // The first album picture is used only when the list is non-null and
                    // non-empty. Otherwise the icon extra is an empty string and nothing is
                    // written to MMKV under RECEIVE_ICON.
                    boolean hasPicture = item.getAlbumPictures() != null && item.getAlbumPictures().size() > 0;
                    intent.putExtra(CommonContent.USER_ICON, hasPicture ? item.getAlbumPictures().get(0) : "");
                    intent.putExtra("compass", item.isCompass());
                    // A null expiry is sent as the string "0", so this extra is never null.
                    intent.putExtra("emotionalCompassExpiry",item.getEmotionalCompassExpiry() == null ? "0" : item.getEmotionalCompassExpiry());
                    intent.putExtra("emotionalCompass", item.getEmotionalCompass());
                    if (hasPicture) {
                        MmkvUtils.put("RECEIVE_ICON", item.getAlbumPictures().get(0));
                    }
                    intent.putExtra(CommonContent.USER_ID, item.getId());
                    ActivityUtils.startActivity(intent);
                });

                if (item.getAlbumPictures() != null && item.getAlbumPictures().size() > 0) {
                    // A fixed query suffix is appended to the first picture's URL before it is
                    // loaded into the head image.
                    GlideUtil.setImage(getContext(), item.getAlbumPictures().get(0) + "?x-oss-process=image/resize,w_300", (ImageView) helper.getView(R.id.iv_head));
                } else {
                    // A null url cancels a load still running for the recycled row and shows the
                    // fallback image.
                    GlideUtil.setImage(getContext(), null, (ImageView) helper.getView(R.id.iv_head));
                }
            }
        });

    }
}
