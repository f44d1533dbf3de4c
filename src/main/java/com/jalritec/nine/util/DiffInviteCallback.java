/*
 * Tells a list diff which sent-invite friend entries are the same row, matching them by id. Rows
 * with equal ids are always reported as changed, so each one is rebound on every update.
 */
package com.jalritec.nine.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.jalritec.nine.bean.FriendsSentBean;

public class DiffInviteCallback extends DiffUtil.ItemCallback<FriendsSentBean.DataEntity.FriendsEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull FriendsSentBean.DataEntity.FriendsEntity oldItem, @NonNull FriendsSentBean.DataEntity.FriendsEntity newItem) {
        // Identity is the id alone: an entry whose other fields changed is still the same row, so
        // it updates in place instead of being removed and re-added.
        return oldItem.getId().equals(newItem.getId());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull FriendsSentBean.DataEntity.FriendsEntity oldItem, @NonNull FriendsSentBean.DataEntity.FriendsEntity newItem) {
        // Defers to the base class, which supplies no payload, so a changed row is rebound in
        // full.
        return super.getChangePayload(oldItem, newItem);
    }

    /**
     * Returning false makes every row with a matching id count as changed.
     */
    @Override
    public boolean areContentsTheSame(@NonNull FriendsSentBean.DataEntity.FriendsEntity oldItem, @NonNull FriendsSentBean.DataEntity.FriendsEntity newItem) {
        /// 这里判断两个对象的具体内容是否一致 true一致 false 有差异
        return false;
    }
}
