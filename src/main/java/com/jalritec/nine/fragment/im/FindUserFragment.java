/*
 * Shows a daily set of discovered users as a swipeable card banner and lets the user reject, add,
 * unblock, view or reshuffle them. Loading runs as a chain of presenter callbacks: user info
 * decides whether the account is hidden, then discover status is requested, then the timer and
 * matched status, and a usable matched status finally loads the discovered friends into the
 * banner. Add, reject and unblock successes re-enter that chain at matched status rather than
 * editing the card list locally. EventBus string and notification events re-trigger steps of the
 * same chain. The fields list, selectedPos, notifyPosition and isShuffle are shared between the
 * banner click handler and the reload callback to pick the page shown after a reload.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.MemberActivity;
import com.jalritec.nine.activity.MemberByActivity;
import com.jalritec.nine.activity.UserPreferenceSettingActivity;
import com.jalritec.nine.adapter.FindUserBannerAdapter;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.DiscoverFriendsBean;
import com.jalritec.nine.bean.DiscoverStatusBean;
import com.jalritec.nine.bean.DiscoverTimerBean;
import com.jalritec.nine.bean.MatchedStatusBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.NotificationBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.IDiscoverContract;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.DiscoverPresenter;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.popup.FindUserPopup;
import com.jalritec.nine.popup.MemberTipsPopup;
import com.jalritec.nine.popup.NoMorePeoplePopup;
import com.jalritec.nine.popup.ShuffleCountDonePopup;
import com.jalritec.nine.ui.pup.DailyNineQAPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;
import com.jalritec.nine.widget.DepthPageTransformer;
import com.zhpan.bannerview.BannerViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.linwg.org.lib.LCardView;

/**
 * Acts as the view for three presenters, and their success and error callbacks below do all
 * switching between the card screen, the shared message card and the no-match card.
 */
public class FindUserFragment extends BaseFragment implements IDiscoverContract.IDiscoverView, IFriendsContract.IFriendsView, AuthorizeContract.IAuthorizeView {

    /**
     * Handles the reject and unblock requests, while discoverPresenter handles adding and loading.
     */
    @InjectPresenter
    FriendsPresenter friendsPresenter;

    @BindView(R.id.find_user_list)
    RecyclerView findUserList;

    @BindView(R.id.tv_shuffle_count)
    TextView tvShuffleCount;

    private FindUserBannerAdapter topAdapter;
    private BannerViewPager<DiscoverFriendsBean.DataEntity.DiscoveriesEntity> bvpTop;
    /**
     * Cards shown in the banner; after each load it holds the server's discoveries followed by one
     * extra entry built with true, so it is never empty after a load. Banner click indexes point
     * into it.
     */
    private final List<DiscoverFriendsBean.DataEntity.DiscoveriesEntity> list = new ArrayList<>();
    private final List<String> urlList = new ArrayList<>();
    /**
     * Index of the last clicked card, -1 until the first click; used after a reload to restore the
     * page.
     */
    private int selectedPos = -1;
    private NoMorePeoplePopup morePeoplePopup;
    /**
     * Set to the clicked index by reject, add and unblock; a value of 0 or more during the next
     * load makes the banner advance one page past the acted-on card, then it resets to -1.
     */
    private int notifyPosition = -1;
    /**
     * True from a confirmed shuffle until the next friends load, which then jumps to page 0 and
     * may show the no-more-people popup.
     */
    private boolean isShuffle = false;

    private MemberTipsPopup memberTipsPopup;
    private CancelConfirmPop cancelConfirmPopShuffle;
    private ShuffleCountDonePopup shuffleCountDonePopup;
    private CancelConfirmPop cancelConfirmPop;

    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    @BindView(R.id.tv_go_setting)
    TextView tvGoSetting;

    @InjectPresenter
    DiscoverPresenter discoverPresenter;

    @InjectPresenter
    AuthorizePresenter authorizePresenter;

    @BindView(R.id.layout_shuffle)
    ConstraintLayout layoutShuffle;

    @BindView(R.id.layout_title)
    LCardView layoutTitle;

    @BindView(R.id.layout_banner)
    ConstraintLayout layoutBanner;

    /**
     * Shared message card whose three texts are filled by changePopupText; it replaces the cards
     * for the waiting, empty, hidden and offline states.
     */
    @BindView(2131297164)
    LCardView commonPopup;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Overlay shown while a shuffle runs; hidden by every friends result and by an empty
     * matched-status response.
     */
    @BindView(R.id.layout_shuffling)
    ConstraintLayout layoutShuffling;

