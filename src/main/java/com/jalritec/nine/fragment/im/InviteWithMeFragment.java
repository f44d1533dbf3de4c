/*
 * Shows the friend invitations the current user has sent, as a vertical list that is reloaded
 * through FriendsPresenter each time the fragment resumes. An inline BaseQuickAdapter renders
 * dataList. The presenter's reply arrives in getSentFriendsSuccess, which copies the friends into
 * dataList and keeps the reply in friendsSentBeanNow. The click handlers look rows up in
 * friendsSentBeanNow by adapter position, so the two lists must stay in the same order. Revoking
 * an invite goes through a confirmation popup that records removePos and sends
 * requestDeleteFriends, and deleteFriendsSuccess then drops that row from both lists. String
 * events from EventBus can refresh the list or reopen the revoke popup.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.BoostByActivity;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.InviteStatusActivity;
import com.jalritec.nine.bean.FriendsSentBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * I sent can be like
 *
 */
public class InviteWithMeFragment extends BaseFragment implements IFriendsContract.IFriendsView {
    /**
     * Assigned by InviteWithMeFragment_ViewBinding from the inflated layout and set back to null
     * by its unbind.
     */
    @BindView(R.id.rec_invite_list)
    RecyclerView recInviteList;
    /**
     * Sends the list and delete requests. The results come back through the IFriendsView callbacks
     * implemented below.
     */
    @InjectPresenter
    FriendsPresenter presenter;
    private BaseQuickAdapter adapter;
    /**
     * This same list object is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<FriendsSentBean.DataEntity.FriendsEntity> dataList = new ArrayList<>();
    /**
     * Created on the first revoke request and then reused. Its button handlers are set again each
     * time it is shown, so they act on the row that was picked last.
     */
    private CancelConfirmPop cancelConfirmPop;
    private CancelConfirmPop cancelConfirmPopStatus;
    /**
     * Reply from the last load that had at least one friend. The child-click handlers and
     * deleteFriendsSuccess index its friends list by adapter position.
     */
    private FriendsSentBean friendsSentBeanNow = null;
    /**
     * Row that a pending delete applies to. It is set before the request is sent and read in
     * deleteFriendsSuccess, and it starts at 0.
     */
    private int removePos = 0;
    /**
     * Shown only when a load returns no friends.
     */
    @BindView(R.id.layout_no_data)
    ConstraintLayout layoutNoData;

    /**
     * Nothing is loaded here, because onResume requests the list every time the fragment becomes
     * visible.
     */
    @Override
    protected void initData() {

    }


