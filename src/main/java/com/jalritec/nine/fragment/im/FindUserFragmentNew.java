/*
 * Drives a daily discovery screen that shows a horizontally paged deck of user cards with add,
 * reject, unblock, message, profile and shuffle actions. Loading is a chain of presenter
 * callbacks: user info decides hidden or visible, discover status checks whether discovery is on,
 * matched status follows, and then getDiscoverFriendsSuccess fills the shared list that the
 * adapter renders. The flags isClick and fromShuffle redirect the next user-info response to a
 * messaging or shuffle-purchase flow instead of that chain. notifyPosition, newPos and crayonPos
 * remember which card an action targeted, so later callbacks can read the same entry from list.
 * String events on EventBus restart parts of the chain, and each subscriber filters by value.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.MemberByNewActivity;
import com.jalritec.nine.activity.UserPreferenceSettingActivity;
import com.jalritec.nine.adapter.DailyNineBannerAdapter;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.DiscoverFriendsBean;
import com.jalritec.nine.bean.DiscoverStatusBean;
import com.jalritec.nine.bean.DiscoverTimerBean;
import com.jalritec.nine.bean.MatchedStatusBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.NotificationBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.IDiscoverContract;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.DiscoverPresenter;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.popup.AddedFriendPopupFindUser;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.popup.CountDownPopup;
import com.jalritec.nine.popup.Daily9Popup;
import com.jalritec.nine.popup.FindUserPopup;
import com.jalritec.nine.popup.MemberTipsPopup;
import com.jalritec.nine.popup.NoMorePeoplePopup;
import com.jalritec.nine.popup.PassablePopup;
import com.jalritec.nine.popup.registration.RegistrationPopUtil;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.ui.pup.DailyNineQAPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.HoroscopeUtils;
import com.jalritec.nine.util.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.linwg.org.lib.LCardView;

/**
 * Implements four presenter view contracts, so every presenter's callbacks land here and change
 * the same set of views.
 */
