/*
 * Serves as the app's main tabbed screen. A bubble tab bar drives a pager of five fragments, and
 * this class is the view for the injected presenters, whose success and error callbacks show
 * popups, toggle badges and cache user and config values in MMKV. Each resume refreshes red-dot
 * status, requests a location fix when permission is granted, and connects an MQTT client
 * subscribed to the user's down topic. A flash-meet flow runs across three floating windows tagged
 * FLOAT_WAIT, FLOAT_USER and FLOAT_FLASH. Three booleans, fed by EventBus notifications and
 * presenter replies, are mapped by checkFlashMeetStatus to a window state.
 */
package com.jalritec.nine.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fxn.BubbleTabBar;
import com.fxn.OnBubbleClickListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.LogUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.util.TimeCountDownUtil;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.kt.ChatOneToOneActivity;
import com.jalritec.nine.bean.EventRemindBean;
import com.jalritec.nine.bean.FeatureConfigs;
import com.jalritec.nine.bean.FlashConfirmStateBean;
import com.jalritec.nine.bean.FlashMessageBean;
import com.jalritec.nine.bean.FriendSendFirstMessageBean;
import com.jalritec.nine.bean.FriendsInfoBean;
import com.jalritec.nine.bean.HideDotBean;
import com.jalritec.nine.bean.HomeActivityBean;
import com.jalritec.nine.bean.HomeInviteCodeBean;
import com.jalritec.nine.bean.InviteBean;
import com.jalritec.nine.bean.MatchedFriendsBean;
import com.jalritec.nine.bean.MemberListNewBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.MqttBaseBean;
import com.jalritec.nine.bean.MyInviteCodeBean;
import com.jalritec.nine.bean.NotificationBean;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.bean.UpdateBean;
import com.jalritec.nine.bean.UserCityBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.UserRegistrationStatus;
import com.jalritec.nine.bean.im.IMExtraBean;
import com.jalritec.nine.fragment.im.ChatFragment;
import com.jalritec.nine.fragment.im.DiscoverFragment;
import com.jalritec.nine.fragment.im.EventFragment;
import com.jalritec.nine.fragment.im.SettingFragment;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.IFlashContract;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.contract.IImChatContract;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.contract.IUserInfoContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.FlashPresenter;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.mvp.presenter.ImChatPresenter;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.mvp.presenter.UserInfoPresenter;
import com.jalritec.nine.popup.BoostMessagePopup;
import com.jalritec.nine.popup.CountDownPopup;
import com.jalritec.nine.popup.EventRemindPopup;
import com.jalritec.nine.popup.HomeActivityPopup;
import com.jalritec.nine.popup.InviteCodeHomePopup;
import com.jalritec.nine.popup.InviteSuccessPopup;
import com.jalritec.nine.popup.LuckyDrawIconPopup;
import com.jalritec.nine.popup.MemberTipsPopup;
import com.jalritec.nine.popup.UpdatePopup;
import com.jalritec.nine.popup.registration.ProfileNotActivePopup;
import com.jalritec.nine.popup.registration.RegistrationPopUtil;
import com.jalritec.nine.ui.pebble.MyPebbleActivity;
import com.jalritec.nine.ui.pebble.PebbleFragment;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.CustomerViewPager;
import com.jalritec.nine.util.ImUtils;
import com.jalritec.nine.util.L;
import com.jalritec.nine.util.MarketTools;
import com.jalritec.nine.util.MqttOption;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements six presenter view contracts, so each network reply lands in one of the callback
 * methods below on this activity.
 */
