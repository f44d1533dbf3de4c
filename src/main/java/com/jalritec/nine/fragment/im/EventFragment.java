/*
 * Shows the event screen: tiles that open event, article, invite and preference screens, plus dot
 * indicators and an invite animation that reflect state fetched from the server. friendsPresenter
 * requests dot status on every resume and whenever the string "refreshDot" arrives on the event
 * bus, and its success callback getDotStatusSuccess then shows or hides the dots. The bound views
 * are filled by EventFragment_ViewBinding and are valid only between bind and unbind. Both popups
 * are created the first time they are needed and reused on later clicks.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.ArticleMessageActivity;
import com.jalritec.nine.activity.EventActivity;
import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.MyEventActivity;
import com.jalritec.nine.activity.UserPreferenceSettingActivity;
import com.jalritec.nine.activity.kt.ChatActivity;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.bean.ShareContentBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.EventBottomPopup;
import com.jalritec.nine.popup.NineSharePopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.InviteCodePopupUtil;
import com.jalritec.nine.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件frag
 */
public class EventFragment extends BaseFragment implements IFriendsContract.IFriendsView,
        AuthorizeContract.IAuthorizeView {
    /**
     * Set and cleared by EventFragment_ViewBinding; getDotStatusSuccess toggles the three dots'
     * visibility.
     */
    @BindView(R.id.iv_offline_dot)
    ImageView ivOfflineDot;
    @BindView(R.id.iv_online_dot)
    ImageView ivOnlineDot;
    @BindView(R.id.iv_message_dot)
    ImageView ivMessageDot;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.pre_setting)
    ImageView preSetting;
    @BindView(R.id.lottie_invite)
    LottieAnimationView lottieInvite;
    /**
     * Not assigned in this class; onResume and FlashMeetEvent call it directly, so it must be set
     * before either runs.
     */
    @InjectPresenter
    FriendsPresenter friendsPresenter;
    @InjectPresenter
    AuthorizePresenter authorizePresenter;
    /**
     * Built from the first successful share-content response and then reused, so later responses
     * show the same title, description and URL.
     */
    private NineSharePopup nineSharePopup;
    private EventBottomPopup eventBottomPopup;

    @Override
    protected int setLayout() {
        return R.layout.fragment_event;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // FlashMeetEvent receives posts only while this fragment is subscribed on the bus.
        RegisterEventBus();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the dots are re-requested each time a screen
        // opened from here closes.
        friendsPresenter.requestGetDotStatus();
    }

    /**
     * Receives every String posted on the bus, on the main thread; only "refreshDot" triggers a
     * new dot request, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String event) {
        switch (event) {
            case "refreshDot":
                friendsPresenter.requestGetDotStatus();
                break;
        }
    }


    @Override
    public void getDotStatusSuccess(RedDotStatusBean redDotStatusBean) {
        // The invite icon turns active when either invite flag is set: taInvite false and myInvite
        // true still gives the active icon with the animation visible, while both false restores
        // the normal icon and hides the animation.
        if (redDotStatusBean.getData().getTaInvite() || redDotStatusBean.getData().getMyInvite()) {
            ivInvite.setImageResource(R.mipmap.icon_invite_active);
            lottieInvite.setVisibility(View.VISIBLE);
        } else {
            ivInvite.setImageResource(R.mipmap.icon_invite_normal);
            lottieInvite.setVisibility(View.GONE);
        }
        if (redDotStatusBean.getData().getEventForOnline()) {
            ivOnlineDot.setVisibility(View.VISIBLE);
        } else {
            ivOnlineDot.setVisibility(View.GONE);
        }
        if (redDotStatusBean.getData().getEventForOffline()) {
            ivOfflineDot.setVisibility(View.VISIBLE);
        } else {
            ivOfflineDot.setVisibility(View.GONE);
        }
        // The message dot covers two sources and shows when there is an unread article, a message,
        // or both.
        if (redDotStatusBean.getData().getArticle() || redDotStatusBean.getData().getMessage()) {
            ivMessageDot.setVisibility(View.VISIBLE);
        } else {
            ivMessageDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDotError(Object errorCode) {
        // Only reports the error; the dots keep whatever state the last successful response gave
        // them.
        L.showErrorToast(errorCode);
    }

    /**
     * The ids in the annotation and the cases below must match; an id that is bound but has no
     * case does nothing on click.
     */
    @OnClick({R.id.iv_invite, R.id.layout_my_events, R.id.layout_knowledge, R.id.layout_online_event,
            R.id.layout_offline_event, R.id.tv_bottome, R.id.inviteCode, R.id.pre_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_setting:
                startActivity(new Intent(getActivity(), UserPreferenceSettingActivity.class));
                break;
            case R.id.iv_invite:
                startActivity(new Intent(getActivity(), FriendsPendingActivity.class));
                break;
            case R.id.layout_my_events:
                startActivity(new Intent(getActivity(), MyEventActivity.class));
                break;
            case R.id.layout_knowledge:
                startActivity(new Intent(getActivity(), ArticleMessageActivity.class));
                break;
            case R.id.layout_online_event:
                // The online and offline tiles open the same EventActivity and differ only in the
                // isOnline extra.
                Intent onlineIntent = new Intent(getActivity(), EventActivity.class);
                onlineIntent.putExtra("isOnline", true);
                startActivity(onlineIntent);
                break;
            case R.id.layout_offline_event:
                Intent offlineIntent = new Intent(getActivity(), EventActivity.class);
                offlineIntent.putExtra("isOnline", false);
                startActivity(offlineIntent);
                break;
            case R.id.inviteCode:
                // The Share_App event is recorded before the invite-code popup opens.
                BuriedPointUtils.buriedPoint("Share_App");
                InviteCodePopupUtil.showInviteCode(getActivity());
                break;
            case R.id.tv_bottome:
                // Created once; its allow button opens ChatActivity with NINE_ID as both TARGET_ID
                // and DATA, then dismisses the popup.
                if (eventBottomPopup == null) {
                    eventBottomPopup = new EventBottomPopup(getActivity());
                    eventBottomPopup.setBtnAllowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String targetid = CommonContent.NINE_ID;
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("TARGET_ID", targetid);
                            intent.putExtra("TARGET_APP_KEY", "YOUR_APP_KEY");
                            intent.putExtra("DATA", CommonContent.NINE_ID);
                            intent.putExtra("DATA_TWO", "Nine你呢");
                            startActivity(intent);
                            eventBottomPopup.dismiss();
                        }
                    });
                }
                eventBottomPopup.showPopupWindow();
                break;
        }
    }

    @Override
    public void getShareContentSuccess(ShareContentBean shareContentBean) {
        // A code of 0 is the success case; any other code shows the server's message instead of
        // the popup.
        if (shareContentBean.getCode() == 0) {
            if (nineSharePopup == null) {
                nineSharePopup = new NineSharePopup(getActivity(),
                        shareContentBean.getData().getCnTitle(),
                        shareContentBean.getData().getCnDesc(),
                        shareContentBean.getData().getUrl(),
                        null, "APP");
            }
            nineSharePopup.showPopupWindow();
        } else {
            CustomToast.showToast(shareContentBean.getMessage(), false);
        }
    }
}
