/*
 * Shows the invitations other users sent to the current user, as a vertical list that snaps one
 * row at a time, with accept, reject and message actions on each row. Pending invites are
 * requested through FriendsPresenter on the first data load and on every resume.
 * getPendingFriendsSuccess copies them into dataList, keeps the reply in friendsSentBeanNow for
 * position lookups, and reports the count through FriendsPendingActivity.setInviteNum. Accepting
 * records pos and popupFriendsEntity before the reply arrives. postAcceptFriendsSuccess then
 * either opens the limit popup, or shows the added-friend popup, posts ADDED_FRIEND_SUCCESS_EVENT
 * and reloads. Rejecting uses a confirmation popup and removePos.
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.InviteMessageActivity;
import com.jalritec.nine.bean.FriendsSentBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.AddedFriendPopup;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.util.HoroscopeUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * I was invited                             （我收到的邀请）
 */
public class InviteWithOthersFragment extends BaseFragment implements IFriendsContract.IFriendsView {
    @BindView(R.id.rec_invite_list)
    RecyclerView recInviteList;
    @InjectPresenter
    FriendsPresenter presenter;
    private BaseQuickAdapter adapter;
    private List<FriendsSentBean.DataEntity.FriendsEntity> dataList = new ArrayList<>();
    private CancelConfirmPop cancelConfirmPop;
    /**
     * Reply from the last load that had at least one friend. The click handlers, the accept
     * callback and the events index it by position.
     */
    private FriendsSentBean friendsSentBeanNow = null;
    /**
     * Row to drop in deleteFriendsSuccess; set when the reject popup is opened.
     */
    private int removePos = 0;
    private int acceptPos = 0;
    /**
     * Friend shown in the added-friend popup. It is taken from dataList when the accept is sent,
     * because the list is reloaded after a success.
     */
    private FriendsSentBean.DataEntity.FriendsEntity popupFriendsEntity;
    @BindView(R.id.layout_no_data)
    ConstraintLayout layoutNoData;
    /**
     * Row of the last accept request. It is read again for the limit popup in
     * postAcceptFriendsSuccess and when the "ADD_FRIEND" event resends the accept.
     */
    private int pos;

    /**
     * Registers the event subscriber and requests the pending list. onResume requests the list
     * again.
     */
    @Override
    protected void initData() {
        RegisterEventBus();
        presenter.requestGetPendingFriends();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading shown here is hidden by getPendingFriendsSuccess or getPendingFriendsError.
        showLoading();
        initRec();
    }