@SuppressLint("NonConstantResourceId")
public class HomePageActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView,
        IFriendsContract.IFriendsView, IFlashContract.IFlashView,
        IUserInfoContract.IUserInfoView, IMemberContract.IMemberView, IImChatContract.IImChatView {

    /**
     * Marked for presenter injection. It serves the version check, home activity, invite codes,
     * user info, registration status, feature configs, city lookup and sign-in.
     */
    @InjectPresenter
    AuthorizePresenter authorizePresenter;
    /**
     * Used for red-dot status, hiding the daily dot, the flash partner's profile and matched
     * friends.
     */
    @InjectPresenter
    FriendsPresenter presenter;
    /**
     * Drives the flash-meet requests: start, confirm or refuse, state poll and leave.
     */
    @InjectPresenter
    FlashPresenter flashPresenter;
    /**
     * Loads the event reminder and writes the resolved city back into the profile.
     */
    @InjectPresenter
    UserInfoPresenter userInfoPresenter;
    /**
     * Fetches membership offers when a non-member finishes adding friends.
     */
    @InjectPresenter
    MemberPresenter memberPresenter;
    @InjectPresenter
    ImChatPresenter chatPresenter;
    /**
     * Its pages are, in order, Discover, Chat, Pebble, Event and Setting, as built in
     * initViewPager; the tab ids and onPageSelected rely on that order.
     */
    @BindView(R.id.home_view_pager)
    CustomerViewPager homeViewPager;
    @BindView(R.id.no_more_view)
    LinearLayout noMoreView;
    /**
     * Close icon of the no-more banner; tapping it hides the banner and clears the stored flag
     * that reopens it.
     */
    @BindView(2131296904)
    ImageView ivClose;
    /**
     * Hidden on both branches of the first-run check in initViews; btn2 also hides it and returns
     * to the first page.
     */
    @BindView(R.id.layout_tutorial)
    ConstraintLayout layoutTutorial;
    /**
     * The view0 to view4 anchors sit over the five tabs; view0 carries the dot from the showDot
     * event and view1 the daily badge.
     */
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    /**
     * Ends the tutorial overlay and jumps the pager to page 0.
     */
    @BindView(R.id.iv_bottom)
    ImageView btn2;
    @BindView(R.id.home_tab_bar)
    BubbleTabBar homeTabBar;
    /**
     * Sign-in button, visible only on page 0 while the server reports the user has not signed in
     * today.
     */
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    /**
     * Label shown and hidden together with ivSign in getUserInfoSuccess.
     */
    @BindView(R.id.tv_sign)
    TextView tvvSign;
    /**
     * Badges created lazily: the first one on the showDot event, the other three in
     * getDotStatusSuccess. Tab clicks shift whichever of them are shown.
     */
    private QBadgeView qBadgeView, qBadgeView2, qBadgeView3, qBadgeView4;
    /**
     * Views inside the FLOAT_USER window. They are assigned only when that window's layout is
     * inflated, so the changeView methods need the window to have been built first.
     */
    private TextView btn_allow;
    private TextView tv_leave;
    private TextView tv_status;
    private TextView tvTimeCount;
    private ChatFragment chatFragment;
    private DiscoverFragment discoverFragment;
    private EventFragment friendsFragment;
    private PebbleFragment pebbleFragment;
    private SettingFragment settingFragment;
    private List<Fragment> fragments;
    /**
     * Read from FLASH_ID when the partner's profile arrives.
     */
    private String id;
    /**
     * The flash-meet state, read by checkFlashMeetStatus: whether the match timed out, whether
     * this user confirmed, and whether the partner confirmed. All three go back to false on
     * leaving or entering the chat.
     */
    private boolean isTimeExpired = false;
    private boolean isMeConfirm = false;
    private boolean isTaConfirm = false;
    /**
     * Replaced on every location request, together with locationClient.
     */
    private MyLocationListener myListener;
    /**
     * Static so that the static publishMessage can reach it. It points at the client made by
     * initMqtt and is cleared by releaseMqtt only while it still refers to that client.
     */
    static MqttAndroidClient mqttAndroidClient;
    /** This screen's own MQTT client, made on its first resume and released in onDestroy. */
    private MqttAndroidClient ownMqttClient;
    private static String TAG = "NINE_MQTT";
    /**
     * Partner id restored from MMKV at start; with flashTag it decides whether the chat bubble is
     * restored.
     */
    private String flashId;
    /**
     * Set the first time page 1 is selected, so the discover log and banner check happen once per
     * activity instance.
     */
    private boolean isLocation = false;
    private String flashTag;
    private EventRemindPopup eventRemindPopup;
    /**
     * Holds the server's sign-in flag; when true, page 0 keeps the sign button hidden.
     */
    private boolean isShowSign = false;
    private IMExtraBean imExtraBean = new IMExtraBean();

    /**
     * Page 4 switches the status bar colour away from this white and switches it back when the
     * user leaves that page.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_page);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Each fragment is created once and appended in a fixed order, so list index equals pager
     * position: 0 Discover, 1 Chat, 2 Pebble, 3 Event, 4 Setting. The null guards keep a second
     * call from adding duplicates.
     */
    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (discoverFragment == null) {
            discoverFragment = new DiscoverFragment();
            fragments.add(discoverFragment);
        }
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
            fragments.add(chatFragment);
        }
        if (pebbleFragment == null) {
            pebbleFragment = new PebbleFragment();
            fragments.add(pebbleFragment);
        }
        if (friendsFragment == null) {
            friendsFragment = new EventFragment();
            fragments.add(friendsFragment);
        }
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
            fragments.add(settingFragment);
        }

        // The adapter serves fragments straight from the list, so getCount is always the list
        // size, five after the first call.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        adapter.saveState();
        homeViewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page within range of any selected page, so all
        // five fragments stay alive while tabs switch.
        homeViewPager.setOffscreenPageLimit(4);
        homeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The sign button shows only on page 0, and only when the user has not signed in;
                // every other page hides it.
                if (position == 0 && !isShowSign) {
                    ivSign.setVisibility(View.VISIBLE);
                } else {
                    ivSign.setVisibility(View.GONE);
                }
                // The settings page draws under a transparent status bar by removing the top
                // margin; the other pages restore the margin and the white bar.
                if (position == 4) {
                    // An incomplete registration gets the type-2 registration popup on each visit
                    // to the settings page.
                    if (MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_INCOMPLETE)){
                        RegistrationPopUtil.showRegistrationPop(HomePageActivity.this, 2);
                    }
                    // The string event reaches every EventBus subscriber of "refreshUserInfo",
                    // including fragments in the pager.
                    EventBus.getDefault().post("refreshUserInfo");
                    BarUtils.setStatusBarColor(HomePageActivity.this, getResources().getColor(R.color.picture_color_transparent));
                    BarUtils.subtractMarginTopEqualStatusBarHeight(homeViewPager);
                } else {
                    BarUtils.addMarginTopEqualStatusBarHeight(homeViewPager);
                    BarUtils.setStatusBarColor(HomePageActivity.this, getResources().getColor(R.color.white));

                }
                if (position == 2) {
                    BuriedPointUtils.buriedPoint("Pebble_enter");
                }
                // SEEN_ME is posted on every selection of page 1. Logging and the banner check run
                // only on the first visit, as isLocation is never reset.
                if (position == 1) {
                    EventBus.getDefault().post("SEEN_ME");
                    if (!isLocation) {
                        BuriedPointUtils.buriedPoint("discover");
                        isLocation = true;
                        // Any non-empty stored showNoMoreView value shows the banner; the close
                        // handlers store "" to keep it hidden.
                        if (!TextUtils.isEmpty(MmkvUtils.getString("showNoMoreView"))) {
                            noMoreView.setVisibility(View.VISIBLE);
                        } else {
                            noMoreView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs on each return to the screen: it refreshes dots and user info, relocates if permission
     * exists, ensures MQTT is connected and offers clipboard text as an invite code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.requestGetDotStatus();
        EventBus.getDefault().post("refreshUserInfo");

        if (XXPermissions.isGrantedPermission(HomePageActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
            // The IS_FIRST_DAILY_NINE key is empty only until this branch stores it. So
            // refreshDiscover is posted on the first permitted resume, and later resumes skip it
            // while the key holds a value.
            if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.IS_FIRST_DAILY_NINE))) {
                EventBus.getDefault().post("refreshDiscover");
                MmkvUtils.put(CommonContent.IS_FIRST_DAILY_NINE, CommonContent.IS_FIRST_DAILY_NINE);

            }
            getLocationForBack();
        }

        // Creates the client on the first resume; later resumes only reconnect it if it dropped.
        initMqtt();
        MmkvUtils.getString(CommonContent.USER_ID);

        // Any non-empty clipboard text is sent as an invite code on every resume. The reply popup
        // appears only for a code-0 "success" answer.
        if (!TextUtils.isEmpty(ClipboardUtils.getText().toString())) {
            authorizePresenter.setInviteCode(ClipboardUtils.getText().toString());
        }
    }

    /**
     * Main-thread EventBus handler for string commands. This class itself posts leave_flash and
     * reset_flash from the wait window; strings not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String eventMsg) {
        switch (eventMsg) {
            case "refreshDot":
                presenter.requestGetDotStatus();
                break;
            case "showDot":
                // Created on first use and bound to view0 with empty text; later showDot events
                // rebind the same badge.
                if (qBadgeView == null) {
                    qBadgeView = new QBadgeView(this);
                }
                qBadgeView.bindTarget(view0).setBadgeText("");
                break;
            case "hideDot":
                // Hides only an existing, visible badge, so hideDot before any showDot does
                // nothing.
                if (qBadgeView != null && qBadgeView.isShown()){
                    qBadgeView.hide(true);
                }
                break;
            case "leave_flash":
                flashPresenter.requestGetLeaveFlash();
                break;
            // Tears down the current flash meet and reopens the wait window.
            case "reset_flash": //重新匹配
                resetFlash();
                break;
            // An empty member level means a non-member, who gets the membership offer via
            // getMemberListNewSuccess; a member gets the countdown popup on the topmost activity.
            case "show_add_friends_done":
                if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                    memberPresenter.requestGetMemberListNew();
                } else {
                    CountDownPopup countDownPopup = new CountDownPopup(ActivityUtils.getTopActivity());
                    countDownPopup.setTvTitleText(getString(R.string.friends_count_down_popup_title));
                    countDownPopup.showPopupWindow();
                }
                break;
            // The banner appears from this event only while page 0 is current; otherwise it waits
            // for the first visit to page 1.
            case "showNoMoreView":
                if (homeViewPager.getCurrentItem() == 0) {
                    noMoreView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void getMemberListNewSuccess(MemberListNewBean memberListNewBean) {
        memberTipsPopup = new MemberTipsPopup(ActivityUtils.getTopActivity());
        if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
            memberTipsPopup.setContentText(memberListNewBean.getData().getGoods().getRights().get(0).getRightsTextCn(),
                    memberListNewBean.getData().getGoods().getRights().get(1).getRightsTextCn(),
                    memberListNewBean.getData().getGoods().getPrices().get(0).getDays(),
                    memberListNewBean.getData().getGoods().getPrices().get(0).getPriceAndroid()
            );
        } else {
            memberTipsPopup.setContentText(memberListNewBean.getData().getGoods().getRights().get(0).getRightsTextEn(),
                    memberListNewBean.getData().getGoods().getRights().get(1).getRightsTextEn(),
                    memberListNewBean.getData().getGoods().getPrices().get(0).getDays(),
                    memberListNewBean.getData().getGoods().getPrices().get(0).getPriceAndroid()
            );
        }
        memberTipsPopup.setBtnAllowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointUtils.buriedPoint("UPop_explore");
                Intent intent = new Intent(ActivityUtils.getTopActivity(), MemberByNewActivity.class);
                intent.putExtra("Point_tag", "M_shuffleP");
                startActivity(intent);
                memberTipsPopup.dismiss();
            }
        });
        memberTipsPopup.showPopupWindow();

    }

    /**
     * Replaced by a new popup on each membership reply; the click listener dismisses whichever
     * popup the field holds at click time.
     */
    private MemberTipsPopup memberTipsPopup;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        initPush();
        // A user who skipped registration sees the type-1 registration popup on arrival.
        if (getIntent().getBooleanExtra("isSkipRegistration", false)) {
            RegistrationPopUtil.showRegistrationPop(HomePageActivity.this, 1);
        }
        ActivityUtils.finishOtherActivities(HomePageActivity.class);
        authorizePresenter.requestGetUpdateVersion("android");
        authorizePresenter.getHomeActivity();
        authorizePresenter.getHomeInviteCode();
        btn2.setOnClickListener(v -> {
            layoutTutorial.setVisibility(View.GONE);
            homeViewPager.setCurrentItem(0);
        });
        ivSign.setOnClickListener(v -> {
            //签到
            authorizePresenter.postSign();
        });
        RegisterEventBus();
        // FLASH_TAG is set to "1" only once both sides confirmed a flash meet, and leaveFlashMeet
        // clears both keys. So the chat bubble comes back only for a confirmed meet still stored
        // from before.
        flashId = MmkvUtils.getString("FLASH_ID");
        flashTag = MmkvUtils.getString("FLASH_TAG");
        if (!TextUtils.isEmpty(flashTag) && !TextUtils.isEmpty(flashId)) {
            initChatFloat(flashId);
        }
        // Both branches hide the tutorial; the first run only stores the isFirstHome marker.
        if (TextUtils.isEmpty(MmkvUtils.getString("isFirstHome", ""))) {
            layoutTutorial.setVisibility(View.GONE);
            MmkvUtils.put("isFirstHome", "1");
        } else {
            layoutTutorial.setVisibility(View.GONE);
        }
        registerReceiver();
        initViewPager();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoreView.setVisibility(View.GONE);
                MmkvUtils.put("showNoMoreView", "");
            }
        });
        noMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoreView.setVisibility(View.GONE);
                MmkvUtils.put("showNoMoreView", "");
            }
        });

        // Gives the pager its status-bar margin up front, matching the non-settings state that
        // onPageSelected restores.
        BarUtils.addMarginTopEqualStatusBarHeight(homeViewPager);
        homeTabBar.setupBubbleTabBar(homeViewPager);
        homeTabBar.addBubbleListener(new OnBubbleClickListener() {
            @Override
            public void onBubbleClick(int id) {

                // Each tab tap shifts the shown badges. Badges for tabs to the left of the chosen
                // one get offset 30; the chosen tab and those to its right get 0. For example,
                // tapping pebble (index 2) offsets qBadgeView and qBadgeView2 by 30 and leaves
                // qBadgeView3 and qBadgeView4 at 0.
                switch (id) {
                    case R.id.discover:
                        if (qBadgeView != null && qBadgeView.isShown()) {
                            qBadgeView.setGravityOffset(0, 0, true);
                        }
                        if (qBadgeView2 != null && qBadgeView2.isShown()) {
                            qBadgeView2.setGravityOffset(0, 0, true);
                        }
                        if (qBadgeView3 != null && qBadgeView3.isShown()) {
                            qBadgeView3.setGravityOffset(0, 0, true);
                        }
                        if (qBadgeView4 != null && qBadgeView4.isShown()) {
                            qBadgeView4.setGravityOffset(0, 0, true);
                        }
                        //每日
                        if (qBadgeView3 != null && qBadgeView2.isShown()) {
                            presenter.requestGetHideDot("daily9");
                        }
                        homeViewPager.setCurrentItem(0);
                        break;
                    case R.id.chat:
                        // Every chat-tab tap re-requests the home invite code, which can show the
                        // invite popup again.
                        authorizePresenter.getHomeInviteCode();
                        if (qBadgeView != null && qBadgeView.isShown()) {
                            qBadgeView.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView2 != null && qBadgeView2.isShown()) {
                            qBadgeView2.setGravityOffset(0, 0, true);
                        }
                        if (qBadgeView3 != null && qBadgeView3.isShown()) {
                            qBadgeView3.setGravityOffset(0, 0, true);
                        }
                        if (qBadgeView4 != null && qBadgeView4.isShown()) {
                            qBadgeView4.setGravityOffset(0, 0, true);
                        }
                        homeViewPager.setCurrentItem(1);
                        break;
                    case R.id.pebble:
                        if (qBadgeView != null && qBadgeView.isShown()) {
                            qBadgeView.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView2 != null && qBadgeView2.isShown()) {
                            qBadgeView2.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView3 != null && qBadgeView3.isShown()) {
                            qBadgeView3.setGravityOffset(0, 0, true);
                        }
                        if (qBadgeView4 != null && qBadgeView4.isShown()) {
                            qBadgeView4.setGravityOffset(0, 0, true);
                        }
                        homeViewPager.setCurrentItem(2);
                        break;
                    case R.id.friends:
                        if (qBadgeView != null && qBadgeView.isShown()) {
                            qBadgeView.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView2 != null && qBadgeView2.isShown()) {
                            qBadgeView2.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView3 != null && qBadgeView3.isShown()) {
                            qBadgeView3.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView4 != null && qBadgeView4.isShown()) {
                            qBadgeView4.setGravityOffset(0, 0, true);
                        }
                        homeViewPager.setCurrentItem(3);
                        break;
                    case R.id.setting:
                        if (qBadgeView != null && qBadgeView.isShown()) {
                            qBadgeView.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView2 != null && qBadgeView2.isShown()) {
                            qBadgeView2.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView3 != null && qBadgeView3.isShown()) {
                            qBadgeView3.setGravityOffset(30, 0, true);
                        }
                        if (qBadgeView4 != null && qBadgeView4.isShown()) {
                            qBadgeView4.setGravityOffset(30, 0, true);
                        }
                        homeViewPager.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void initData() throws Exception {
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/HomePageActivity");
        authorizePresenter.requestGetUserInfo();
        authorizePresenter.getUserRegistrationStatus();
        userInfoPresenter.getRemind();
        authorizePresenter.getMyInviteCode();
        authorizePresenter.getFeatureConfigs();

        if (TextUtils.isEmpty(MmkvUtils.getString("isFirstLocation"))){
            // The isFirstLocation marker is stored right after the request is issued, whatever the
            // user answers, so the system prompt is asked at most once through this path.
            XXPermissions.with(this)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    // 单个权限授权回调
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            getLocationForBack();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Without permission, both stored coordinates are set to "1" before
                            // the user-info refresh, so readers of X_LONGITUDE and X_LATITUDE find
                            // a value either way.
                            MmkvUtils.put(CommonContent.X_LONGITUDE, "1");
                            MmkvUtils.put(CommonContent.X_LATITUDE, "1");
                            EventBus.getDefault().post("refreshUserInfo");
                        }
                    });
            MmkvUtils.put("isFirstLocation","1");
        }else {
            if (XXPermissions.isGrantedPermission(HomePageActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
                getLocationForBack();
            } else {
                MmkvUtils.put(CommonContent.X_LONGITUDE, "1");
                MmkvUtils.put(CommonContent.X_LATITUDE, "1");
                EventBus.getDefault().post("refreshUserInfo");
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        MmkvUtils.put(CommonContent.USER_REGISTRATION_STATUS, userInfoBean.getData().getRegistrationStatus());
        MmkvUtils.put(CommonContent.CRAYONS_BALANCE, userInfoBean.getData().getGold());

        if (userInfoBean.getData().getRegistrationStatus().equals(CommonContent.UN_PUSHED)) {
            ProfileNotActivePopup profileNotActivePopup = new ProfileNotActivePopup(HomePageActivity.this);
            profileNotActivePopup.showPopupWindow();
            profileNotActivePopup.setOutSideDismiss(true);
            // The popup's button sends the user to profile editing and closes the popup.
            profileNotActivePopup.setBtnAllowOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomePageActivity.this, EditUserInfoActivity.class));
                    profileNotActivePopup.dismiss();
                }
            });
        } else if (userInfoBean.getData().getRegistrationStatus().equals(CommonContent.UN_VERIFIED_PLUS)) {
           RegistrationPopUtil.showRegistrationPop(HomePageActivity.this,3);
        }else if (userInfoBean.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_REJECTED)) {
            RegistrationPopUtil.showRegistrationPop(HomePageActivity.this,4);
        }

        // Drives both the sign views here and the page-0 check in onPageSelected; postSignSuccess
        // refetches user info so the views hide after signing.
        isShowSign = userInfoBean.getData().isSignIn();
        if (!userInfoBean.getData().isSignIn()) {
            ivSign.setVisibility(View.VISIBLE);
            tvvSign.setVisibility(View.VISIBLE);
        } else {
            ivSign.setVisibility(View.GONE);
            tvvSign.setVisibility(View.GONE);
        }
    }

    /**
     * Stops any previous client before making a new one, so repeated calls from onResume and
     * initData do not leave earlier requests running. A scan span of 0 asks for a single fix, and
     * updateLocation stops the client once it arrives.
     */
    private void getLocationForBack() {

        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/HomePageActivity");
        if (locationClient != null) {
            locationClient.stop();
        }
        myListener = new MyLocationListener();
        //声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener(myListener);
        //配置定位
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // Wi-Fi cache timeout of 5 * 60 * 1000 = 300000 ms, i.e. five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        option.setNeedNewVersionRgc(true);
        locationClient.setLocOption(option);
        locationClient.start();


    }

    /**
     * Stores the fix as strings and notifies listeners. It then asks for the city with a "lat,lng"
     * string, e.g. 31.2 and 121.5 give "31.2,121.5".
     */
    private void updateLocation(double lat, double longitude) {
        MmkvUtils.put(CommonContent.X_LONGITUDE, String.valueOf(longitude));
        MmkvUtils.put(CommonContent.X_LATITUDE, String.valueOf(lat));
        EventBus.getDefault().post("refreshUserInfo");
        LogUtils.e("更新了");
        authorizePresenter.getUserCity(lat + "," + longitude);
        //单次请求时，成功更新位置信息后，停止定位
        locationClient.stop();
    }

    private LocationManager locationManager;
    /**
     * One location client at a time; getLocationForBack stops and replaces it.
     */
    private LocationClient locationClient;


    @Override
    public void getUserCitySuccess(UserCityBean userInfoBean) {
        ArrayList<Map> list = new ArrayList<>();
        Map map = new HashMap();
        map.put("key", "location");
        map.put("answer", userInfoBean.getData().getLocation());
        list.add(map);
        LogUtils.e("更新了" + userInfoBean.getData().getLocation().toString());
        userInfoPresenter.updateUserInfo(list);
    }

    @Override
    public void getUserCityError(Object o) {
        // City lookup failures are only logged; the stored coordinates stay as written.
        LogUtils.e("更新了" + o.toString());

    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        LogUtils.e("userInfoBean.getData().getLocation()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        ImUtils.disconnect();
        releaseMqtt();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(NotificationBean notificationBean) {
        switch (notificationBean.getPage()) {
            case "DAILY_PAGE":
                //查看['每日9人']
                startActivity(new Intent(HomePageActivity.this, HomePageActivity.class));
                homeViewPager.setCurrentItem(1);
                break;
            case "COMPASS_PAGE":
                //查看['独家向导页']
                EventBus.getDefault().post("REFRESH_FRIEND_COMPASS_EVENT");
                break;
            // With null data the notification is a new flash request: the sender becomes FLASH_ID,
            // the chat bubble is shown, and the profile fetch builds the FLOAT_USER confirm
            // window. Otherwise the data carries a confirm state.
            case "FLASH_PAGE":
                //闪聊
                if (notificationBean.getData() == null) { //闪聊请求
                    MmkvUtils.put("FLASH_ID", notificationBean.getUserId());
                    initChatFloat(id);
                    presenter.requestGetFriendsInfo(notificationBean.getUserId());  //用户信息
                } else {
                    String confirmState = notificationBean.getData();
                    switch (confirmState) {
                        // friend_agree marks only the partner. agree marks both sides, which opens
                        // the chat if the match has not expired.
                        case "friend_agree":
                            isTaConfirm = true;
                            break;
                        case "agree":
                            isTaConfirm = true;
                            isMeConfirm = true;
                            break;
                        default:
                            break;
                    }
                    checkFlashMeetStatus();
                }
                break;
            case "FRIEND_PAGE":
                //查看好友主页
                startActivity(new Intent(HomePageActivity.this, HomePageActivity.class));
                homeViewPager.setCurrentItem(2);
                EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
                break;
            case "INVITE_PAGE":
                //好友邀请界面
                presenter.requestGetDotStatus();
                startActivity(new Intent(HomePageActivity.this, FriendsPendingActivity.class));
                break;
            case "MY_PEBBLE_PAGE":
                //查看小石子列表
                startActivity(new Intent(HomePageActivity.this, MyPebbleActivity.class));
                break;
        }
    }

    /**
     * Index 0 to 8 into the parallel icon and colour arrays.
     */
    private int flashMeetYouIcon;

    @Override
    public void getFriendsInfoSuccess(FriendsInfoBean friendsInfoBean) {
        id = MmkvUtils.getString("FLASH_ID");
        if ((EasyFloat.getAppFloatView("FLOAT_USER") != null) && !EasyFloat.getAppFloatView("FLOAT_USER").isShown()) {
            EasyFloat.showAppFloat("FLOAT_USER");
        } else {
            EasyFloat.hideAppFloat("FLOAT_FLASH");
            EasyFloat.with(ActivityUtils.getTopActivity())
                    .setLayout(R.layout.float_view_flash_user2, view -> {
                        btn_allow = view.findViewById(R.id.btn_allow);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        ImageView iv_head = view.findViewById(R.id.iv_head);
                        ImageView iv_animal = view.findViewById(R.id.iv_animal);
                        ImageView iv_animal_bg = view.findViewById(R.id.iv_animal_bg);
                        tvTimeCount = view.findViewById(R.id.tv_time_count);
                        tv_leave = view.findViewById(R.id.tv_leave);
                        tv_status = view.findViewById(R.id.tv_status);
                        // Status and leave views start hidden; the countdown finish or the
                        // changeView methods reveal them.
                        tv_status.setVisibility(View.GONE);
                        tv_leave.setVisibility(View.GONE);
                        initCountdown();
                        // Leaving sends a refusal and then a leave request, removes the window and
                        // cancels the countdown.
                        tv_leave.setOnClickListener(v -> {
                            flashPresenter.requestConfirmFlash("refuse");
                            flashPresenter.requestGetLeaveFlash();
                            EasyFloat.dismissAppFloat("FLOAT_USER");
                            timeCountDownUtil.cancel();
                        });
                        initHeadIcon(friendsInfoBean, iv_head, iv_animal, iv_animal_bg);
                        tv_name.setText(friendsInfoBean.getData().getNickName());
                        // Agreeing sends the confirmation; flashConfirmSuccess then updates the
                        // flags and the window state.
                        btn_allow.setOnClickListener(v -> {
                            //确定
                            flashPresenter.requestConfirmFlash("agree");
                        });
                    })
                    .setMatchParent(true, true)
                    .setTag("FLOAT_USER")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setAppFloatAnimator(null)
                    .show();
            EasyFloat.hideAppFloat("FLOAT_WAIT");
        }
    }

    /**
     * A partner hiding behind meet preferences gets an animal avatar. Its index is picked once
     * with nextInt(9), so 0 to 8, and stored, so later calls reuse it until leaveFlashMeet resets
     * it to -1. Example: stored index 3 shows img_animal_5 over res_color_F39E38. Otherwise the
     * first album picture is shown, if there is one.
     */
    private void initHeadIcon(FriendsInfoBean friendsInfoBean, ImageView iv_head, ImageView iv_animal, ImageView iv_animal_bg) {
        if (friendsInfoBean.getData().isMeetPreferenceShow()) {
            MmkvUtils.put("FLASH_MEET_PRO_IS_SHOW", "show");
            if (MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", -1) == -1) {
                flashMeetYouIcon = new Random().nextInt(9);
                MmkvUtils.put("FLASH_MEET_PRO_YOU_ICON", flashMeetYouIcon);
            } else {
                flashMeetYouIcon = MmkvUtils.getInt("FLASH_MEET_PRO_YOU_ICON", flashMeetYouIcon);
            }
            iv_animal.setVisibility(View.VISIBLE);
            iv_animal_bg.setVisibility(View.VISIBLE);
            iv_animal.setImageResource(PRIVACY_USER_ICON[flashMeetYouIcon]);
            iv_head.setImageResource(PRIVACY_USER_BG[flashMeetYouIcon]);
        } else {
            iv_animal.setVisibility(View.GONE);
            iv_animal_bg.setVisibility(View.GONE);
            if (friendsInfoBean.getData().getAlbumPictures() != null && friendsInfoBean.getData().getAlbumPictures().size() > 0)
                GlideUtil.setImage(NineApplication.sApplication, friendsInfoBean.getData().getAlbumPictures().get(0), iv_head);
        }
    }


    //   闪聊 -> 进入聊天室的消息查看浮窗
    @SuppressLint("ClickableViewAccessibility")
    private void initChatFloat(String friendId) {
        if (EasyFloat.getAppFloatView("FLOAT_FLASH") == null) {
            EasyFloat.with(HomePageActivity.this)
                    .setTag("FLOAT_FLASH")
                    .setLayout(R.layout.view_flash_float, view -> {
                        view.findViewById(R.id.iv_flash).setVisibility(View.GONE);
                        LottieAnimationView iv_flash_red = view.findViewById(R.id.iv_chat_red);
                        iv_flash_red.setVisibility(View.VISIBLE);
                        // Opens the chat with the stored partner and clears the three flash flags,
                        // so the next meet starts from false.
                        iv_flash_red.setOnClickListener(v -> {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatOneToOneActivity.class);
                            intent.putExtra(CommonContent.USER_ID, MmkvUtils.getString("FLASH_ID"));
                            startActivity(intent);
                            isMeConfirm = false;
                            isTaConfirm = false;
                            isTimeExpired = false;
                        });
                    })
                    .setFilter(ChatOneToOneActivity.class)
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setLocation(ScreenUtils.getAppScreenWidth() - 300, ScreenUtils.getAppScreenHeight() - 620)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .show();
        } else {
            EasyFloat.showAppFloat("FLOAT_FLASH");
        }

    }

    @Override
    public void getFriendsInfoError(Object o) {
        L.showErrorToast(o);
    }

    @Override
    public void getDotError(Object o) {

    }

    /**
     * The daily badge follows the daily9 flag on view1. Badges 3 and 4 are created here if
     * missing, and badge 4 is hidden when neither invite flag is set.
     */
    @Override
    public void getDotStatusSuccess(RedDotStatusBean redDotListBean) {
        if (qBadgeView2 == null) {
            qBadgeView2 = new QBadgeView(this);
        }
        if (redDotListBean.getData().getDaily9()) {
            qBadgeView2.bindTarget(view1).setBadgeText("");
        } else {
            qBadgeView2.hide(true);
        }
        if (qBadgeView3 == null) {
            qBadgeView3 = new QBadgeView(this);
        }
        if (qBadgeView4 == null) {
            qBadgeView4 = new QBadgeView(this);
        }

        //邀请红点
        if (!redDotListBean.getData().getMyInvite() && !redDotListBean.getData().getTaInvite()) {
            qBadgeView4.hide(true);
        }
    }


    @Override
    public void getHideDotSuccess(HideDotBean invitePopBean) {
        qBadgeView2.hide(true);
    }

    @Override
    public void getHideDotError(Object o) {
        KeyboardUtils.clickBlankArea2HideSoftInput();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch falls outside its on-screen
     * bounds. Bounds are strict, so for a field at (100,200) sized 300x80, a touch at (150,250)
     * keeps the keyboard, while one exactly on x=100 hides it. Null or non-text focus returns
     * false.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationOnScreen(leftTop);
            int top = leftTop[1];
            int left = leftTop[0];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void getFirstMessageSuccess(FriendSendFirstMessageBean sendFirstMessageBean) {

    }

    @Override
    public void getFirstMessageError(Object o) {

    }

    @Override
    public void getFlashLeaveSuccess(MessageBean flashBean) {
        if (!TextUtils.isEmpty(MmkvUtils.getString("is_dismiss_flash"))) {
            MmkvUtils.put("is_dismiss_flash", "");
        } else {
            leaveFlashMeet();
        }
    }

    @Override
    public void getFlashLeaveError(Object o) {
        L.showErrorToast(o);
    }


    private UpdatePopup updatePopup;

    @Override
    public void getUpdateVersionSuccess(UpdateBean updateBean) {
        UpdateBean.DataEntity dataBean = updateBean.getData();
        int result = BaseUtils.compareVersion(dataBean.getVersion(), AppUtils.getAppVersionName());
        if (result == 1) {
            if (updatePopup == null) {
                boolean mustUpdate = false;
                int minVersion = BaseUtils.compareVersion(dataBean.getAppMinVersion(), AppUtils.getAppVersionName());
                if (minVersion == 1) {
                    mustUpdate = true;
                }
                updatePopup = new UpdatePopup(this, mustUpdate);
            }
            updatePopup.showPopupWindow();
            updatePopup.setBtnUpdateClick(view -> {
                MarketTools.getTools().startUpdate(HomePageActivity.this, AppUtils.getAppPackageName(), updateBean.getData().getDownload());
            });

        }
    }

    @Override
    public void getUpdateVersionError(Object o) {
        L.showErrorToast(o);
    }

    @Override
    public void getHomeActivitySuccess(HomeActivityBean homeActivityBean) {
        if (homeActivityBean.getData() == null) {
            return;
        }
        Glide.with(this)
                .downloadOnly()
                .load(homeActivityBean.getData().getImage())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        new HomeActivityPopup(HomePageActivity.this,homeActivityBean).showPopupWindow();
                        return false;
                    }
                })
                .preload();

    }

    /**
     * Shared by the 15-second confirm countdown and the wait-window countdown; whichever was
     * created last is the one that cancel calls stop.
     */
    private TimeCountDownUtil timeCountDownUtil;

    /**
     * Counts 15 * 1000 ms in 1000 ms steps and shows each step. When it ends, it shows the
     * not-confirmed state and polls the server for the confirm state 2000 ms later.
     */
    private void initCountdown() {
        timeCountDownUtil = new TimeCountDownUtil(15 * 1000, 1000, new TimeCountDownUtil.TimeCountDownInter() {
            @Override
            public void onTick(long step) {
                tvTimeCount.setText("" + step);
            }

            @Override
            public void onFinish() {
                tv_status.setText(getString(R.string.flash_popup_other_not_confirmed));
                tv_leave.setText(getString(R.string.flash_popup_exit));
                tv_leave.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                ThreadUtils.runOnUiThreadDelayed(() -> flashPresenter.requestGetFlashState(), 2000);
            }
        });
    }


    @Override
    public void getFlashConfirmStateSuccess(FlashConfirmStateBean flashConfirmStateBean) {
        if (flashConfirmStateBean.getData() == null) {
            isTimeExpired = true;
            isMeConfirm = true;
            isTaConfirm = false;
            checkFlashMeetStatus();
            return;
        }
        // matchedAt is turned into a formatted time string for the timeout check. This reply only
        // ever sets the expired flag to true, never back to false.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long timeLong = flashConfirmStateBean.getData().getMatchedAt();
        String time1 = TimeUtils.millis2String(timeLong, format);
        if (CountDownUtils.isTimeout(time1)) {  //超时
            isTimeExpired = true;
        }
        //1 确认 2 拒绝
        if (flashConfirmStateBean.getData().getFriendState() == 1) {
            isTaConfirm = true;
        } else if (flashConfirmStateBean.getData().getFriendState() == 2)
            isTaConfirm = false;
        if (flashConfirmStateBean.getData().getMyState() == 1) {
            isMeConfirm = true;
        } else if (flashConfirmStateBean.getData().getMyState() == 2) {
            isMeConfirm = false;
        }
        checkFlashMeetStatus();
    }

    /**
     * 根据是否超时、我是否确认、对方是否确认切换闪聊浮窗状态
     */
    public void checkFlashMeetStatus() {
        // The both-confirmed path marks the meet so the bubble is restored on restart. It opens
        // the chat, cancels the countdown, so a countdown must already exist, closes the confirm
        // window and resets the flags.
        if (!isTimeExpired && isMeConfirm && isTaConfirm) { //闪聊已确认
            MmkvUtils.put("FLASH_TAG", "1");
            EasyFloat.showAppFloat("FLOAT_FLASH");
            Intent intent = new Intent(ActivityUtils.getTopActivity(), ChatOneToOneActivity.class);
            intent.putExtra(CommonContent.USER_ID, MmkvUtils.getString("FLASH_ID"));
            startActivity(intent);
            timeCountDownUtil.cancel();
            EasyFloat.dismissAppFloat("FLOAT_USER");
            isMeConfirm = false;
            isTaConfirm = false;
            isTimeExpired = false;
        } else if (!isTimeExpired && isMeConfirm && !isTaConfirm) { //闪聊等待对方确认
            changeView1();
        } else if (!isTimeExpired && !isMeConfirm && isTaConfirm) { //闪聊对方已确认 等待我确认
            changeView2();
        } else if (isTimeExpired && !isMeConfirm && !isTaConfirm) { //超时 双方都未确认
            changeView3();
            EasyFloat.showAppFloat("FLOAT_WAIT");
        } else if (isTimeExpired && isMeConfirm && !isTaConfirm) { //超时 我确认
            changeView4();
        } else if (isTimeExpired && !isMeConfirm && isTaConfirm) {
            changeView3();
        }
    }

    /**
     * Waiting on the partner: the button turns grey with the confirmed label, but its click
     * listener stays as set before.
     */
    private void changeView1() {
        btn_allow.setText(StringUtils.getString(R.string.flash_popup_confirmed));
        btn_allow.setBackgroundResource(R.drawable.shape_ccc_15_sloid);
        tv_status.setText(StringUtils.getString(R.string.flash_popup_wait_other));
        tv_status.setVisibility(View.VISIBLE);
        tv_leave.setVisibility(View.GONE);
    }

    /**
     * Partner confirmed: the button sends agree. The exit text is set but stays hidden, and its
     * listener would refuse and stop the countdown.
     */
    private void changeView2() {
        tv_status.setText(StringUtils.getString(R.string.flash_popup_other_confirmed));
        tv_status.setVisibility(View.VISIBLE);
        btn_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("时间没过期 我没确认 他确认了",
                        "时间没过期 我没确认 他确认了 点击进入了聊天");
                flashPresenter.requestConfirmFlash("agree");
            }
        });
        tv_leave.setText(StringUtils.getString(R.string.flash_popup_exit));
        tv_leave.setVisibility(View.GONE);
        tv_leave.setOnClickListener(v -> {
            flashPresenter.requestConfirmFlash("refuse");
            timeCountDownUtil.cancel();
        });
    }


    /**
     * Retry starts a new flash request behind a loading indicator, which getFlashSuccess or
     * getFlashError hides; exit sends a leave request.
     */
    private void changeView3() {
        tv_status.setText(getString(R.string.flash_popup_other_not_confirmed));
        tv_leave.setText(getString(R.string.flash_popup_exit));
        tv_leave.setVisibility(View.VISIBLE);
        tv_status.setVisibility(View.VISIBLE);
        btn_allow.setBackgroundResource(R.drawable.shape_00cecc_15_solid);
        btn_allow.setText(StringUtils.getString(R.string.flash_popup_try_again));
        btn_allow.setOnClickListener(v -> {
            LogUtil.e("重新闪聊", "重新闪聊");
            showLoading();
            flashPresenter.requestGetFlash();
        });
        tv_leave.setOnClickListener(v -> {
            LogUtil.e("离开闪聊", "离开闪聊");
            flashPresenter.requestGetLeaveFlash();
        });
    }

    private void changeView4() {//时间已经过期 我已确认 对方未确认
        // INVISIBLE rather than GONE keeps the count's space so the layout does not shift.
        tvTimeCount.setVisibility(View.INVISIBLE);
        btn_allow.setText(getString(R.string.flash_popup_try_again_1));
        tv_status.setText(getString(R.string.flash_popup_other_not_confirmed));
        tv_leave.setText(getString(R.string.flash_popup_exit));
        btn_allow.setBackgroundResource(R.drawable.shape_00cecc_15_solid);
        tv_leave.setVisibility(View.VISIBLE);
        btn_allow.setOnClickListener(v -> {
            LogUtil.e("时间过期 我确认了 他没确认", "时间过期 我确认了 他没确认 重新匹配");
            showLoading();
            flashPresenter.requestGetFlash();
        });
        tv_leave.setOnClickListener(v -> {
            LogUtil.e("离开闪聊", "离开闪聊");
            flashPresenter.requestGetLeaveFlash();
        });

        // The chat bubble is removed because this expired meet will not lead to a chat.
        if (EasyFloat.getAppFloatView("FLOAT_FLASH") != null) {
            EasyFloat.dismissAppFloat("FLOAT_FLASH");
        }

    }

    @Override
    public void flashConfirmSuccess(FlashMessageBean flashMessageBean) {

        if (flashMessageBean.getData() == null) { //我确认 -》
            isMeConfirm = true;
            checkFlashMeetStatus();
            return;
        }

        if (flashMessageBean.getData().getMessage().equals("已拒绝闪聊")) {
            isMeConfirm = false;
            flashPresenter.requestGetLeaveFlash();
        } else if (flashMessageBean.getData().getMessage().equals("已接受闪聊")) {
            // On acceptance the self flag is set to the opposite of the partner flag before the
            // check. Before expiry, a partner who already confirmed gives changeView2; one who has
            // not gives changeView1.
            if (isTaConfirm) {
                isMeConfirm = false;
            } else {
                isMeConfirm = true;
            }
            checkFlashMeetStatus();
        }
    }

    /**
     * Removes every flash window that exists, stops the countdown, resets the flags and clears the
     * stored partner, tag and avatar pick. The -1 makes the next meet pick a fresh animal.
     */
    private void leaveFlashMeet() {
        if (EasyFloat.getAppFloatView("FLOAT_USER") != null) {
            EasyFloat.dismissAppFloat("FLOAT_USER");
        }
        if (EasyFloat.getAppFloatView("FLOAT_FLASH") != null) {
            EasyFloat.dismissAppFloat("FLOAT_FLASH");
        }
        if (EasyFloat.getAppFloatView("FLOAT_WAIT") != null) {
            EasyFloat.dismissAppFloat("FLOAT_WAIT");
        }
        if (timeCountDownUtil != null) {
            timeCountDownUtil.cancel();
        }
        isMeConfirm = false;
        isTaConfirm = false;
        isTimeExpired = false;
        MmkvUtils.put("FLASH_ID", "");
        MmkvUtils.put("FLASH_TAG", "");
        MmkvUtils.put("FLASH_MEET_PRO_YOU_ICON", -1);
        MmkvUtils.put("FLASH_MEET_PRO_IS_SHOW", "");
    }
    /**
     * Created on the first matched-friends reply and reused afterwards.
     */
    private LuckyDrawIconPopup luckyDrawIconPopup;

    /**
     * Tears the current meet down first so no window or timer is left over. It then shows the wait
     * window, reusing the existing one or building it around the stored flash_time_expires time in
     * milliseconds.
     */
    public void resetFlash() {
        leaveFlashMeet();
        if (EasyFloat.getAppFloatView("FLOAT_WAIT") != null) {
            EasyFloat.showAppFloat("FLOAT_WAIT");
        } else {
            EasyFloat.with(HomePageActivity.this)
                    .setLayout(R.layout.popup_flash_meet_wait, view -> {
                        TextView btn_allow = view.findViewById(R.id.btn_allow);
                        TextView tv_title = view.findViewById(io.rong.imkit.R.id.tv_title);
                        TextView tv_tips = view.findViewById(R.id.tv_tips);
                        TextView tv_count = view.findViewById(R.id.tv_count);
                        TextView tv_cancel = view.findViewById(com.jalritec.commonbase.R.id.tv_cancel);
                        ImageView iv_center = view.findViewById(R.id.iv_center);
                        // An expiry already in the past shows the sorry state straight away, with
                        // a retry button that requests a new flash.
                        if (!TextUtils.isEmpty(MmkvUtils.getString("flash_time_expires")) &&
                                CountDownUtils.isTimeout(TimeUtils.millis2String(Long.parseLong(MmkvUtils.getString("flash_time_expires"))
                                        , new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))) {
                            tv_title.setText(StringUtils.getString(R.string.flash_popup_wait_so_sorry));
                            tv_tips.setText(StringUtils.getString(R.string.flash_popup_wait_other_busy));
                            iv_center.setImageResource(R.mipmap.discover_img_d5_popup_noresult);
                            btn_allow.setText(StringUtils.getString(R.string.flash_popup_wait_try_again));
                            btn_allow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    flashPresenter.requestGetFlash();
                                }
                            });
                        } else {
                            // The button minimises the wait window into the flash bubble.
                            btn_allow.setOnClickListener(v -> initFlashFloat());
                            // The countdown runs for the time left until expiry, so an expiry
                            // 30000 ms away counts down from 30 seconds in 1000 ms steps.
                            timeCountDownUtil = new TimeCountDownUtil(
                                    TimeUtils.getTimeSpan(TimeUtils.millis2String(Long.parseLong(MmkvUtils.getString("flash_time_expires"))
                                       , new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),TimeUtils.getNowString(),TimeConstants.MSEC)
                                    , 1000, new TimeCountDownUtil.TimeCountDownInter() {
                                @Override
                                public void onTick(long step) {
                                    tv_count.setText(String.valueOf(step));
                                }

                                @Override
                                public void onFinish() {
                                    tv_title.setText(StringUtils.getString(R.string.flash_popup_wait_so_sorry));
                                    tv_tips.setText(StringUtils.getString(R.string.flash_popup_wait_other_busy));
                                    iv_center.setImageResource(R.mipmap.discover_img_d5_popup_noresult);
                                    btn_allow.setText(StringUtils.getString(R.string.flash_popup_wait_try_again));
                                    // The flag makes the coming leave reply keep this window.
                                    // Retry then posts reset_flash, which rebuilds the wait flow.
                                    MmkvUtils.put("is_dismiss_flash", "1");
                                    EventBus.getDefault().post("leave_flash");
                                    btn_allow.setOnClickListener(v -> EventBus.getDefault().post("reset_flash"));
                                }
                            });
                        }
                        // Cancel clears the expiry and posts leave_flash; with no dismiss flag
                        // set, the leave reply tears everything down.
                        tv_cancel.setOnClickListener(v -> {
                            MmkvUtils.put("flash_time_expires", "");
                            EventBus.getDefault().post("leave_flash");
                        });
                    }).setAppFloatAnimator(null)
                    .setMatchParent(true, true)
                    .setTag("FLOAT_WAIT")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .show();
        }
    }

    @Override
    public void getFlashSuccess(MessageBean messageBean) {
        hideLoading();
        MmkvUtils.put("flash_time_expires", messageBean.getData().getExpiresAt());
        resetFlash();
    }

    @Override
    public void getFlashError(Object o) {
        hideLoading();
        L.showErrorToast(o);
    }

    @Override
    public void getUserRegistrationStatusSuccess(UserRegistrationStatus userRegistrationStatus) {
        if (userRegistrationStatus.getCode() == 0) {
            if (userRegistrationStatus.getData().getRegistrationPopup() == 1) {
                RegistrationPopUtil.showRegistrationPop(HomePageActivity.this, 4);
            } else if (userRegistrationStatus.getData().getRegistrationPopup() == 2) {
                presenter.requestGetMatchedFriends();
            }

        } else {
            CustomToast.showToast(userRegistrationStatus.getMessage(), false);
        }
    }

    @Override
    public void getMatchedFriendsSuccess(MatchedFriendsBean matchedFriendsBean) {
        // The popup appears only when matched-friend data is present.
        if (matchedFriendsBean.getData() != null) {
            if (luckyDrawIconPopup == null) {
                luckyDrawIconPopup = new LuckyDrawIconPopup(this);
            }
            luckyDrawIconPopup.setIcon(matchedFriendsBean.getData());
            luckyDrawIconPopup.showPopupWindow();
        }
    }

    @Override
    public void getMatchedFriendsError(Object o) {
        L.showErrorToast(o);
    }

    /**
     * Swaps the wait window for a small flash bubble 320 px in from the right and bottom; tapping
     * the bubble swaps back. When the bubble already exists, only the swap happens.
     */
    private void initFlashFloat() {
        if (EasyFloat.getAppFloatView("FLOAT_FLASH") == null) {
            EasyFloat.hideAppFloat("FLOAT_WAIT");
            EasyFloat.with(HomePageActivity.this)
                    .setLayout(R.layout.view_flash_float, view -> {
                        LottieAnimationView lottieLike = view.findViewById(R.id.iv_flash);
                        lottieLike.setOnClickListener(v -> {
                            EasyFloat.showAppFloat("FLOAT_WAIT");
                            EasyFloat.hideAppFloat("FLOAT_FLASH");
                        });
                    })
                    .setTag("FLOAT_FLASH")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setLocation(ScreenUtils.getAppScreenWidth() - 320, ScreenUtils.getAppScreenHeight() - 320)
                    .setAnimator(new OnFloatAnimator() {
                        @Override
                        public Animator enterAnim(View view, ViewGroup root, SidePattern sidePattern) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                            alphaAnimation.setDuration(1000);
                            alphaAnimation.setRepeatCount(1);
                            alphaAnimation.setRepeatMode(Animation.REVERSE);
                            return null;
                        }

                        @Override
                        public Animator exitAnim(View view, ViewGroup root, SidePattern sidePattern) {
                            return null;
                        }
                    })
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .show();
        } else {
            EasyFloat.hideAppFloat("FLOAT_WAIT");
            EasyFloat.showAppFloat("FLOAT_FLASH");
        }
    }

    public void initPush() {
    }

    /**
     * Parallel to PRIVACY_USER_BG: both hold nine entries, and the same index picks the animal and
     * its background colour.
     */
    private final int[] PRIVACY_USER_ICON = new int[]{
            R.mipmap.img_animal_1,
            R.mipmap.img_animal_3,
            R.mipmap.img_animal_4,
            R.mipmap.img_animal_5,
            R.mipmap.img_animal_6,
            R.mipmap.img_animal_7,
            R.mipmap.img_animal_8,
            R.mipmap.img_animal_9,
            R.mipmap.img_animal_10
    };
    private final int[] PRIVACY_USER_BG = new int[]{
            R.color.res_color_E7808A,
            R.color.res_color_AAACB1,
            R.color.res_color_9B899F,
            R.color.res_color_F39E38,
            R.color.res_color_AAACB1,
            R.color.res_color_9B899F,
            R.color.res_color_419390,
            R.color.res_color_F39E38,
            R.color.res_color_419390
    };

    @Override
    public void getRemindSuccess(EventRemindBean remindBean) {
        if (remindBean.getData() != null) {
            if (eventRemindPopup == null){
                eventRemindPopup = new EventRemindPopup(this);
            }
            eventRemindPopup.setText(remindBean.getData().getEvent().getTitle(),
                    remindBean.getData().getEvent().getStartTime(),
                    remindBean.getData().getEvent().getEventImages().get(0),
                    remindBean.getData().getRemainingDays().toString()
            );
            eventRemindPopup.setBtnConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivity.this.startActivity(new Intent(HomePageActivity.this, EventDetailActivity.class)
                            .putExtra("eventId", remindBean.getData().getEvent().getId())
                    );
                    eventRemindPopup.dismiss();
                }
            });
            eventRemindPopup.showPopupWindow();
        }
    }