public class FindUserFragmentNew extends BaseFragment implements IDiscoverContract.IDiscoverView, IFriendsContract.IFriendsView, AuthorizeContract.IAuthorizeView, IMemberContract.IMemberView {
    @InjectPresenter
    DiscoverPresenter discoverPresenter;
    @InjectPresenter
    FriendsPresenter friendsPresenter;
    @InjectPresenter
    AuthorizePresenter authorizePresenter;
    @InjectPresenter
    MemberPresenter memberPresenter;
    @BindView(R.id.find_user_list)
    RecyclerView findUserList;
    @BindView(R.id.layout_shuffle)
    ConstraintLayout layoutShuffle;
    @BindView(2131297015)
    ImageView ivQa;
    @BindView(R.id.layout_title)
    LCardView layoutTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shuffle_count)
    TextView tvShuffleCount;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.layout_shuffling)
    ConstraintLayout layoutShuffling;
    @BindView(R.id.layout_no_matched)
    LCardView layoutNoMatched;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_go_setting)
    TextView tvGoSetting;
    /**
     * Backing data for the deck. After each load it holds the server's discoveries followed by one
     * extra entry built with true, which the adapter draws as the closing shuffle card. Click
     * handlers index this list directly with adapter positions.
     */
    private final List<DiscoverFriendsBean.DataEntity.DiscoveriesEntity> list = new ArrayList<>();
    private final List<String> urlList = new ArrayList<>();
    private RecyclerView bvpTop;
    private BaseQuickAdapter topAdapter;
    /**
     * Position of the card last acted on, or -1 for none. A reload that finds it at 0 or above
     * scrolls past that card, rebinds only it, and then resets it to -1.
     */
    private int notifyPosition = -1;
    /**
     * Set just before a forced matched-status request. The next discover result then checks
     * forceRefreshSuccess, replaces the whole deck and scrolls to the start before clearing it.
     */
    private boolean isShuffle = false;
    /**
     * Index of the first entry whose viewed is false, recomputed after each non-empty load.
     */
    private int viewedPos = 0;
    /**
     * Makes the next getUserInfoSuccess open the shuffle-purchase screen instead of refreshing
     * visibility.
     */
    private boolean fromShuffle = false;
    private Daily9Popup daily9Popup;
    /**
     * Adapter position of the card whose talk button was tapped, read once the user-info response
     * arrives.
     */
    private int newPos = -1;
    private CancelConfirmPop cancelConfirmPop, cancelConfirmPopShuffle;
    /**
     * Shuffle count string from the last discover response. Empty or "0" means no shuffles remain.
     */
    private String shuffleCount;
    /**
     * True while user info reports the profile as hidden. It makes the "refreshDiscover" event
     * skip reloading.
     */
    private boolean isHide = false;
    private boolean discoverEnabled;
    private NoMorePeoplePopup morePeoplePopup;
    private CountDownPopup shuffleCountDonePopup;
    /**
     * Makes the next getUserInfoSuccess run the direct-message flow for newPos.
     */
    private boolean isClick = false;
    /**
     * Card position used by the "addFriendDirectlySuccess" event to show the added-friend popup.
     */
    private int crayonPos;
    private MemberTipsPopup memberTipsPopup;

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_find_user;
    }

    @BindView(R.id.tv_shuffle_count_no_data)
    TextView tvShuffleCountNoData;
    @BindView(R.id.layout_shuffle_no_data)
    ConstraintLayout layoutShuffleNodata;
    @BindView(2131298178)
    TextView tvContent;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(2131298464)
    TextView tvTips;
    @BindView(R.id.layout_banner)
    ConstraintLayout layoutBanner;

    @BindView(2131297164)
    LCardView commonPopup;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers for events before any request is sent, so events posted while the first
        // responses are pending still arrive.
        RegisterEventBus();
        // Only the language code "zh" selects the Chinese notice image. Every other system
        // language gets the English one.
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            ivBottom.setImageResource(R.mipmap.discover_img_notice_cn);
        } else {
            ivBottom.setImageResource(R.mipmap.discover_img_notice_en);
        }
        // Starts the load chain. getUserInfoSuccess continues it by requesting discover status
        // when the profile is not hidden.
        authorizePresenter.requestGetUserInfo();
        initClick();
        initBanner();
    }


    private void initClick() {
        // The no-data layout, its count badge and the normal shuffle button all lead to the same
        // confirmation dialog.
        layoutShuffleNodata.setOnClickListener((v) -> shuffleClick());
        tvShuffleCountNoData.setOnClickListener((v) -> shuffleClick());
        layoutShuffle.setOnClickListener((v) -> shuffleClick());
        ivQa.setOnClickListener((v) -> startActivity(new Intent(getActivity(), DailyNineQAPopup.class)));

        // Leaves the no-match panel and reloads discoveries directly, without a new matched-status
        // check.
        tvBottom.setOnClickListener((vv) -> {
            // 点击回到匹配中页面
            layoutNoMatched.setVisibility(View.GONE);
            ivBottom.setVisibility(View.VISIBLE);
            bvpTop.setVisibility(View.VISIBLE);
            ivQa.setVisibility(View.VISIBLE);
            discoverPresenter.requestGetDiscoverFriends(false);
        });
        tvGoSetting.setOnClickListener((vv) -> {
            // 点击跳转到个人喜好设置
            Intent intent = new Intent(getActivity(), UserPreferenceSettingActivity.class);
            intent.putExtra("isFromDailyNine", true);
            startActivity(intent);
        });
    }

    /**
     * Builds a fresh confirmation dialog on every tap and keeps it in a field, so the delayed
     * runnable and buyShuffle can dismiss it later. On confirm, no shuffles left sends the user
     * through the user-info check to the purchase screen. Otherwise the shuffling overlay appears
     * and a forced matched-status request follows.
     */
    private void shuffleClick() {
        BuriedPointUtils.buriedPoint("M_shuffle");
        cancelConfirmPopShuffle = new CancelConfirmPop(getContext(), getString(R.string.popup_shuffle_title), getString(R.string.popup_shuffle_tips)
                , getString(R.string.popup_shuffle_btn_cancel), getString(R.string.popup_shuffle_btn_confirm));
        cancelConfirmPopShuffle.getTitleImageId().setImageResource(R.mipmap.shuffle_img_pop);
        cancelConfirmPopShuffle.getTitleImageId().setVisibility(View.VISIBLE);

        cancelConfirmPopShuffle.setBtnConfirmClick((vvv) -> {

            // For example, a count of "" or "0" takes the purchase path, while "2" runs a shuffle.
            if (TextUtils.isEmpty(shuffleCount) || shuffleCount.equals("0")) {
                fromShuffle = true;
                authorizePresenter.requestGetUserInfo();
            } else {
                layoutShuffling.setVisibility(View.VISIBLE);
                // Waits 1500 ms with the overlay showing before setting isShuffle and asking for a
                // forced refresh. getDiscoverFriendsSuccess hides the overlay again.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShuffle = true;
                        discoverPresenter.requestGetMatchedStatus(true);
                        cancelConfirmPopShuffle.dismiss();

                    }
                }, 1500);
            }

            // Runs on both branches, so the dialog closes at once whether or not the delayed
            // shuffle is pending.
            cancelConfirmPopShuffle.dismiss();


        });
        cancelConfirmPopShuffle.setBtnCancelClick((vvvv) -> cancelConfirmPopShuffle.dismiss());
        cancelConfirmPopShuffle.showPopupWindow();
    }


    /**
     * Reuses one tips popup across calls. The content reads rights at index 0 and 1 and price at
     * index 0, so the response must carry at least two rights and one price. The system language
     * picks between the Chinese and English rights texts.
     */
    @Override
    public void getMemberListNewSuccess(MemberListNewBean bean) {
        if (memberTipsPopup == null) {
            memberTipsPopup = new MemberTipsPopup(getActivity());
        }
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            memberTipsPopup.setContentText(bean.getData().getGoods().getRights().get(0).getRightsTextCn(), bean.getData().getGoods().getRights().get(1).getRightsTextCn(),
                    bean.getData().getGoods().getPrices().get(0).getDays(), bean.getData().getGoods().getPrices().get(0).getPriceAndroid());
        } else {
            memberTipsPopup.setContentText(bean.getData().getGoods().getRights().get(0).getRightsTextEn(), bean.getData().getGoods().getRights().get(1).getRightsTextEn(),
                    bean.getData().getGoods().getPrices().get(0).getDays(), bean.getData().getGoods().getPrices().get(0).getPriceAndroid());
        }

        // Opens the membership screen and passes the tag "M_shuffleP" under "Point_tag" along with
        // the intent.
        memberTipsPopup.setBtnAllowClick((view) -> {
            BuriedPointUtils.buriedPoint("UPop_explore");
            Intent intent = new Intent(getActivity(), MemberByNewActivity.class);
            intent.putExtra("Point_tag", "M_shuffleP");
            startActivity(intent);
            memberTipsPopup.dismiss();
        });
        memberTipsPopup.showPopupWindow();
    }

    private void initBanner() {
        if (getView() != null) {
            bvpTop = getView().findViewById(R.id.bvp_top);
            // A horizontal linear layout whose canScrollHorizontally override always returns true.
            bvpTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            // 按页吸附滑动
            new PagerSnapHelper().attachToRecyclerView(bvpTop);
            // The adapter must exist before child click ids and the listener are attached to it.
            initAdapter();
            // Child clicks are only reported for ids registered here. Registered ids that have no
            // case in the switch below are ignored.
            topAdapter.addChildClickViewIds(R.id.ivTalk, R.id.iv_delete, 2131296854,
                    R.id.layout_number, R.id.layout_head, R.id.layout_info, 2131296864, R.id.tv_shuffle_count, R.id.tv_shuffle_count_no_data, R.id.layout_shuffle_no_data, R.id.layout_shuffle);
            topAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    switch (view.getId()) {
                        // Only records the target and sets isClick. Opening the chat happens in
                        // getUserInfoSuccess, after the registration status has been checked.
                        case R.id.ivTalk:
                            isClick = true;
                            newPos = i;
                            authorizePresenter.requestGetUserInfo();
                            break;
                        // Sends the add request for this card. notifyPosition lets
                        // postAddFriendSuccess find the user when the limit is hit, and lets the
                        // reload rebind just this card.
                        case 2131296854:
                            showLoading();

                            discoverPresenter.requestPostAddFriends(list.get(i).getId());
                            BuriedPointUtils.buriedPoint("9_add");
                            notifyPosition = i;
                            break;
                        // Undoes a pass on this card. getRemoveBlockFriendSuccess then reloads
                        // through matched status.
                        case 2131296864:
                            notifyPosition = i;
                            BuriedPointUtils.buriedPoint("M_unwind");
                            friendsPresenter.requestGetRemoveBlockFriend(list.get(i).getId());
                            showLoading();

                            break;
                        // May first show a one-time confirmation, see deleteFriends.
                        case R.id.iv_delete:
                            deleteFriends(list.get(i).getId());
                            BuriedPointUtils.buriedPoint("9_reject");
                            notifyPosition = i;
                            break;
                        // The header and the info block both open the profile. notifyPosition is
                        // set so that the reload scrolls on to the next card.
                        case R.id.layout_head:
                        case R.id.layout_info:
                            Intent intent = new Intent(getActivity(), FriendsUserInfoActivity.class);
                            intent.putExtra(CommonContent.USER_ID, list.get(i).getId());
                            intent.putExtra("from_discover", true);
                            notifyPosition = i;
                            startActivity(intent);
                            BuriedPointUtils.buriedPoint("9_viewprofile");
                            break;
                        // Skipped when the fragment has no context, for example after it is
                        // detached.
                        case R.id.layout_number:
                            if (getContext() != null) {
                                new FindUserPopup(getContext(), list.get(i)).showPopupWindow();
                                BuriedPointUtils.buriedPoint("9_meter");
                            }
                            break;
                        case R.id.layout_shuffle:
                        case R.id.tv_shuffle_count:
                            shuffleClick();

                            break;
                    }

                }

            });
            bvpTop.setAdapter(topAdapter);
        }

    }

    /**
     * Binds each card. Every branch sets views both visible and gone because recycled holders keep
     * the state from their previous item. Leaving one out would show stale buttons from another
     * card.
     */
    private void initAdapter() {
        topAdapter = new DailyNineBannerAdapter(R.layout.item_bvp_find_user, list);
        topAdapter = new BaseQuickAdapter<DiscoverFriendsBean.DataEntity.DiscoveriesEntity, BaseViewHolder>(R.layout.item_bvp_find_user, list) {

            @Override
            protected void convert(BaseViewHolder helper, DiscoverFriendsBean.DataEntity.DiscoveriesEntity item) {

                // The extra closing entry hides all profile parts and shows only the shuffle area
                // with its count.
                if (item.isLastOne()) {
                    helper.setVisible(R.id.layout_last, true);
                    helper.setVisible(R.id.view_bg, false);
                    // Reads the count that getDiscoverFriendsSuccess persisted before refreshing
                    // the adapter. For example, "3" is shown as "3x".
                    if (TextUtils.isEmpty(MmkvUtils.getString("shuffleCount"))) {
                        helper.setGone(R.id.tv_shuffle_count, true);
                    } else {
                        helper.setText(R.id.tv_shuffle_count, MmkvUtils.getString("shuffleCount") + "x");
                        helper.setVisible(R.id.tv_shuffle_count, true);
                    }
                    helper.setGone(R.id.layout_info, true);
                    helper.setGone(R.id.layout_head, true);
                    helper.setGone(R.id.layout_number, true);
                    helper.setGone(R.id.tv_mbti, true);
                } else {

                    helper.setGone(R.id.layout_last, true);
                    helper.setVisible(R.id.view_bg, true);
                    helper.setVisible(R.id.layout_number, true);
                    helper.setVisible(R.id.layout_info, true);
                    helper.setVisible(R.id.layout_head, true);
                    helper.setVisible(R.id.tv_mbti, true);
                    // Cards for existing friends hide the talk button and its accompanying view.
                    if (item.isFriend()) {
                        //已添加的不显示
                        helper.setGone(R.id.ivTalk, true);
                        helper.setGone(R.id.bowen, true);
                    } else {
                        helper.setVisible(R.id.ivTalk, true);
                        helper.setVisible(R.id.bowen, true);
                    }
                    helper.setText(R.id.tv_name, item.getNickName() == null ? "" : item.getNickName());
                    // An empty age string leaves the age text blank instead of calling
                    // BaseUtils.getAge.
                    if (!TextUtils.isEmpty(item.getAge())) {
                        helper.setText(R.id.user_age, BaseUtils.getAge(item.getAge()) + "");
                    } else {
                        helper.setText(R.id.user_age, "");
                    }
                    helper.setText(R.id.tv_school, item.getSchool() == null ? "" : item.getSchool());

                    helper.setText(R.id.tv_company, item.getWork() == null ? "" : item.getWork());
                    // A type that getMbtiImg does not recognise sets resource 0.
                    if (!TextUtils.isEmpty(item.getMBTI())) {
                        helper.setImageResource(R.id.tv_mbti, getMbtiImg(item.getMBTI()));
                    } else {
                        helper.setGone(R.id.tv_mbti, true);
                    }

                    // The compatibility average is shown out of 100, for example 87 becomes
                    // "87/100".
                    helper.setText(R.id.tv_percent, item.compatibilityMeter.average + "/100");
                    // Requested or passed cards swap the add and reject buttons for a status
                    // label. Passed cards also show the view handled as the unblock click above,
                    // while requested cards hide it.
                    if (item.isRequested() || item.isBlocked) {
                        helper.setGone(2131296854, true);
                        helper.setGone(R.id.iv_delete, true);
                        helper.setVisible(R.id.tv_status, true);
                        helper.setVisible(R.id.iv_status, true);
                        if (item.isBlocked) {
                            helper.setText(R.id.tv_status, getContext().getString(R.string.passed));
                            helper.setImageResource(R.id.iv_status, R.mipmap.icon_passed);
                            helper.setVisible(2131296864, true);
                        } else {
                            helper.setText(R.id.tv_status, getContext().getString(R.string.requested));
                            helper.setGone(2131296864, true);
                            helper.setImageResource(R.id.iv_status, R.mipmap.icon_requested);
                        }

                    } else {
                        helper.setVisible(2131296854, true);
                        helper.setVisible(R.id.iv_delete, true);
                        helper.setGone(R.id.tv_status, true);
                        helper.setGone(R.id.iv_status, true);
                        helper.setGone(2131296864, true);
                    }
                    // Shows the first album picture with corner radius 15, or the default profile
                    // image when the album is null or empty.
                    ImageView imageView = helper.getView(R.id.iv_head);
                    if (item.getAlbumPictures() != null && item.getAlbumPictures().size() > 0) {
                        GlideUtil.setRoundImageCenter(NineApplication.sApplication, item.getAlbumPictures().get(0), imageView, 15);
                    } else {
                        imageView.setImageResource(R.mipmap.core_img_profile_default);
                    }
                    // The zodiac tag needs an age string that is not the placeholder "YYYY-MM-DD".
                    // Gender "male" picks one background colour, and any other value, including
                    // null, picks the other.
                    if (!TextUtils.isEmpty(item.getAge()) && !"YYYY-MM-DD".equals(item.getAge())) {
                        helper.setVisible(R.id.tv_zodiac, true);
                        if ("male".equals(item.getGender())) {
                            helper.setBackgroundColor(R.id.tv_zodiac, ContextCompat.getColor(NineApplication.sApplication, R.color.res_color_5C91C5));
                        } else {
                            helper.setBackgroundColor(R.id.tv_zodiac, ContextCompat.getColor(NineApplication.sApplication, R.color.res_color_FF8181));
                        }
                        helper.setText(R.id.tv_zodiac, HoroscopeUtils.getHoroscopeUtils(item.getAge()));
                    } else {
                        helper.setGone(R.id.tv_zodiac, true);
                    }

                }

            }
        };

    }


    /**
     * Only the first delete asks for confirmation. The "IS_FIRST_DELETE" flag is stored on confirm
     * and not on cancel, so cancelling brings the dialog back next time. The dialog is created
     * once, but its buttons are rebound on every call so they capture the current userId.
     */
    public void deleteFriends(String userId) {
        if (TextUtils.isEmpty(MmkvUtils.getString("IS_FIRST_DELETE"))) {
            if (cancelConfirmPop == null)
                cancelConfirmPop = new CancelConfirmPop(getActivity(), getString(R.string.daily_9_hidden_popup_delete_title)
                        , getString(R.string.daily_9_hidden_popup_delete_tips), getString(R.string.common_cancel), getString(R.string.common_confirm));
            cancelConfirmPop.setBtnConfirmClick((view) -> {
                        MmkvUtils.put("IS_FIRST_DELETE", "1");
                        friendsPresenter.requestDeleteFriends(userId, "");
                        cancelConfirmPop.dismiss();
                        showLoading();
                    }
            );
            cancelConfirmPop.setBtnCancelClick((view) -> cancelConfirmPop.dismiss());
            cancelConfirmPop.showPopupWindow();
        } else {
            // Later deletes go straight to the request. deleteFriendsSuccess starts the reload
            // that clears the loading view.
            friendsPresenter.requestDeleteFriends(userId, "");
            showLoading();
        }
    }

    /**
     * Every String event reaches all five String subscribers in this class, and each acts only on
     * its own values. "refreshDiscover" is ignored while hidden, but "forceRefresh" always asks
     * for a forced matched status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(String s) {
        //收到消息后刷新
        if (s.equals("refreshDiscover")) {
            if (!isHide) {
                discoverPresenter.requestGetMatchedStatus(false);
            }
        } else if (s.equals("forceRefresh")) {
            discoverPresenter.requestGetMatchedStatus(true);
        }
    }

    /**
     * After a purchase, waits 2000 ms, then shows the overlay and runs the same 1500 ms shuffle
     * step as shuffleClick. It expects cancelConfirmPopShuffle to have been created by an earlier
     * shuffleClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyShuffle(String s) {
        if (s.equals("buy_shuffle")) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutShuffling.setVisibility(View.VISIBLE);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShuffle = true;
                            discoverPresenter.requestGetMatchedStatus(true);
                            cancelConfirmPopShuffle.dismiss();

                        }
                    }, 1500);
                }
            }, 2000);
        }
    }

    /**
     * Final step of each load: it updates the shuffle badges, rebuilds list and decides between
     * the empty panel and the deck. The way the deck is refreshed depends on isShuffle and
     * notifyPosition.
     */
    @Override
    public void getDiscoverFriendsSuccess(DiscoverFriendsBean bean) {
        layoutShuffling.setVisibility(View.GONE);
        // Only after a shuffle does a failed forced refresh show the no-more-people popup, which
        // is created once and reused.
        if (isShuffle) {
            if (!bean.getData().isForceRefreshSuccess()) {
                if (morePeoplePopup == null) {
                    morePeoplePopup = new NoMorePeoplePopup(getActivity());
                }
                morePeoplePopup.showPopupWindow();
            }
        }
        // An empty or "0" count clears the persisted value and hides both badges. Otherwise, for
        // example "5", both badges show "5x" and the value is persisted for the closing card.
        if (TextUtils.isEmpty(bean.getData().getCount()) || bean.getData().getCount().equals("0")) {
            MmkvUtils.put("shuffleCount", "");
            tvShuffleCount.setVisibility(View.GONE);
            tvShuffleCountNoData.setVisibility(View.GONE);
        } else {
            tvShuffleCount.setText(bean.getData().getCount() + "x");
            tvShuffleCountNoData.setText(bean.getData().getCount() + "x");
            MmkvUtils.put("shuffleCount", bean.getData().getCount());
            tvShuffleCount.setVisibility(View.VISIBLE);
            tvShuffleCountNoData.setVisibility(View.VISIBLE);
        }
        shuffleCount = bean.getData().getCount();
        hideLoading();
        // list is refilled in place and the closing entry is always appended, so it holds at least
        // one entry even when the server returns none.
        list.clear();
        if (bean.getData().getDiscoveries() != null) {
            list.addAll(bean.getData().getDiscoveries());
        }
        list.add(new DiscoverFriendsBean.DataEntity.DiscoveriesEntity(true));


        // With no discoveries, shows the no-data panel (type 1, which offers a shuffle) and hides
        // the deck. isShuffle is cleared here because the shuffle branch below is skipped.
        if (bean.getData().getDiscoveries() == null || bean.getData().getDiscoveries().size() == 0) {
            changePopupText(1);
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
            // A shuffle replaces all cards and scrolls back to the first one.
            if (isShuffle) {
                topAdapter.replaceData(list);
                topAdapter.notifyDataSetChanged();
                bvpTop.smoothScrollToPosition(0);
                isShuffle = false;
            } else {
                // After an action on a card, scrolls to the following position, for example from 2
                // to 3. The closing entry guarantees the last real card has a next position. Since
                // the adapter was built over list, which was refilled above, only that item is
                // rebound after 600 ms.
                if (notifyPosition >= 0) {
                    bvpTop.smoothScrollToPosition(notifyPosition + 1);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            topAdapter.notifyItemChanged(notifyPosition);
                            notifyPosition = -1;
                        }
                    }, 600);

                } else {
                    topAdapter.replaceData(list);
                    topAdapter.notifyDataSetChanged();
                }
            }
            // Leaves viewedPos unchanged when every entry has been viewed.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).viewed) {
                    viewedPos = i;
                    break;
                }
            }
        }

    }

    /**
     * Hides both the shuffling overlay and the loading view so a failed shuffle does not leave
     * either showing.
     */
    @Override
    public void getDiscoverFriendsError(Object error) {
        layoutShuffling.setVisibility(View.GONE);
        hideLoading();
        L.showErrorToast(error);
    }

    /**
     * The countdown uses the server's own pair of times, so the device clock does not decide
     * whether the round is over. If time remains, nextRound is formatted in the device's default
     * time zone as the countdown target. Otherwise the whole chain restarts through user info.
     */
    @Override
    public void getDiscoverTimerSuccess(DiscoverTimerBean bean) {
        //直接使用后台的时间
        long nextRound = bean.getData().getNextRound();
        long serverTime = bean.getData().getServerTime();
        if (nextRound - serverTime > 0) {
            CountDownUtils.setCountDownText(tvTime, TimeUtils.millis2String(nextRound, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), true);
        } else {
            authorizePresenter.requestGetUserInfo();
        }
    }

    @Override
    public void postAddFriendSuccess(AddFriendsCountBean bean) {
        hideLoading();
        // "created" with a count of 0 or more confirms the request, updates the badge dot and
        // reloads after 1500 ms. Any other message only hides the loading view, apart from the
        // limit case below.
        if (bean.getData().getCount() >= 0 && bean.getData().getMessage().equals("created")) {
            EventBus.getDefault().post("refreshDot");
            CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup), "friends_accept1.json");
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    discoverPresenter.requestGetMatchedStatus(false);
                }
            }, 1500);
        }

        //唤起蜡笔聊天页面
        if (bean.getData().getCount() <= 0 && bean.getData().getMessage().equals("limit")) {
            Intent intent = new Intent(getActivity(), ByCrayonCommonPopup.class);
            intent.putExtra("type", CommonContent.CRAYON_INVITE);
            intent.putExtra("userId", list.get(notifyPosition).getId());
            startActivity(intent);
        }
    }

    @Override
    public void postAddFriendsError(Object error) {
        hideLoading();
        L.showErrorToast(error);
    }

    /**
     * Reloading through matched status ends in getDiscoverFriendsSuccess, which rebinds the card
     * at notifyPosition.
     */
    @Override
    public void getRemoveBlockFriendSuccess(BaseRequestBean bean) {
        hideLoading();
        discoverPresenter.requestGetMatchedStatus(false);
    }

    @Override
    public void getDiscoverStatusSuccess(DiscoverStatusBean bean) {
        setDiscoverEnabled(bean.getData().isDiscoverEnabled());
    }

    /**
     * When enabled, requests the round timer and requests matches only if both stored coordinates
     * are non-empty. When disabled, shows the waiting panel (type 0) and hides the deck, title,
     * shuffle and banner.
     */
    private void setDiscoverEnabled(boolean enabled) {
        discoverEnabled = enabled;
        if (enabled) {
            discoverPresenter.requestGetDiscoverTimer();
            //有了gps定位，就获取列表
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
     * Type 0 is waiting, 1 is no data, 2 is hidden and 3 is a user-info error. Only type 1 shows
     * the shuffle layout in the panel, and any other value leaves the texts unchanged.
     */
    private void changePopupText(int type) {
        switch (type) {
            case 3:
                tvTitle.setText("");
                tvTips.setText(getString(R.string.daily_9_no_network_tips));
                tvContent.setText(getString(R.string.daily_9_no_network_content));
                layoutShuffleNodata.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("");
                tvTips.setText(getString(R.string.daily_9_hidden_popup_tips));
                tvContent.setText(getString(R.string.daily_9_hidden_popup_content));
                layoutShuffleNodata.setVisibility(View.GONE);
                break;
            case 1:
                tvTitle.setText(getString(R.string.daily_9_no_data_popup_title));
                tvTips.setText(getString(R.string.daily_9_no_data_popup_tips));
                tvContent.setText(getString(R.string.daily_9_no_data_popup_content));
                layoutShuffleNodata.setVisibility(View.VISIBLE);
                break;
            case 0:
                tvTitle.setText(getString(R.string.daily_9_wait_popup_title));
                tvTips.setText(getString(R.string.daily_9_wait_popup_tips));
                tvContent.setText(getString(R.string.daily_9_wait_popup_content));

                layoutShuffleNodata.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The loading view shown by deleteFriends is cleared when this reload reaches
     * getDiscoverFriendsSuccess.
     */
    @Override
    public void deleteFriendsSuccess(MessageBean bean) {
        discoverPresenter.requestGetMatchedStatus(false);
        CustomToast.showToastWithLottie(getString(R.string.daily_9_reject), "friends_reject.json");

    }

    @Override
    public void deleteFriendsError(Object error) {
        hideLoading();
        L.showErrorToast(error);
    }

    /**
     * "refresh" re-checks discover status without fetching user info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String event) {
        if (event.equals("refresh")) {
            discoverPresenter.requestGetDiscoverStatus();
        }
    }

    /**
     * isClick is checked before fromShuffle, so if both are set only the message flow runs and
     * fromShuffle waits for the next response. Each flag is cleared on every exit, including the
     * registration-blocked returns, so later responses take the normal path.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        if (isClick) {
            // Any of these five registration statuses shows the registration popup instead of
            // opening a chat.
            if (bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_UNVERIFIED)
                    || bean.getData().getRegistrationStatus().equals(CommonContent.UN_VERIFIED_PLUS)
                    || bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_RE_VERIFYING)
                    || bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_BLACKLISTED)
                    || bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_REJECTED)) {
                RegistrationPopUtil.showRegistrationPop(getActivity(), 6);
                isClick = false;
                return;
            }
            // The "passable" counter shows the explanation popup while it is below 3 and only
            // grows when the user continues through it. For example, at 0, 1 and 2 the popup
            // appears, and from 3 on the chat opens directly.
            if (MmkvUtils.getInt("passable", 0) < 3) {
                PassablePopup passablePopup = new PassablePopup(getActivity());
                passablePopup.setOnBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ByCrayonCommonPopup.class);
                        intent.putExtra("type", CommonContent.CRAYON_DIRECT_MESSAGE);
                        // The listener reads newPos when the button is pressed, not when the popup
                        // was built.
                        intent.putExtra("userId", list.get(newPos).getId());
                        startActivity(intent);
                        MmkvUtils.put("passable", MmkvUtils.getInt("passable", 0) + 1);

                        passablePopup.dismiss();
                    }
                });
                passablePopup.showPopupWindow();
            } else {
                Intent intent = new Intent(getActivity(), ByCrayonCommonPopup.class);
                intent.putExtra("type",CommonContent.CRAYON_DIRECT_MESSAGE);
                intent.putExtra("userId", list.get(newPos).getId());
                startActivity(intent);
            }

            // Saved even when the popup is still waiting, so a later "addFriendDirectlySuccess"
            // event refers to this card.
            crayonPos = newPos;
            isClick = false;

        } else {
            if (fromShuffle) {
                if (bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_UNVERIFIED)
                        || bean.getData().getRegistrationStatus().equals(CommonContent.UN_VERIFIED_PLUS)
                        || bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_RE_VERIFYING)
                        || bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_BLACKLISTED)
                        || bean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_REJECTED)) {
                    RegistrationPopUtil.showRegistrationPop(getActivity(), 6);
                    fromShuffle = false;
                    return;
                }

                // The shuffle screen is only reached after passing the registration check.
                Intent intent = new Intent(getActivity(), ByCrayonCommonPopup.class);
                intent.putExtra("type", CommonContent.CRAYON_SHUFFLE);
                startActivity(intent);
                fromShuffle = false;
            } else {
                // A hidden profile shows panel type 2 and stops the chain. A visible one shows the
                // deck again and continues with the discover status request.
                if (bean.getData().isHidden()) {
                    //如果隐藏了的情况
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
        }

    }

    @Override
    public void getUserInfoError(Object error) {
        // Shows the network-error panel (type 3) and hides the deck.
        changePopupText(3);
        commonPopup.setVisibility(View.VISIBLE);
        findUserList.setVisibility(View.GONE);
        layoutShuffle.setVisibility(View.GONE);
        ivQa.setVisibility(View.GONE);
        layoutTitle.setVisibility(View.GONE);
        ivBottom.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(NotificationBean event) {

        // Only a "DAILY_PAGE" notification restarts the chain. Other pages are ignored.
        switch (event.getPage()) {
            case "DAILY_PAGE":
                authorizePresenter.requestGetUserInfo();
                break;
            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsgEvent(String event) {
        // forceRefresh posts this same event, so it also reaches this method and adds another
        // reload when discovery is enabled.
        if ("ADDED_FRIEND_SUCCESS_EVENT".equals(event)) {
            if (discoverEnabled) {
                discoverPresenter.requestGetMatchedStatus(false);
            }
        } else if ("REFRESH_DISCOVER_ENABLED_EVENT".equals(event)) {
            authorizePresenter.requestGetUserInfo();
        }
    }

    /**
     * Null data hides the overlay and shows a retry toast without reloading. Otherwise discoveries
     * are always reloaded with false. getUse decides whether the persisted "showNoMoreView" flag
     * is cleared, or set to "1" and announced through an event.
     */
    @Override
    public void getMatchedStatusSuccess(MatchedStatusBean bean) {
        if (bean.getData() == null) {
            layoutShuffling.setVisibility(View.GONE);
            CustomToast.showToast("刷新失败，请重试", false);
        } else if (bean.getData().getUse()) {
            layoutNoMatched.setVisibility(View.GONE);
            ivBottom.setVisibility(View.VISIBLE);
            bvpTop.setVisibility(View.VISIBLE);
            discoverPresenter.requestGetDiscoverFriends(false);
            MmkvUtils.put("showNoMoreView", "");
        } else {
            ivBottom.setVisibility(View.VISIBLE);
            bvpTop.setVisibility(View.VISIBLE);
            ivQa.setVisibility(View.VISIBLE);
            discoverPresenter.requestGetDiscoverFriends(false);
            MmkvUtils.put("showNoMoreView", "1");
            EventBus.getDefault().post("showNoMoreView");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps the 16 upper-case four-letter types to tag images. Any other value, including
     * lower-case codes, returns 0.
     */
    private int getMbtiImg(String mbti) {
        int img = 0;
        switch (mbti) {
            case "ISTJ":
                img = R.mipmap.tag_istj;
                break;
            case "ISTP":
                img = R.mipmap.tag_istp;
                break;
            case "ESTP":
                img = R.mipmap.tag_estp;
                break;
            case "ESTJ":
                img = R.mipmap.tag_estj;
                break;
            case "ISFJ":
                img = R.mipmap.tag_isfj;
                break;
            case "ISFP":
                img = R.mipmap.tag_isfp;
                break;
            case "ESFP":
                img = R.mipmap.tag_esfp;
                break;
            case "ESFJ":
                img = R.mipmap.tag_esfj;
                break;
            case "INFJ":
                img = R.mipmap.tag_infj;
                break;
            case "INFP":
                img = R.mipmap.tag_infp;
                break;
            case "ENFP":
                img = R.mipmap.tag_enfp;
                break;
            case "ENFJ":
                img = R.mipmap.tag_enfj;
                break;
            case "INTP":
                img = R.mipmap.tag_intp;
                break;
            case "INTJ":
                img = R.mipmap.tag_intj;
                break;
            case "ENTP":
                img = R.mipmap.tag_entp;
                break;
            case "ENTJ":
                img = R.mipmap.tag_entj;
                break;
        }
        return img;
    }

    /**
     * Reloads through matched status.
     */
    @Override
    public void getMakingUserSuccess(Object bean) {
        discoverPresenter.requestGetMatchedStatus(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forceRefresh(String s) {
        // After 1500 ms, shows the added-friend popup for the entry at crayonPos in the current
        // list, then reloads and broadcasts ADDED_FRIEND_SUCCESS_EVENT.
        if (s.equals("addFriendDirectlySuccess")) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    new AddedFriendPopupFindUser(getContext(), list.get(crayonPos), false).showPopupWindow();
                    discoverPresenter.requestGetMatchedStatus(false);
                    EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");

                }
            }, 1500);

        } else if (s.equals("from_nine")) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup), "friends_accept1.json");
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("refreshDot");
                            discoverPresenter.requestGetMatchedStatus(false);
                        }
                    }, 1500);
                }
            }, 2000);
        }
    }
}