    private void initRec() {
        recInviteList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // After each fling the list settles with a single row centered, so the invites are browsed
        // one card at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recInviteList);
        (adapter = new BaseQuickAdapter<FriendsSentBean.DataEntity.FriendsEntity, BaseViewHolder>(R.layout.item_new_invite_with_me, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, FriendsSentBean.DataEntity.FriendsEntity friends) {
                // A row with a picture loads the first picture and hides the three "next" views. A
                // row without pictures passes false, which shows them.
                if (friends.getAlbumPictures() != null && friends.getAlbumPictures().size() > 0) {
                    GlideUtil.setHeadImage(getActivity(), friends.getAlbumPictures().get(0), (ImageView) holder.getView(R.id.iv_head), R.mipmap.profile_bg_default);
                    holder.setGone(R.id.iv_next_bg, true);
                    holder.setGone(R.id.tv_next, true);
                    holder.setGone(R.id.iv_next, true);
                } else {
                    holder.setGone(R.id.iv_next_bg, false);
                    holder.setGone(R.id.tv_next, false);
                    holder.setGone(R.id.iv_next, false);
                }
                LottieAnimationView lottieAnimationView = holder.getView(R.id.lottie_supper_bg);
                holder.setText(R.id.tv_delete, getContext().getString(R.string.reject));

                holder.setText(R.id.tv_accept, getContext().getString(R.string.agree));

                holder.setVisible(2131297173, true);
                holder.setVisible(R.id.layout_accept, true);
                holder.setText(R.id.tv_nikc_name, friends.getNickName());
                if (!TextUtils.isEmpty(friends.getAge())) {
                    holder.setText(R.id.tv_user_age, BaseUtils.getAge(friends.getAge()) + "");
                } else {
                    holder.setText(R.id.tv_user_age, "");
                }
                // The message area is visible only when the meta carries a boost message.
                boolean isHaveMessage = friends.getMeta().getBoostMessage() != null;

                holder.setVisible(R.id.layout_message, isHaveMessage);
                // The Lottie background plays only for a boosted invite at layout position 0.
                // Every other row cancels and hides the animation, so reused holders stop
                // animating. deleteFriendsSuccess rebinds row 0 so that this check runs again for
                // the new first row.
                if (friends.getMeta().getBoostType() != null && holder.getLayoutPosition() == 0) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                } else {
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setVisibility(View.GONE);
                }
                // "Boost" gets the boost frame, and any other non-null type gets the super-boost
                // frame on view 2131296872. A null type hides that view.
                if (friends.getMeta().getBoostType() != null) {
                    if ("Boost".equals(friends.getMeta().getBoostType())) {
                        holder.setBackgroundResource(2131296872, R.mipmap.invite_frame_boost_red_big);
                    } else {
                        holder.setBackgroundResource(2131296872, R.mipmap.invite_frame_superboost_red_big);
                    }
                    holder.setVisible(2131296872, true);
                } else {
                    holder.setGone(2131296872, true);
                }
                if (friends.getAge() != null) {
                    holder.setText(R.id.tv_zodiac, HoroscopeUtils.getHoroscopeUtils(friends.getAge()));
                } else {
                    holder.setText(R.id.tv_zodiac, "");
                }
                holder.setText(R.id.tv_mbti, friends.getMBTI());
                holder.setText(R.id.tv_time, String.format(getContext().getResources().getString(R.string.boost_time), friends.getMeta().getRemainderTime()));
                holder.setText(R.id.tv_school, friends.getSchool());
                holder.setText(R.id.tv_work_position, friends.getWorkPosition());
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, FriendsSentBean.DataEntity.FriendsEntity item, @NonNull List<?> payloads) {
                for (Object o : payloads) {
                    int po = (int) o;
                }
            }
        }).setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(getActivity(), FriendsUserInfoActivity.class);
            intent.putExtra(CommonContent.USER_ID, dataList.get(i).getId());
            startActivity(intent);
        });
        // Only the views registered here report clicks to the child-click listener below.
        adapter.addChildClickViewIds(2131297173, R.id.layout_accept, R.id.layout_message);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_accept: {

                    // Recorded before the request is sent, so the reply and the "ADD_FRIEND" event
                    // can find this row again.
                    pos = position;

                    presenter.requestAcceptFriends(friendsSentBeanNow.getData().getFriends().get(position).getId(), "");

                    popupFriendsEntity = dataList.get(position);
                    break;
                }
                case R.id.layout_message:
                    Intent intentMessage = new Intent(getActivity(), InviteMessageActivity.class);
                    // Passes the friend's album pictures, nickname and boost message to
                    // InviteMessageActivity.
                    intentMessage.putStringArrayListExtra("ICON_LIST", (ArrayList<String>) friendsSentBeanNow.getData().getFriends().get(position).getAlbumPictures());
                    intentMessage.putExtra("USER_NAME", friendsSentBeanNow.getData().getFriends().get(position).getNickName());
                    intentMessage.putExtra("MESSAGE", friendsSentBeanNow.getData().getFriends().get(position).getMeta().getBoostMessage());
                    startActivity(intentMessage);
                    break;
                case 2131297173:
                    // Unlike the accept path, the reject path shows no loading. On success
                    // deleteFriendsSuccess uses this index to remove the row.
                    removePos = position;
                    if (cancelConfirmPop == null) {
                        cancelConfirmPop = new CancelConfirmPop(getActivity(), StringUtils.getString(R.string.daily_9_reject_popup_tips), "", StringUtils.getString(R.string.common_cancel), StringUtils.getString(R.string.common_confirm));
                    }
                    cancelConfirmPop.setBtnCancelClick(view1 -> cancelConfirmPop.dismiss());
                    cancelConfirmPop.setBtnConfirmClick(view1 -> {
                        presenter.requestDeleteFriends(friendsSentBeanNow.getData().getFriends().get(position).getId(), "");
                        cancelConfirmPop.dismiss();
                    });
                    cancelConfirmPop.showPopupWindow();
                    break;

            }
        });
        recInviteList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list and the invite count stay current after returning
        // from other screens.
        presenter.requestGetPendingFriends();
    }

    @Override
    public void deleteFriendsSuccess(MessageBean messageBean) {
        adapter.getData().remove(removePos);
        adapter.notifyItemRemoved(removePos);
        friendsSentBeanNow.getData().getFriends().remove(removePos);
        FriendsPendingActivity.setInviteNum(friendsSentBeanNow.getData().getFriends().size());

        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(0);
            }
        }, 700);
    }

    @Override
    public void deleteFriendsError(Object o) {
        L.showErrorToast(o);
    }

    /**
     * A non-empty reply replaces the rows and reports its size. An empty or null list clears the
     * rows, reports 0 and shows the no-data layout, while friendsSentBeanNow keeps the previous
     * reply.
     */
    @Override
    public void getPendingFriendsSuccess(FriendsSentBean friendsSentBean) {
        if (friendsSentBean.getData().getFriends() != null && friendsSentBean.getData().getFriends().size() >= 1) {
            friendsSentBeanNow = friendsSentBean;
            dataList.clear();
            dataList.addAll(friendsSentBeanNow.getData().getFriends());
            adapter.notifyDataSetChanged();
            layoutNoData.setVisibility(View.GONE);
            FriendsPendingActivity.setInviteNum(friendsSentBean.getData().getFriends().size());
        } else {
            FriendsPendingActivity.setInviteNum(0);
            dataList.clear();
            adapter.notifyDataSetChanged();
            layoutNoData.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    @Override
    public void getPendingFriendsError(Object o) {
        hideLoading();
    }

    @Override
    public void postAcceptFriendsSuccess(MessageBean messageBean) {
        if (messageBean.getData().getMessage().equals("limit")) {
            Intent intent1 = new Intent(getActivity(), ByCrayonCommonPopup.class);
            intent1.putExtra("type", CommonContent.CRAYON_ACCEPT_INVITE);
            intent1.putExtra("userId", friendsSentBeanNow.getData().getFriends().get(pos).getId());
            startActivity(intent1);
        } else {
            new AddedFriendPopup(getContext(), popupFriendsEntity, false).showPopupWindow();
            EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
            presenter.requestGetPendingFriends();
        }
    }

    @Override
    public void postAcceptFriendsError(Object o) {
        L.showErrorToast(o);
    }

    public static final int ITEM_0_PAYLOAD = 901;

    /**
     * "ADD_FRIEND" sends the accept again for row pos. "acceptFriendSuccess" runs the same steps
     * as a normal accept success, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsgEvent(String msg) {
        switch (msg) {
            case "ADD_FRIEND":
                presenter.requestAcceptFriends(friendsSentBeanNow.getData().getFriends().get(pos).getId(), "");
                popupFriendsEntity = dataList.get(pos);
                break;
            case "acceptFriendSuccess":
                new AddedFriendPopup(getContext(), popupFriendsEntity, false).showPopupWindow();
                EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
                presenter.requestGetPendingFriends();
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_invite_with_other;
    }
}