//MQTT


    private void initMqtt() {
        if (ownMqttClient != null) {
            // Kept from an earlier resume; it is only connected again if it is not connected.
            if (!ownMqttClient.isConnected()) {
                try {
                    ownMqttClient.connect(MqttOption.getOptions());
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        MqttCallbackExtended mqttCallbackExtended = new MqttCallbackExtended() {
            // Called after every completed connection, reconnects included. It subscribes at QoS 0
            // to the user's down topic, e.g. user 42 gives app/42/down, and asks the server for a
            // pending boost popup.
            @Override
            public void connectComplete(boolean b, String s) {
                String topic = "app/" + MmkvUtils.getString(CommonContent.USER_ID) + "/down";
                try {
                    mqttAndroidClient.subscribe(topic, 0);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
                MqttBaseBean mqttBaseBean = new MqttBaseBean(CommonContent.QUERY_BOOST_POPUP, new MqttBaseBean.DataDTO("", "", MmkvUtils.getString(CommonContent.USER_ID), ""));
                publishMessage(mqttBaseBean);
            }

            @Override
            public void connectionLost(Throwable throwable) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // Each payload is parsed as a JSON MqttBaseBean. Blacklist notices go on to
                // EventBus, boost replies open a popup with the sender's avatar, and other types
                // are ignored.
                String resetMsg = new String(message.getPayload());
                MqttBaseBean mqttBaseBean = new Gson().fromJson(resetMsg, MqttBaseBean.class);
                switch (mqttBaseBean.getType()) {
                    case "friends_blacklisted":
                        EventBus.getDefault().post(mqttBaseBean);
                        break;
                    case "resp_boost_popup":
                        BoostMessagePopup boostMessagePopup = new BoostMessagePopup(HomePageActivity.this);
                        if (boostMessagePopup.getIvHead() != null) {
                            GlideUtil.setHeadImage(getContext(), mqttBaseBean.getData().getAvatar(), boostMessagePopup.getIvHead(), R.mipmap.profile_bg_default);
                        }
                        // Confirming tells the server the boost popup was read, quoting the friend
                        // id, and opens the pending-friends screen.
                        boostMessagePopup.setTvConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boostMessagePopup.dismiss();
                                publishMessage(new MqttBaseBean(CommonContent.READ_BOOST_POPUP, new MqttBaseBean.DataDTO("", "", "", mqttBaseBean.getData().getFriendId())));
                                HomePageActivity.this.startActivity(new Intent(HomePageActivity.this, FriendsPendingActivity.class));
                            }
                        });
                        if (!boostMessagePopup.isShowing()) {
                            boostMessagePopup.showPopupWindow();
                        }
                        break;
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            }

        };
        mqttAndroidClient = new MqttAndroidClient(this, "tcp://mqtt.broker.example:1883", MmkvUtils.getString(CommonContent.USER_ID));
        ownMqttClient = mqttAndroidClient;
        //给MQTT客户端添加回调接口
        mqttAndroidClient.setCallback(mqttCallbackExtended);
        try {
            mqttAndroidClient.connect(MqttOption.getOptions());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects only if connected, then detaches the callback and unregisters the client's
     * resources. The static field is cleared only while it still holds this screen's client, so a
     * client from another instance is left alone.
     */
    private void releaseMqtt() {
        if (ownMqttClient != null) {
            try {
                if (ownMqttClient.isConnected()) {
                    ownMqttClient.disconnect();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
            ownMqttClient.setCallback(null);
            ownMqttClient.unregisterResources();
            if (mqttAndroidClient == ownMqttClient) {
                mqttAndroidClient = null;
            }
            ownMqttClient = null;
        }
    }

    /**
     * Serialises the bean to JSON and publishes it to the user's up topic, e.g. app/42/up. It
     * needs the static client set by initMqtt and not yet cleared by releaseMqtt.
     */
    public static void publishMessage(MqttBaseBean mqttBaseBean) {
        MqttMessage message = new MqttMessage();
        message.setPayload(GsonUtils.toJson(mqttBaseBean).getBytes());
        try {
            mqttAndroidClient.publish("app/" + MmkvUtils.getString(CommonContent.USER_ID) + "/up", message);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private InviteCodeHomePopup inviteCodeHomePopup;

    @Override
    public void getHomeInviteCodeSuccess(HomeInviteCodeBean homeInviteCodeBean) {
        if (homeInviteCodeBean.getData() != null) {
            if (inviteCodeHomePopup == null) {
                inviteCodeHomePopup = new InviteCodeHomePopup(this);
            }
            inviteCodeHomePopup.setCode(homeInviteCodeBean.getData().getCode().trim());
            inviteCodeHomePopup.setBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.copyText(getString(R.string.invite_code_message) + homeInviteCodeBean.getData().getCode());
                    inviteCodeHomePopup.dismiss();
                    CustomToast.showToastWithLottie(getString(R.string.invite_code_popp_copied), "copied.json");
                }
            });
            inviteCodeHomePopup.showPopupWindow();

        }
    }

    @Override
    public void postSignSuccess(Object o) {
        CustomToast.showToast(getString(R.string.check_success), Integer.valueOf(R.mipmap.toast_icon_crayons));
        authorizePresenter.requestGetUserInfo();
    }

    @Override
    public void getMyInviteCodeSuccess(MyInviteCodeBean myInviteCodeBean) {
        if (myInviteCodeBean.getData() != null) {
            MmkvUtils.put(CommonContent.INVITE_URL, myInviteCodeBean.getData().getInviteUrl());
        }
    }

    @Override
    public void getFeatureConfigSuccess(FeatureConfigs featureConfigs) {

        MmkvUtils.put(CommonContent.ADVANCED_FILTER_PRICE, featureConfigs.getData().getAdvancedFilter().getPrice());
        MmkvUtils.put(CommonContent.ADVANCED_FILTER_DAY, featureConfigs.getData().getAdvancedFilter().getDays());
        MmkvUtils.put(CommonContent.PEBBLE_PRICE, featureConfigs.getData().getPebble().getPrice());
        MmkvUtils.put(CommonContent.HIDDEN_PRICE, featureConfigs.getData().getHidden().getPrice());
        MmkvUtils.put(CommonContent.BOOST_PRICE, featureConfigs.getData().getBoost().getBoostPrice());
        MmkvUtils.put(CommonContent.SUPER_BOOST_PRICE, featureConfigs.getData().getBoost().getSuperBoostPrice());
        MmkvUtils.put(CommonContent.HIDDEN_ONLINE_PRICE, featureConfigs.getData().getHiddenOnline().getPrice());
        MmkvUtils.put(CommonContent.DAILY_9_FREE_QUOTA_PRICE, featureConfigs.getData().getDaily9().getFreeQuota());
        MmkvUtils.put(CommonContent.DAILY_9_FREE_QUOTA_SHUFFLE, featureConfigs.getData().getDaily9().getShuffleQuota());
        MmkvUtils.put(CommonContent.DAILY_9_FREE_QUOTA_INVITE, featureConfigs.getData().getDaily9().getInviteQuota());
        MmkvUtils.put(CommonContent.DAILY_9_SHUFFLE_PRICE, featureConfigs.getData().getDaily9().getShufflePrice());
        MmkvUtils.put(CommonContent.DAILY_9_INVITE_PRICE, featureConfigs.getData().getDaily9().getInvitePrice());
        MmkvUtils.put(CommonContent.DIRECT_MESSAGE_PRICE, featureConfigs.getData().getDirectMessageBean().getPrice());
        MmkvUtils.put(CommonContent.PEBBLE_SEEN_PRICE, featureConfigs.getData().getPebble().getSeenPrice());
        MmkvUtils.put(CommonContent.PEBBLE_SEEN_QUOTA, featureConfigs.getData().getPebble().getSeenQuota());
        MmkvUtils.put(CommonContent.SIGNAL_HOURS, featureConfigs.getData().getSignal().getHours());
        MmkvUtils.put(CommonContent.SIGNAL_PRICE, featureConfigs.getData().getSignal().getPrice());
        MmkvUtils.put(CommonContent.SEEN_ME_PRICE, featureConfigs.getData().getSeenMe().getPrice());
        MmkvUtils.put(CommonContent.SEEN_ME_QUOTA, featureConfigs.getData().getSeenMe().getQuota());

        //领取邀请码价格
        MmkvUtils.put(CommonContent.ACCEPT_INVITE_PRICE, featureConfigs.getData().getAccetpInvite().getPrice());
        MmkvUtils.put(CommonContent.ACCEPT_INVITE_BASIC_QUOTA, featureConfigs.getData().getAccetpInvite().getBasicQuota());
        MmkvUtils.put(CommonContent.ACCEPT_INVITE_VIP_QUOTA, featureConfigs.getData().getAccetpInvite().getVipQuota());
    }

    @Override
    public void getFeatureConfigError(Object o) {
    }

    @Override
    public void setInviteCodeSuccess(InviteBean inviteBean) {
        if (inviteBean.getCode() == 0 && inviteBean.getMessage().equals("success")) {
            InviteSuccessPopup inviteSuccessPopup = new InviteSuccessPopup(HomePageActivity.this);
            inviteSuccessPopup.setOnBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteSuccessPopup.dismiss();
                }
            });
            inviteSuccessPopup.showPopupWindow();
        }

    }

    @Override
    public void setInviteCodeError(Object o) {
    }


    /**
     * Accepts GPS, network and offline fixes only. Any other location type stops the client
     * without storing a position, while a valid fix goes to updateLocation, which stores it and
     * stops the client.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double lat = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = location.getRadius();    //获取定位精度
            String coorType = location.getCoorType();
            //获取经纬度坐标类型
            int errorCode = location.getLocType();
            if (errorCode != BDLocation.TypeGpsLocation && errorCode != BDLocation.TypeNetWorkLocation
                    && errorCode != BDLocation.TypeOffLineLocation) {
                locationClient.stop();
                return;
            }
            updateLocation(lat, longitude);
        }
    }
}