    /**
     * Sets up the list: a linear layout, a row adapter bound to dataList, a row tap that opens the
     * profile screen, and child-click handlers for revoking and boosting.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        RegisterEventBus();
        recInviteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new BaseQuickAdapter<FriendsSentBean.DataEntity.FriendsEntity, BaseViewHolder>(R.layout.item_invite_with_me_new, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FriendsSentBean.DataEntity.FriendsEntity friends) {
                // Only the first album picture is loaded. The resize query parameter w_300 is
                // appended to its URL, and profile_bg_default is passed as the default image.
                if (friends.getAlbumPictures() != null && friends.getAlbumPictures().size() > 0) {
                    GlideUtil.setHeadImage(getActivity(), friends.getAlbumPictures().get(0) + "?x-oss-process=image/resize,w_300", (ImageView) holder.getView(R.id.iv_head), R.mipmap.profile_bg_default);
                }

                // When the app language code is "zh" the row gets its own boost button image; any
                // other code gets the default image.
                if (LanguageUtils.getAppContextLanguage().getLanguage().equals("zh")) {
                    holder.setImageResource(R.id.iv_by_boost, R.mipmap.invite_btn_boost_cn);
                } else {
                    holder.setImageResource(R.id.iv_by_boost, R.mipmap.invite_btn_boost);
                }

                // Online rows show the label, the icon and the view with id 2131296872. Offline
                // rows set all three to gone, so they take up no space.
                if (friends.getMeta().isOnline()) {
                    holder.setVisible(R.id.tv_online, true);
                    holder.setVisible(R.id.iv_online, true);
                    holder.setVisible(2131296872, true);
                } else {
                    holder.setGone(R.id.tv_online, true);
                    holder.setGone(R.id.iv_online, true);
                    holder.setGone(2131296872, true);
                }
                // "Boost" shows the boosted badge and "SuperBoost" shows the super-boosted badge,
                // while a null type hides both. Any other non-null string changes neither badge.
                if (friends.getMeta().getBoostType() != null) {
                    if (friends.getMeta().getBoostType().equals("Boost")) {
                        holder.setVisible(R.id.layout_boosted, true);
                        holder.setGone(R.id.layout_supper_boosted, true);
                    } else if (friends.getMeta().getBoostType().equals("SuperBoost")) {
                        holder.setGone(R.id.layout_boosted, true);
                        holder.setVisible(R.id.layout_supper_boosted, true);
                    }
                } else {
                    holder.setGone(R.id.layout_boosted, true);
                    holder.setGone(R.id.layout_supper_boosted, true);
                }
                // The boost_time string resource is used as a format, filled with the remaining
                // time from the row's meta.
                holder.setText(R.id.tv_time, String.format(getContext().getResources().getString(R.string.boost_time), friends.getMeta().getRemainderTime()));
                // Always made visible. This view is also registered below as the child-click
                // target that opens the revoke confirmation.
                holder.setVisible(2131297173, true);
                holder.setText(R.id.tv_nikc_name, friends.getNickName());
                // TextUtils.isEmpty treats null as empty, so a missing age gives blank text.
                // Otherwise the result of BaseUtils.getAge is turned into text.
                if (!TextUtils.isEmpty(friends.getAge())) {
                    holder.setText(R.id.tv_user_age, BaseUtils.getAge(friends.getAge()) + "");
                } else {
                    holder.setText(R.id.tv_user_age, "");
                }

                holder.setText(R.id.tv_user_school, friends.getSchool());
                // Joins the school and the work position with " · ".
                holder.setText(R.id.tv_user_work_position, friends.getSchool() + " · " + friends.getWorkPosition());
            }
        }).setOnItemClickListener((adapter, view, i) -> {
            // Reads the id from dataList, whereas the child handlers read from friendsSentBeanNow,
            // and passes it under CommonContent.USER_ID.
            Intent intent = new Intent(getActivity(), FriendsUserInfoActivity.class);
            intent.putExtra(CommonContent.USER_ID, dataList.get(i).getId());
            startActivity(intent);
        });
        // Only the views registered here report clicks to the child-click listener below.
        adapter.addChildClickViewIds(2131297173, R.id.tv_status, R.id.iv_by_boost, R.id.lottie_status);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case 2131297173: {
                    // Stored so that deleteFriendsSuccess removes this row once the server
                    // confirms the delete.
                    removePos = position;
                    if (cancelConfirmPop == null) {
                        cancelConfirmPop = new CancelConfirmPop(getActivity(), getString(R.string.daily_9_revoke_popup_tips), "", getString(R.string.common_cancel), getString(R.string.common_confirm));
                    }
                    // Both handlers are replaced on every show, so the confirm lambda captures
                    // this click's position instead of an earlier one.
                    cancelConfirmPop.setBtnCancelClick(view1 -> {
                        cancelConfirmPop.dismiss();
                    });
                    cancelConfirmPop.setBtnConfirmClick(view1 -> {
                        showLoading();
                        // Loading stays on until deleteFriendsSuccess or deleteFriendsError hides
                        // it.
                        presenter.requestDeleteFriends(friendsSentBeanNow.getData().getFriends().get(position).getId(), "");
                        cancelConfirmPop.dismiss();
                    });
                    cancelConfirmPop.showPopupWindow();
                    break;
                }
                case R.id.iv_by_boost:
                    // An invite whose relationship is "rejected" opens the status screen instead,
                    // and the boost screen is skipped.
                    if (friendsSentBeanNow.getData().getFriends().get(position).getMeta().getRelationship().equals("rejected")) {
                        initPendingStatus(position);
                        break;
                    }
                    Intent intent = new Intent(getActivity(), BoostByActivity.class);
                    // The extra is null when the friend has no album pictures. The same four
                    // extras are built in initPendingStatus.
                    intent.putExtra("HeadUrl", friendsSentBeanNow.getData().getFriends().get(position).getAlbumPictures() != null && friendsSentBeanNow.getData().getFriends().get(position).getAlbumPictures().size() > 0 ? friendsSentBeanNow.getData().getFriends().get(position).getAlbumPictures().get(0) : null);
                    intent.putExtra("UserName", friendsSentBeanNow.getData().getFriends().get(position).getNickName());
                    intent.putExtra("Id", friendsSentBeanNow.getData().getFriends().get(position).getMeta().getFriendId());
                    intent.putExtra("Time", friendsSentBeanNow.getData().getFriends().get(position).getMeta().getRemainderTime());
                    startActivity(intent);
                    break;
            }
        });
        recInviteList.setAdapter(adapter);
    }

    /**
     * Opens InviteStatusActivity with the same picture, name, friend id and time extras as the
     * boost screen, plus the relationship string under "Status".
     */
    private void initPendingStatus(int pos) {
        Intent intent = new Intent(getActivity(), InviteStatusActivity.class);
        intent.putExtra("HeadUrl", friendsSentBeanNow.getData().getFriends().get(pos).getAlbumPictures() != null && friendsSentBeanNow.getData().getFriends().get(pos).getAlbumPictures().size() > 0 ? friendsSentBeanNow.getData().getFriends().get(pos).getAlbumPictures().get(0) : null);
        intent.putExtra("UserName", friendsSentBeanNow.getData().getFriends().get(pos).getNickName());
        intent.putExtra("Id", friendsSentBeanNow.getData().getFriends().get(pos).getMeta().getFriendId());
        intent.putExtra("Time", friendsSentBeanNow.getData().getFriends().get(pos).getMeta().getRemainderTime());
        intent.putExtra("Status", friendsSentBeanNow.getData().getFriends().get(pos).getMeta().getRelationship());
        startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_invite_both;
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        presenter.requestGetSentFriends();
    }