    @BindView(R.id.layout_no_matched)
    LCardView layoutNoMatched;

    @BindView(R.id.iv_qa)
    ImageView ivQa;

    /**
     * Remaining shuffles as text from the last friends load; null before any load, and null, empty
     * or "0" all mean none left.
     */
    private String shuffleCount;
    /**
     * Last discover-enabled flag from the server; gates the refresh on ADDED_FRIEND_SUCCESS_EVENT.
     */
    private boolean discoverEnabled;


    @Override
    protected void initData() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_find_user;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration is needed for the @Subscribe methods below to receive events.
        RegisterEventBus();
        // Any system language code other than "zh" gets the English notice image.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            ivBottom.setImageResource(R.mipmap.discover_img_notice_cn);
        } else {
            ivBottom.setImageResource(R.mipmap.discover_img_notice_en);
        }

        // Starts the loading chain; everything else is requested from getUserInfoSuccess onward.
        authorizePresenter.requestGetUserInfo();
        RegisterEventBus();
        initClick();
        initBanner();
    }

    private void initClick() {
        layoutShuffle.setOnClickListener(v -> shuffleClick());
        ivQa.setOnClickListener(v -> startActivity(new Intent(getActivity(), DailyNineQAPopup.class)));
        // Retry from the no-matched card: restores the card views and requests friends directly,
        // skipping the matched-status check.
        tvBottom.setOnClickListener(v -> {
            layoutNoMatched.setVisibility(View.GONE);
            ivBottom.setVisibility(View.VISIBLE);
            bvpTop.setVisibility(View.VISIBLE);
            ivQa.setVisibility(View.VISIBLE);
            discoverPresenter.requestGetDiscoverFriends(false);
        });
        tvGoSetting.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), UserPreferenceSettingActivity.class);
            intent.putExtra("isFromDailyNine", true);
            startActivity(intent);
        });
    }

    /**
     * Builds a fresh confirm popup on each call. Confirming with shuffles left shows the overlay
     * and, after a delay, requests matched status with true; with none left it routes by the
     * stored member level.
     */
    private void shuffleClick() {
        BuriedPointUtils.buriedPoint("M_shuffle");
        cancelConfirmPopShuffle = new CancelConfirmPop(getContext(), getString(R.string.popup_shuffle_title), getString(R.string.popup_shuffle_tips), getString(R.string.popup_shuffle_btn_cancel), getString(R.string.popup_shuffle_btn_confirm));
        cancelConfirmPopShuffle.getTitleImageId().setImageResource(R.mipmap.shuffle_img_pop);
        cancelConfirmPopShuffle.getTitleImageId().setVisibility(View.VISIBLE);

        cancelConfirmPopShuffle.setBtnConfirmClick(v -> {
            // Example: shuffleCount "2" takes the shuffle path; null, "" or "0" take the
            // membership path.
            if (!TextUtils.isEmpty(shuffleCount) && !shuffleCount.equals("0")) {
                layoutShuffling.setVisibility(View.VISIBLE);
                // The 1500 ms delay keeps the overlay visible first; isShuffle is set inside the
                // runnable, so a load arriving during the delay is not treated as the shuffle
                // result.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShuffle = true;
                        discoverPresenter.requestGetMatchedStatus(true);
                        cancelConfirmPopShuffle.dismiss();
                    }
                }, 1500);
            } else {
                // Explorer, Adventurer and Sensei members get the quota-done popup for their
                // level; a null or empty level opens MemberActivity, since TextUtils.isEmpty is
                // true for null; any other level gets the upgrade tips aimed at Explorer.
                if (MmkvUtils.getString(CommonContent.MEMBER_LEAVEL) != null && (MmkvUtils.getString(CommonContent.MEMBER_LEAVEL).equals("Explorer") || MmkvUtils.getString(CommonContent.MEMBER_LEAVEL).equals("Adventurer") || MmkvUtils.getString(CommonContent.MEMBER_LEAVEL).equals("Sensei"))) {
                    if (shuffleCountDonePopup == null)
                        shuffleCountDonePopup = new ShuffleCountDonePopup(getActivity());
                    shuffleCountDonePopup.changeUi(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL));
                    shuffleCountDonePopup.showPopupWindow();
                } else if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                    getActivity().startActivity(new Intent(getActivity(), MemberActivity.class));
                } else {
                    if (memberTipsPopup == null) memberTipsPopup = new MemberTipsPopup(getActivity());
                    // The tips popup is reused, so its listener is set again on every tap.
                    memberTipsPopup.setBtnAllowClick(v1 -> {
                        BuriedPointUtils.buriedPoint("UPop_explore");
                        Intent intent = new Intent(getActivity(), MemberByActivity.class);
                        intent.putExtra("Point_tag", "M_shuffleP");
                        intent.putExtra(CommonContent.CURRENT_SHOW, "Explorer");
                        startActivity(intent);
                        memberTipsPopup.dismiss();
                    });
                    memberTipsPopup.showPopupWindow();
                }
            }

            // Runs right after either branch, so the confirm popup closes before the delayed
            // shuffle request fires.
            cancelConfirmPopShuffle.dismiss();
        });
        cancelConfirmPopShuffle.setBtnCancelClick(v -> {
            cancelConfirmPopShuffle.dismiss();
        });
        cancelConfirmPopShuffle.showPopupWindow();
    }


    /**
     * Needs the fragment's root view to find the banner, so without a view it does nothing.
     */
    private void initBanner() {
        if (null == getView()) return;
        bvpTop = getView().findViewById(R.id.bvp_top);
        topAdapter = new FindUserBannerAdapter();
        // Receives an event string and the card index; the first switch maps the string to a
        // number and the second acts on it, and an unknown string leaves type at -1 so nothing
        // happens.
        topAdapter.setOnClickListener((event, selectedPos1) -> {
            selectedPos = selectedPos1;
            int type = -1;
            switch (event) {
                case "DELETE_EVENT":
                    type = 0;
                    break;
                case "ADD_EVENT":
                    type = 1;
                    break;
                case "SHOW_NUMBER_EVENT":
                    type = 2;
                    break;
                case "SHOW_PROFILE_EVENT":
                    type = 3;
                    break;
                case "REMOVE_BLOCK":
                    type = 4;
                    break;
                case "FORCE_REFRESH_EVENT":
                    type = 5;
                    break;
            }
            switch (type) {
                case 0:
                    // When this is a first delete, deleteFriends may only show a confirm popup,
                    // yet notifyPosition is set either way.
                    deleteFriends(list.get(selectedPos1).getId());
                    BuriedPointUtils.buriedPoint("9_reject");
                    notifyPosition = selectedPos1;
                    break;
                case 1:
                    showLoading();
                    // Loading stays visible until a later friends result or one of the error
                    // callbacks hides it.
                    discoverPresenter.requestPostAddFriends(list.get(selectedPos1).getId());
                    BuriedPointUtils.buriedPoint("9_add");
                    notifyPosition = selectedPos1;
                    break;
                case 2:
                    if (getContext() != null) {
                        // Skipped when the fragment has no context, since the popup needs one.
                        new FindUserPopup(getContext(), list.get(selectedPos1)).showPopupWindow();
                        BuriedPointUtils.buriedPoint("9_meter");
                    }
                    break;
                case 3:
                    Intent intent = new Intent(getActivity(), FriendsUserInfoActivity.class);
                    intent.putExtra(CommonContent.USER_ID, list.get(selectedPos1).getId());
                    intent.putExtra("from_discover", true);
                    startActivity(intent);
                    BuriedPointUtils.buriedPoint("9_viewprofile");
                    break;
                case 4:
                    notifyPosition = selectedPos1;
                    BuriedPointUtils.buriedPoint("M_unwind");

                    // Unblock; success reloads through getRemoveBlockFriendSuccess.
                    friendsPresenter.requestGetRemoveBlockFriend(list.get(selectedPos1).getId());
                    showLoading();
                    break;
                case 5:
                    // A card-level force refresh reuses the shuffle flow, including its
                    // confirmation and quota checks.
                    shuffleClick();
                    break;
            }
        });
        bvpTop.setAdapter(topAdapter);
        // Ties the banner to the fragment lifecycle.
        bvpTop.setLifecycleRegistry(getLifecycle());
        // A 10dp page margin plus a 10dp reveal width let neighbouring cards peek in at the edges.
        bvpTop.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        bvpTop.setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        bvpTop.addPageTransformer(new DepthPageTransformer());
        bvpTop.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Initializes the empty banner; cards arrive later through create(list).
        bvpTop.create();
    }

    /**
     * The first delete needs confirmation tracked by the MMKV key IS_FIRST_DELETE: confirming
     * stores "1" so later deletes go straight to the request, while cancelling leaves the key
     * empty and the popup returns next time.
     */
    public void deleteFriends(String friendId) {
        if (TextUtils.isEmpty(MmkvUtils.getString("IS_FIRST_DELETE"))) {
            if (cancelConfirmPop == null)
                cancelConfirmPop = new CancelConfirmPop(getActivity(), getString(R.string.daily_9_hidden_popup_delete_title), getString(R.string.daily_9_hidden_popup_delete_tips), getString(R.string.common_cancel), getString(R.string.common_confirm));

            // The popup is reused, so the listener is set again here to capture the current
            // friendId.
            cancelConfirmPop.setBtnConfirmClick(v -> {
                MmkvUtils.put("IS_FIRST_DELETE", "1");
                friendsPresenter.requestDeleteFriends(friendId, "");
                cancelConfirmPop.dismiss();
                showLoading();
            });
            cancelConfirmPop.setBtnCancelClick(v -> cancelConfirmPop.dismiss());
            cancelConfirmPop.showPopupWindow();
        } else {
            friendsPresenter.requestDeleteFriends(friendId, "");
            showLoading();
        }
    }

    /**
     * True when the last user info reported the account hidden; suppresses non-forced
     * refreshDiscover events.
     */
    private boolean isHide = false;

    /**
     * EventBus delivers each posted String to every String subscriber here, so refreshEvent,
     * FlashMeetEvent(String) and newMsgEvent each check the same events. "forceRefresh" runs even
     * when hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(String msg) {
        if (msg.equals("refreshDiscover")) {
            if (!isHide) {
                discoverPresenter.requestGetMatchedStatus(false);

            }
        } else if (msg.equals("forceRefresh")) {
            discoverPresenter.requestGetMatchedStatus(true);
        }
    }

    @Override
    public void getDiscoverFriendsSuccess(DiscoverFriendsBean bean) {
        layoutShuffling.setVisibility(View.GONE);
        // The no-more-people popup appears only for a shuffle whose server result reports the
        // force refresh as failed.
        if (isShuffle) {
            if (!bean.getData().isForceRefreshSuccess()) {
                if (morePeoplePopup == null) morePeoplePopup = new NoMorePeoplePopup(getActivity());
                morePeoplePopup.showPopupWindow();
            }
        }

        // Example: count "3" shows "3x" and stores "3"; null, "" or "0" clear the stored value and
        // hide the badge.
        if (TextUtils.isEmpty(bean.getData().getCount()) || bean.getData().getCount().equals("0")) {
            MmkvUtils.put("shuffleCount", "");
            tvShuffleCount.setVisibility(View.GONE);
        } else {
            tvShuffleCount.setText(bean.getData().getCount() + "x");
            MmkvUtils.put("shuffleCount", bean.getData().getCount());
            tvShuffleCount.setVisibility(View.VISIBLE);
        }

        // Kept unmodified for shuffleClick's remaining-count check.
        shuffleCount = bean.getData().getCount();

        hideLoading();
        list.clear();
        list.addAll(bean.getData().getDiscoveries());
        // Because of this extra entry, size 1 means the server returned no discoveries: 0
        // discoveries gives size 1 and the empty message, while 9 gives size 10 and the banner.
        list.add(new DiscoverFriendsBean.DataEntity.DiscoveriesEntity(true));
        if (list.size() == 1) {
            changePopupText(1);
            // Reset here because the page-selection step below is skipped in the empty state.
            isShuffle = false;
            commonPopup.setVisibility(View.VISIBLE);
            layoutTitle.setVisibility(View.GONE);
            ivQa.setVisibility(View.GONE);
            bvpTop.setVisibility(View.GONE);
            layoutShuffle.setVisibility(View.GONE);
            findUserList.setVisibility(View.GONE);
            layoutShuffle.setVisibility(View.GONE);
            ivBottom.setVisibility(View.GONE);
        } else {
            commonPopup.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
            ivQa.setVisibility(View.VISIBLE);
            findUserList.setVisibility(View.VISIBLE);
            layoutShuffle.setVisibility(View.VISIBLE);
            ivBottom.setVisibility(View.VISIBLE);
            bvpTop.create(list);
            // Page restore examples: after adding on card 2, selectedPos and notifyPosition are 2,
            // so the banner animates to page 3 and notifyPosition resets; viewing a profile sets
            // only selectedPos, so the reload returns to the same page without animation; a
            // shuffle always goes to page 0.
            if (list.size() > selectedPos) {
                if (isShuffle) {
                    bvpTop.setCurrentItem(0);
                    isShuffle = false;
                } else {
                    if (notifyPosition >= 0) {
                        bvpTop.setCurrentItem(selectedPos + 1);
                        notifyPosition = -1;
                    } else {
                        bvpTop.setCurrentItem(selectedPos, false);
                    }
                }
            }
        }
    }


    @Override
    public void getDiscoverFriendsError(Object msg) {
        // Existing cards are left in place; only the overlay and loading are cleared.
        layoutShuffling.setVisibility(View.GONE);
        hideLoading();
        L.showErrorToast(msg);
    }

    @Override
    public void getDiscoverTimerSuccess(DiscoverTimerBean bean) {
        // Both times come from the server, so the device clock does not affect this choice. A
        // future next round shows a countdown to it formatted as yyyy-MM-dd HH:mm:ss; otherwise
        // the round has started and the chain restarts from user info.
        if ((bean.getData().getNextRound() - bean.getData().getServerTime()) > 0) {
            CountDownUtils.setCountDownText(tvTime, TimeUtils.millis2String(bean.getData().getNextRound(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), true);
        } else {
            authorizePresenter.requestGetUserInfo();
        }
    }

    @Override
    public void postAddFriendSuccess(AddFriendsCountBean bean) {
        // Refresh is requested before the count is examined.
        discoverPresenter.requestGetMatchedStatus(false);

        // Count 1, 2 or 4 and above posts refreshDot and shows the sent toast; 3 posts
        // show_add_friends_count; 0 posts show_add_friends_done; a negative count posts nothing.
        if (bean.getData().getCount() > 0 && bean.getData().getCount() != 3) {
            EventBus.getDefault().post("refreshDot");
            CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup), "friends_accept1.json");
        }
        if (bean.getData().getCount() == 3) {
            EventBus.getDefault().post("show_add_friends_count");
        } else if (bean.getData().getCount() == 0) {
            EventBus.getDefault().post("show_add_friends_done");
        }
    }

    @Override
    public void postAddFriendsError(Object error) {
        hideLoading();
        L.showErrorToast(error);
    }

    @Override
    public void getRemoveBlockFriendSuccess(BaseRequestBean bean) {
        // Reload after unblocking so the card reflects its new state.
        hideLoading();
        discoverPresenter.requestGetMatchedStatus(false);
    }


    @Override
    public void getDiscoverStatusSuccess(DiscoverStatusBean bean) {
        setDiscoverEnabled(bean.getData().isDiscoverEnabled());
    }

    /**
     * Enabled requests the timer and reveals the card views; disabled shows the waiting message
     * instead.
     */
    private void setDiscoverEnabled(boolean discoverEnabled) {
        this.discoverEnabled = discoverEnabled;
        if (discoverEnabled) {
            discoverPresenter.requestGetDiscoverTimer();
            // Matched status is requested only when both coordinates are stored in MMKV, so
            // without them no cards load until another event or callback triggers it.
            if (!TextUtils.isEmpty(MmkvUtils.getString(CommonContent.X_LATITUDE)) && !TextUtils.isEmpty(MmkvUtils.getString(CommonContent.X_LONGITUDE))) {
                discoverPresenter.requestGetMatchedStatus(false);
            }
            commonPopup.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
            findUserList.setVisibility(View.VISIBLE);
            layoutShuffle.setVisibility(View.VISIBLE);
            ivQa.setVisibility(View.VISIBLE);
            ivBottom.setVisibility(View.VISIBLE);
            layoutBanner.setVisibility(View.VISIBLE);
        } else {
            changePopupText(0);
            commonPopup.setVisibility(View.VISIBLE);
            layoutTitle.setVisibility(View.GONE);
            findUserList.setVisibility(View.GONE);
            layoutShuffle.setVisibility(View.GONE);
            ivQa.setVisibility(View.GONE);
            ivBottom.setVisibility(View.GONE);
            layoutBanner.setVisibility(View.GONE);
        }
    }


    /**
     * 0：等待开启
     * 1：推荐为空
     * 2：隐私设置
     * 3：断网
     */
    private void changePopupText(int type) {
        // Cases 2 and 3 clear the title; any other value leaves all three texts as they were.
        switch (type) {
            case 0:
                tvTitle.setText(getString(R.string.daily_9_wait_popup_title));
                tvTips.setText(getString(R.string.daily_9_wait_popup_tips));
                tvContent.setText(getString(R.string.daily_9_wait_popup_content));
                break;
            case 1:
                tvTitle.setText(getString(R.string.daily_9_no_data_popup_title));
                tvTips.setText(getString(R.string.daily_9_no_data_popup_tips));
                tvContent.setText(getString(R.string.daily_9_no_data_popup_content));
                break;
            case 2:
                tvTitle.setText("");
                tvTips.setText(getString(R.string.daily_9_hidden_popup_tips));
                tvContent.setText(getString(R.string.daily_9_hidden_popup_content));
                break;
            case 3:
                tvTitle.setText("");
                tvTips.setText(getString(R.string.daily_9_no_network_tips));
                tvContent.setText(getString(R.string.daily_9_no_network_content));
                break;
        }
    }

    @Override
    public void deleteFriendsSuccess(MessageBean bean) {
        // Reload first so the rejected card is gone; loading is hidden by the later load or error.
        discoverPresenter.requestGetMatchedStatus(false);
        CustomToast.showToastWithLottie(getString(R.string.daily_9_reject), "friends_reject.json");
    }

    @Override
    public void deleteFriendsError(Object msg) {
        hideLoading();
        L.showErrorToast(msg);
    }

    /**
     * A "refresh" event re-checks discover status without re-reading user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String event) {
        if (event.equals("refresh")) {
            discoverPresenter.requestGetDiscoverStatus();
        }
    }

    /**
     * Hidden accounts see message 2 and no cards; otherwise the views are revealed and the chain
     * continues with discover status.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        if (bean.getData().isHidden()) {
            isHide = true;
            changePopupText(2);
            commonPopup.setVisibility(View.VISIBLE);
            findUserList.setVisibility(View.GONE);
            layoutShuffle.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.GONE);
            ivBottom.setVisibility(View.GONE);
            ivQa.setVisibility(View.GONE);
            layoutBanner.setVisibility(View.GONE);
        } else {
            isHide = false;
            commonPopup.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
            findUserList.setVisibility(View.VISIBLE);
            layoutShuffle.setVisibility(View.VISIBLE);
            ivQa.setVisibility(View.VISIBLE);
            ivBottom.setVisibility(View.VISIBLE);
            layoutBanner.setVisibility(View.VISIBLE);
            discoverPresenter.requestGetDiscoverStatus();
        }
    }

    /**
     * Any user-info failure is shown as the offline message 3.
     */
    @Override
    public void getUserInfoError(Object msg) {
        changePopupText(3);
        commonPopup.setVisibility(View.VISIBLE);
        findUserList.setVisibility(View.GONE);
        layoutShuffle.setVisibility(View.GONE);
        ivQa.setVisibility(View.GONE);
        layoutTitle.setVisibility(View.GONE);
        ivBottom.setVisibility(View.GONE);
    }

    /**
     * Only notifications for DAILY_PAGE restart the chain from user info; other pages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(NotificationBean bean) {
        String pageType = bean.getPage();
        switch (pageType) {
            case "DAILY_PAGE":
                authorizePresenter.requestGetUserInfo();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsgEvent(String event) {
        if ("ADDED_FRIEND_SUCCESS_EVENT".equals(event)) {
            // Skipped while discovery is disabled so no cards load behind the waiting message.
            if (discoverEnabled) {
                discoverPresenter.requestGetMatchedStatus(false);
            }
        } else if ("REFRESH_DISCOVER_ENABLED_EVENT".equals(event)) {
            authorizePresenter.requestGetUserInfo();
        }
    }

    @Override
    public void getMatchedStatusSuccess(MatchedStatusBean bean) {
        // Null data hides the shuffle overlay and shows a refresh-failed toast, leaving the
        // current cards.
        if (bean.getData() == null) {
            layoutShuffling.setVisibility(View.GONE);
            CustomToast.showToast("刷新失败，请重试", false);
        } else {
            // A usable status shows the cards and loads friends; otherwise the no-matched card
            // appears, and its tvBottom button retries.
            if (bean.getData().getUse()) {
                layoutNoMatched.setVisibility(View.GONE);
                ivBottom.setVisibility(View.VISIBLE);
                bvpTop.setVisibility(View.VISIBLE);
                discoverPresenter.requestGetDiscoverFriends(false);
            } else {
                layoutNoMatched.setVisibility(View.VISIBLE);
                bvpTop.setVisibility(View.GONE);
                ivBottom.setVisibility(View.GONE);
            }
        }
    }
}