    /**
     * adapter.getData() is the list passed to the adapter. The row is removed from it and from
     * friendsSentBeanNow, so later position lookups still match the rows on screen.
     * notifyItemRemoved updates only that row instead of rebinding the whole list.
     */
    @Override
    public void deleteFriendsSuccess(MessageBean messageBean) {
        adapter.getData().remove(removePos);
        adapter.notifyItemRemoved(removePos);
        friendsSentBeanNow.getData().getFriends().remove(removePos);
        hideLoading();
    }

    @Override
    public void deleteFriendsError(Object o) {
        L.showErrorToast(o);
        hideLoading();
    }

    @Override
    public void getSentFriendsSuccess(FriendsSentBean friendsSentBean) {
        // A null or empty reply clears the rows and shows the no-data layout. friendsSentBeanNow is
        // replaced only when at least one friend comes back.
        if (friendsSentBean.getData().getFriends() != null && friendsSentBean.getData().getFriends().size() >= 1) {
            friendsSentBeanNow = friendsSentBean;
            if (dataList == null) dataList = new ArrayList<>();
            dataList.clear();
            dataList.addAll(friendsSentBeanNow.getData().getFriends());
            // Rebinds every row, because the whole list was replaced.
            adapter.notifyDataSetChanged();
            layoutNoData.setVisibility(View.GONE);
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
            layoutNoData.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    @Override
    public void getSentFriendsError(Object o) {
        L.showErrorToast(o);
        hideLoading();
    }

    /**
     * Runs on the main thread because it touches the presenter's views and a popup.
     * "ADDED_FRIEND_SUCCESS_EVENT" reloads the list without showing loading. "DELETE_INVITE" opens
     * the revoke popup, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsgEvent(String msg) {
        if ("ADDED_FRIEND_SUCCESS_EVENT".equals(msg)) {
            presenter.requestGetSentFriends();
        } else {
            if (msg.equals("DELETE_INVITE")) {
                if (cancelConfirmPop == null) {
                    cancelConfirmPop = new CancelConfirmPop(getActivity(), getString(R.string.daily_9_revoke_popup_tips), "", getString(R.string.common_cancel), getString(R.string.common_confirm));
                }
                cancelConfirmPop.setBtnCancelClick(view -> {
                    cancelConfirmPop.dismiss();
                });
                cancelConfirmPop.setBtnConfirmClick(view -> {
                    showLoading();
                    // Uses removePos rather than a captured position, so it deletes whichever row
                    // was last picked for revoking, or row 0 if none has been picked.
                    presenter.requestDeleteFriends(friendsSentBeanNow.getData().getFriends().get(removePos).getId(), "");
                    cancelConfirmPop.dismiss();
                });
                cancelConfirmPop.showPopupWindow();
            }
        }
    }
}
