/*
 * Shows another user's profile. Loads it through four injected presenters and lets the viewer add,
 * accept, chat with, message or signal that user. initData shows a loading state and sends four
 * requests: the viewer's own account, the profile, a clear-new call and the user's pebble list.
 * Each presenter answers through one of the view callbacks here, which fill the bound views.
 * getFriendsInfoSuccess stores the profile in friendsInfoBeanNow, and most click handlers read it
 * afterwards, so they depend on that callback having run. String events on EventBus and delayed
 * UI-thread runnables update the add, sent and friend controls when actions finish elsewhere.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.kt.ChatActivity;
import com.jalritec.nine.activity.kt.PreviewImageActivity;
import com.jalritec.nine.activity.question.mbti.MbtiResultActivity;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.FriendsInfoBean;
import com.jalritec.nine.bean.FriendsSentBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.RequestErrorBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.pebble.PebbleUserListBean;
import com.jalritec.nine.bean.pebble.PebbleUserListData;
import com.jalritec.nine.bean.post.GetSignalBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.ICrayonContract;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.contract.IPebbleContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.CrayonPresenter;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.mvp.presenter.PebblePresenter;
import com.jalritec.nine.popup.AddFriendErrorPopup;
import com.jalritec.nine.popup.AddedFriendPopup;
import com.jalritec.nine.popup.PassablePopup;
import com.jalritec.nine.popup.SignalLockedPopup;
import com.jalritec.nine.popup.SignalPopup;
import com.jalritec.nine.popup.SupporterMemberPopup;
import com.jalritec.nine.popup.registration.RegistrationPopUtil;
import com.jalritec.nine.ui.pebble.MyPebbleActivity;
import com.jalritec.nine.ui.pup.BuyVIPActivity;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.HoroscopeUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.linwg.org.lib.LCardView;

public class FriendsUserInfoActivity extends BaseActivity implements IFriendsContract.IFriendsView, IPebbleContract.IPebbleView, AuthorizeContract.IAuthorizeView, ICrayonContract.ICrayonView {


    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.layout_parent)
    ConstraintLayout layout_parent;
    @InjectPresenter
    AuthorizePresenter authorizePresenter;
    @BindView(R.id.layout_scroll)
    ScrollView scrollView;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_horoscope)
    TextView tvHoroscope;
    /**
     * 这是label选择
     */
    private BaseQuickAdapter labelAdapter;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_user_bind)
    TextView tvUserBind;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_work)
    TextView tvWork;
    /**
     * 职位
     */
    @BindView(R.id.tv_work_pos)
    TextView tvWorkPos;
    @BindView(R.id.tv_home_town)
    TextView tvHomeTown;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Holds a copy of the viewed profile's name, gender, pictures, id and compass fields. It is
     * filled at the end of getFriendsInfoSuccess and handed to AddedFriendPopup when a request is
     * accepted or a friend is added directly. It stays null until the profile has loaded.
     */
    private FriendsSentBean.DataEntity.FriendsEntity popupFriendsEntity;
    @InjectPresenter
    CrayonPresenter crayonPresenter;
    @BindView(R.id.tv_mbti)
    TextView tvMbti;
    @BindView(R.id.layout_title)
    ConstraintLayout layoutTitle;
    @BindView(R.id.layout_most)
    LCardView layoutMost;
    @BindView(R.id.pebble_recycle)
    RecyclerView pebbleRecycle;
    @BindView(R.id.layout_user_photo_1)
    LCardView layoutUserPhoto1;
    @BindView(R.id.user_photo_1)
    ImageView userPhoto1;
    @BindView(R.id.layout_user_photo_2)
    LCardView layoutUserPhoto2;
    @BindView(R.id.user_photo_2)
    ImageView userPhoto2;
    @BindView(R.id.layout_user_photo_3)
    LCardView layoutUserPhoto3;
    @BindView(R.id.user_photo_3)
    ImageView userPhoto3;
    @BindView(R.id.layout_user_photo_4)
    LCardView layoutUserPhoto4;
    @BindView(R.id.user_photo_4)
    ImageView userPhoto4;
    @BindView(R.id.layout_user_photo_5)
    LCardView layoutUserPhoto5;
    @BindView(R.id.user_photo_5)
    ImageView userPhoto5;
    @BindView(R.id.layout_user_photo_6)
    LCardView layoutUserPhoto6;
    @BindView(R.id.user_photo_6)
    ImageView userPhoto6;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_terrible)
    TextView tvTerrible;
    @BindView(R.id.layout_terrible)
    LCardView layoutTerrible;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_appreciation)
    TextView tvAppreciation;

    @BindView(R.id.tv_title_terrible)
    TextView tvTitleTerrible;
    @BindView(R.id.recycle_label)
    RecyclerView recycleLabel;
    @BindView(R.id.iv_looking_for)
    ImageView ivLookingFor;

    @BindView(R.id.tv_looking_for)
    TextView tvLookingFor;

    @BindView(R.id.tv_mbti_cn)
    TextView tvMbtiCn;

    @BindView(R.id.tv_mbti_en)
    TextView tvMbtiEn;

    @BindView(R.id.iv_mbti)
    ImageView ivMbti;


    /**
     * Created on the first add error with code 1029 or 1030 and reused for later ones.
     */
    private AddFriendErrorPopup addFriendErrorPopup;
    private FlexboxLayoutManager manager;

    /**
     * Backing list of pebbleAdapter. getPebbleListSuccess refills this same instance, so the
     * adapter sees new rows without being rebuilt.
     */
    private List<PebbleUserListData> pebbleList;
    private BaseQuickAdapter pebbleAdapter;

    private boolean isAccept = false;
    /**
     * Read once from the is_from_pebble extra in initViews. It chooses the add icon and decides
     * whether iv_add goes through the crayon presenter or the friends presenter.
     */
    private boolean isFromPebble = false; //是否来自pebble
    /**
     * Starts true, so a signal tap made before getUserInfoSuccess arrives takes the SignalPopup
     * path in signalClick. It is set from the viewer's own gender, not the profile's.
     */
    private boolean isMan = true;  //用户性别
    /**
     * Set from the viewer's own account in getUserInfoSuccess. Inside the locked-signal popup it
     * decides between the VIP purchase path and the active-signal screen.
     */
    private boolean isVip = false;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieAnimationView;



    /**
     * Dispatches all twelve bound click ids from one switch. The mbti, accept, daily9 add, delete
     * and chat branches build their intents or requests from friendsInfoBeanNow, so those taps
     * depend on the profile having loaded.
     */
    @OnClick({R.id.layout_mbti, R.id.layout_back, R.id.iv_cancel, R.id.iv_add, R.id.iv_accept, R.id.tv_accept, R.id.layout_delete, R.id.iv_chat, R.id.iv_signal, R.id.iv_talk, R.id.layout_my_pebble,R.id.iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_vip:

                // Checks the viewer's own stored membership level, not the viewed profile's. Any
                // level other than Supporter makes this tap do nothing. The popup is created on
                // first use and reused afterwards.
                if (MmkvUtils.getString(CommonContent.MEMBER_LEAVEL).equals("Supporter")){
                    if (supporterMemberPopup == null)
                        supporterMemberPopup = new SupporterMemberPopup(this);
                    supporterMemberPopup.showPopupWindow();
                }
                break;
            case R.id.layout_mbti:
                // Opens the result page in the mode flagged by IS_FORM_INFO, passing the viewed
                // user's MBTI type rather than the viewer's.
                Intent i = new Intent(this, MbtiResultActivity.class);
                i.putExtra(CommonContent.IS_FORM_INFO, true);
                i.putExtra("mbti", friendsInfoBeanNow.getData().getMBTI());
                startActivity(i);
                break;
            case R.id.layout_back:
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_accept:
            case R.id.tv_accept:
                // The second argument is sent empty. The answer arrives in
                // postAcceptFriendsSuccess.
                friendsPresenter.requestAcceptFriends(friendsInfoBeanNow.getData().getId(), "");
                break;
            case R.id.iv_add:
                // Pebble visitors go through the crayon presenter, whose answer lands in
                // postAddFriendSuccessC. Everyone else goes through the friends presenter with the
                // source daily9, whose answer lands in postAddFriendSuccess.
                if (isFromPebble) {
                    // A viewer whose own stored registration status is unverified, unverified-plus
                    // or rejected gets the registration popup, and no request is sent.
                    if (MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_UNVERIFIED) || MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.UN_VERIFIED_PLUS) || MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_REJECTED)) {
                        RegistrationPopUtil.showRegistrationPop(this, 6);
                    } else {
                        // The loading state stays up until postAddFriendSuccessC hides it.
                        showLoading();

                        crayonPresenter.requestPostAddFriends(userId, "pebble", false);
                    }

                } else {
                    // The animation view plays for 500 ms before the request leaves. The request
                    // is sent from the delayed runnable on the UI thread, which hides the
                    // animation first.
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lottieAnimationView.setVisibility(View.GONE);
                            friendsPresenter.requestPostAddFriends(friendsInfoBeanNow.getData().getId(), "daily9");
                        }
                    }, 500);
                    // The analytics event is logged at tap time, before the result is known. The
                    // name depends only on the from_discover extra; postAddFriendSuccessC and
                    // pebbleAdd log the same pair of names.
                    if (getIntent().getBooleanExtra("from_discover", false)) {
                        BuriedPointUtils.buriedPoint("profile_add");
                    } else {
                        BuriedPointUtils.buriedPoint("Pebble_add1");
                    }

                }

                break;
            case R.id.layout_delete:
                // The first album picture is passed as the icon, so this branch expects the
                // profile to have at least one picture.
                Intent intent = new Intent(this, DeleteFriendsActivity.class);
                intent.putExtra("USERNAME", friendsInfoBeanNow.getData().getNickName());
                intent.putExtra(CommonContent.USER_ID, friendsInfoBeanNow.getData().getId());
                intent.putExtra(CommonContent.USER_ICON, friendsInfoBeanNow.getData().getAlbumPictures().get(0));
                startActivity(intent);
                break;
            case R.id.iv_chat:
                // Passes the profile id under three keys, plus the nickname, first picture and
                // compass data. A null compass expiry is sent as "0".
                Intent intent1 = new Intent(this, ChatActivity.class);
                intent1.putExtra("TARGET_ID", friendsInfoBeanNow.getData().getId());
                intent1.putExtra("TARGET_APP_KEY", "YOUR_APP_KEY");
                intent1.putExtra("DATA", friendsInfoBeanNow.getData().getId());
                intent1.putExtra("DATA_TWO", friendsInfoBeanNow.getData().getNickName());
                intent1.putExtra(CommonContent.USER_ICON, friendsInfoBeanNow.getData().getAlbumPictures().get(0));
                intent1.putExtra("compass", friendsInfoBeanNow.getData().isCompass());
                intent1.putExtra("emotionalCompassExpiry", friendsInfoBeanNow.getData().getEmotionalCompassExpiry() == null ? "0" : friendsInfoBeanNow.getData().getEmotionalCompassExpiry());
                intent1.putExtra("emotionalCompass", friendsInfoBeanNow.getData().getEmotionalCompass());
                // Saves the first picture in MMKV under RECEIVE_ICON, but only when the picture
                // list is not null.
                if (friendsInfoBeanNow.getData().getAlbumPictures() != null) {
                    MmkvUtils.put("RECEIVE_ICON", friendsInfoBeanNow.getData().getAlbumPictures().get(0));
                }
                intent1.putExtra(CommonContent.USER_ID, friendsInfoBeanNow.getData().getId());
                startActivity(intent1);
                break;
            case R.id.iv_talk:
                // Marks this tap so getUserInfoSuccess knows to open the message flow. That
                // callback also fires from initData and onResume, and it clears the flag after
                // handling the tap.
                isClickTalk = true;
                authorizePresenter.requestGetUserInfo();

                break;
            case R.id.iv_signal:

                signalClick();


                break;
            case R.id.layout_my_pebble:

                // Opens the pebble list of the viewed user, keyed by the id taken from the
                // launching intent.
                Intent intent2 = new Intent(this, MyPebbleActivity.class);
                intent2.putExtra(CommonContent.USER_ID, userId);
                startActivity(intent2);
                break;
        }
    }

    @BindView(R.id.layout_my_pebble)
    LCardView layoutMyPebble;
    @BindView(R.id.iv_request_sent)
    ImageView ivRequestSent;
    @BindView(R.id.tv_request_sent)
    TextView tvRequestSent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Id of the viewed user, read from the USER_ID extra in initData. The pebble, clear-new,
     * signal, talk and pebble-add requests use it, while the profile-based branches use the id
     * returned in friendsInfoBeanNow.
     */
    private String userId;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.layout_verified)
    LinearLayout layoutVerified;
    @BindView(R.id.iv_verified)
    ImageView ivVerified;
    @BindView(R.id.tv_verified_1)
    TextView tvVerified;
    @InjectPresenter
    FriendsPresenter friendsPresenter;
    @InjectPresenter
    PebblePresenter pebblePresenter;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.iv_signal)
    ImageView iv_signal;
    private GetSignalBean signalBean;
    /**
     * Replaced by a new popup on every getSignalSuccess. If an older one is still showing, it is
     * dismissed first.
     */
    private SignalLockedPopup signalLockedPopup;
    /**
     * Null until getFriendsInfoSuccess stores the loaded profile. Click handlers, the signal popup
     * and the crayon add callback read from it.
     */
    private FriendsInfoBean friendsInfoBeanNow;
    @BindView(R.id.iv_title_member)
    ImageView ivTitleMember;
    private SupporterMemberPopup supporterMemberPopup;
    @BindView(R.id.lottie_member)
    LottieAnimationView lottieMember;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friends_user_info);
    }

    /**
     * Opacity of the title items, from 0 to 1, recomputed on every scroll change.
     */
    double alpha = 0;

    /**
     * Index in viewList of the photo enlarged last. The value -2 matches no index, so the first
     * photo to reach the centre band always triggers the animations.
     */
    int oldPos = -2;
    /**
     * Animation objects created on first use by zoomIn and zoomOut, then reused for every photo.
     */
    private ScaleAnimation animationZoomIn;
    private ScaleAnimation animationZoomOut;
    /**
     * Photo views in album order, rebuilt in getFriendsInfoSuccess. changeViewAnim walks this list
     * on every scroll step.
     */
    private List<ImageView> viewList = new ArrayList<>();

    @Override
    protected void initViews() {
        RegisterEventBus();
        // 标题栏随滚动距离渐显
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, x, y, oldX, oldY) -> {
            // Linear fade over the first 500 px of scroll. For example, y = 250 gives an alpha of
            // 0.5, y = 600 is clamped to 1, and zero or negative values give 0.
            if (y <= 0) {
                alpha = 0;
            } else if (y >= 500) {
                alpha = 1;
            } else {
                alpha = (float) y / 500;
            }
            // The same alpha is applied to the title name, the verified badge and the member
            // badge, so all three fade in together.
            tvTitleName.setAlpha((float) alpha);
            ivTitleVerified.setAlpha((float) alpha);
            ivTitleMember.setAlpha((float) alpha);
            // Each scroll step also re-checks which photo sits near the vertical centre of the
            // screen.
            changeViewAnim();
        });

        // The pebble row is built before any data arrives, so getPebbleListSuccess only has to
        // refill pebbleList.
        initTopRec();
        List<View> list = new ArrayList<>();
        list.clear();
        list.add(layoutUserPhoto1);
        list.add(layoutUserPhoto2);
        list.add(layoutUserPhoto3);
        list.add(layoutUserPhoto4);
        list.add(layoutUserPhoto5);
        list.add(layoutUserPhoto6);
        // Each card opens the preview with the album picture at its own index, captured in finalA.
        // A tap therefore assumes the profile's album has a picture at that index.
        for (int a = 0; a < list.size(); a++) {
            final int finalA = a;
            list.get(a).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FriendsUserInfoActivity.this, PreviewImageActivity.class);
                    intent.putExtra("DATA", friendsInfoBeanNow.getData().getAlbumPictures().get(finalA));
                    startActivity(intent);
                }
            });
        }

        // Pebble visitors see the sent-style icon on the add button; everyone else sees the plain
        // add icon.
        isFromPebble = getIntent().getBooleanExtra("is_from_pebble", false);
        if (isFromPebble) {
            ivAdd.setImageResource(R.mipmap.fab_icon_sent_new);
        } else {
            ivAdd.setImageResource(R.mipmap.new_ad);
        }

    }

    /**
     * 放大位于屏幕中部的照片 其余照片还原
     */
    private void changeViewAnim() {
        // Buffer reused for getLocationOnScreen. Index 1 holds the view's top edge in screen
        // pixels.
        int[] location = new int[2];
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).getLocationOnScreen(location);
            // A photo counts as centred when its top lies strictly within 150 px of the top it
            // would have if it were centred vertically. For example, a screen height of 2000 and a
            // photo height of 400 give (2000 - 400) / 2 = 800, so tops from 651 to 949 qualify.
            if (location[1] > (ScreenUtils.getScreenHeight() - viewList.get(i).getHeight()) / 2 - 150 && location[1] < (ScreenUtils.getScreenHeight() - viewList.get(i).getHeight()) / 2 + 150) {
                // When the photo that is already enlarged is found, the method returns at once.
                // This keeps its animation from restarting on every scroll event, and the
                // remaining photos are not examined.
                if (i == oldPos)
                    return;
                // The centred photo grows to 1.05 through zoomOut, and every other photo in the
                // list returns to 1.0 through zoomIn.
                for (int a = 0; a < viewList.size(); a++) {
                    if (a == i) {
                        zoomOut(viewList.get(a));
                    } else {
                        zoomIn(viewList.get(a));
                    }
                    oldPos = i;
                }

            }
        }
    }



    /**
     * Shows loading, reads the target id, then sends four independent requests whose callbacks
     * fill the screen. Of these callbacks, only getFriendsInfoSuccess hides the loading state.
     */
    @Override
    protected void initData() throws Exception {
        showLoading();
        // userId must be set before the requests below, since they all take it.
        userId = getIntent().getStringExtra(CommonContent.USER_ID);
        authorizePresenter.requestGetUserInfo();
        friendsPresenter.requestGetFriendsInfo(userId);

        friendsPresenter.requestGetClearNew(userId);


        pebblePresenter.getPebbleList(userId);

    }

    /**
     * Reloads the pebble list each time the activity comes back from the stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pebblePresenter.getPebbleList(userId);
    }

    /**
     * Fetches the viewer's own account again on every resume, keeping isMan and isVip current.
     * Each result can show the registration popup again for a viewer who is not verified.
     */
    @Override
    protected void onResume() {
        super.onResume();
        authorizePresenter.requestGetUserInfo();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * For a male viewer, shows a SignalPopup whose button opens BuyVIPActivity and dismisses the
     * popup. Otherwise it requests this user's signal state, which is answered in
     * getSignalSuccess.
     */
    private void signalClick() {
        if (isMan) {
            SignalPopup signalPopup = new SignalPopup(this);
            signalPopup.setIsMan(isMan);
            signalPopup.setBtnAllowClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FriendsUserInfoActivity.this, BuyVIPActivity.class);
                    startActivity(intent);
                    signalPopup.dismiss();
                }
            });
            signalPopup.showPopupWindow();
        } else {
            authorizePresenter.getSignal(userId);
        }
    }

    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.layout_delete)
    LCardView layoutDelete;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.passport_lottie)
    LottieAnimationView passportLottie;
    private boolean isClickTalk = false;
    @BindView(R.id.iv_title_verified)
    ImageView ivTitleVerified;
    @BindView(R.id.iv_title_name)
    TextView tvTitleName;
    @BindView(R.id.layout_self)
    LCardView layoutSelf;

    /**
     * Fills the MBTI card from a four-letter code and the expectation card from one of three keys.
     * The raw code is always written to tvMbti. An empty code leaves the image and both
     * description texts unchanged, while an unknown non-empty code shows the default image with
     * blank texts.
     */
    private void setMbtiAndLookingFor(String mbti, String lookingFor) {
        tvMbti.setText(mbti);
        if (!TextUtils.isEmpty(mbti)) {
            switch (mbti) {
                case "ENTJ":
                    ivMbti.setImageResource(R.mipmap.img_entj);
                    tvMbtiCn.setText(getString(R.string.entj_cn));
                    tvMbtiEn.setText(getString(R.string.entj_en));
                    break;
                case "INTP":
                    ivMbti.setImageResource(R.mipmap.img_intp);

                    tvMbtiCn.setText(getString(R.string.intp_cn));
                    tvMbtiEn.setText(getString(R.string.intp_en));
                    break;
                case "INTJ":
                    ivMbti.setImageResource(R.mipmap.img_intj);
                    tvMbtiCn.setText(getString(R.string.intj_cn));
                    tvMbtiEn.setText(getString(R.string.intj_en));
                    break;
                case "ENTP":
                    ivMbti.setImageResource(R.mipmap.img_entp);
                    tvMbtiCn.setText(getString(R.string.entp_cn));
                    tvMbtiEn.setText(getString(R.string.entp_en));
                    break;
                case "INFJ":
                    ivMbti.setImageResource(R.mipmap.img_infj);
                    tvMbtiCn.setText(getString(R.string.infj_cn));
                    tvMbtiEn.setText(getString(R.string.infj_en));
                    break;
                case "INFP":
                    ivMbti.setImageResource(R.mipmap.img_infp);
                    tvMbtiCn.setText(getString(R.string.infp_cn));
                    tvMbtiEn.setText(getString(R.string.infp_en));
                    break;
                case "ENFJ":
                    ivMbti.setImageResource(R.mipmap.img_enfj);
                    tvMbtiCn.setText(getString(R.string.enfj_cn));
                    tvMbtiEn.setText(getString(R.string.enfj_en));
                    break;
                case "ENFP":
                    ivMbti.setImageResource(R.mipmap.img_enfp);
                    tvMbtiCn.setText(getString(R.string.enfp_cn));
                    tvMbtiEn.setText(getString(R.string.enfp_en));
                    break;
                case "ISTJ":
                    ivMbti.setImageResource(R.mipmap.img_istj);
                    tvMbtiCn.setText(getString(R.string.istj_cn));
                    tvMbtiEn.setText(getString(R.string.istj_en));
                    break;
                case "ISFJ":
                    ivMbti.setImageResource(R.mipmap.img_isfj);
                    tvMbtiCn.setText(getString(R.string.isfj_cn));
                    tvMbtiEn.setText(getString(R.string.isfj_en));
                    break;
                case "ESFJ":
                    ivMbti.setImageResource(R.mipmap.img_esfj);
                    tvMbtiCn.setText(getString(R.string.esfj_cn));
                    tvMbtiEn.setText(getString(R.string.esfj_en));
                    break;
                case "ISTP":
                    ivMbti.setImageResource(R.mipmap.img_istp);
                    tvMbtiCn.setText(getString(R.string.istp_cn));
                    tvMbtiEn.setText(getString(R.string.istp_en));
                    break;
                case "ISFP":
                    ivMbti.setImageResource(R.mipmap.img_isfp);
                    tvMbtiCn.setText(getString(R.string.isfp_cn));
                    tvMbtiEn.setText(getString(R.string.isfp_en));
                    break;
                case "ESTP":
                    ivMbti.setImageResource(R.mipmap.img_estp);
                    tvMbtiCn.setText(getString(R.string.estp_cn));
                    tvMbtiEn.setText(getString(R.string.estp_en));
                    break;
                case "ESTJ":
                    ivMbti.setImageResource(R.mipmap.img_estj);
                    tvMbtiCn.setText(getString(R.string.estj_cn));
                    tvMbtiEn.setText(getString(R.string.estj_en));
                    break;
                case "ESFP":
                    ivMbti.setImageResource(R.mipmap.img_esfp);
                    tvMbtiCn.setText(getString(R.string.esfp_cn));
                    tvMbtiEn.setText(getString(R.string.esfp_en));
                    break;
                default:
                    ivMbti.setImageResource(R.mipmap.profile_bg_default);
                    tvMbtiCn.setText("");
                    tvMbtiEn.setText("");
                    break;

            }
        }

        // lookingFor must not be null, because a switch on a null String throws
        // NullPointerException; getFriendsInfoSuccess substitutes any for a null expectation. A
        // value other than friends, any or relationship leaves the card as it was.
        switch (lookingFor) {
            case "friends":
                ivLookingFor.setImageResource(R.mipmap.question_img_friend_default);
                tvLookingFor.setText(R.string.question_with_look_for_tv_1);
                break;
            case "any":
                ivLookingFor.setImageResource(R.mipmap.question_img_both_default);
                tvLookingFor.setText(R.string.question_with_look_for_tv_2);
                break;
            case "relationship":
                ivLookingFor.setImageResource(R.mipmap.question_img_relationship_default);
                tvLookingFor.setText(R.string.question_with_look_for_tv_3);
                break;
        }
    }

    /**
     * 用户信息
     *
     * @param friendsInfoCb
     */
    @Override
    public void getFriendsInfoSuccess(FriendsInfoBean friendsInfoCb) {

        // The profile is stored before anything else so that click handlers and later callbacks
        // can read it. After this, the method only writes to views and to popupFriendsEntity.
        friendsInfoBeanNow = friendsInfoCb;
        setMbtiAndLookingFor(friendsInfoCb.getData().getMBTI(), friendsInfoCb.getData().getExpect() == null ? "any" : friendsInfoCb.getData().getExpect());
        initMemberData(friendsInfoCb.getData().getVipLevel());
        // btnType picks between the add button and the accept pair; any other value leaves all
        // three views as they were. The self and friend checks further down can hide ivAdd again,
        // so the order of these blocks matters.
        if(friendsInfoCb.getData().getMeta().getBtnType().equals("add")){
            ivAdd.setVisibility(View.VISIBLE);
            ivAccept.setVisibility(View.GONE);
            tvAccept.setVisibility(View.GONE);
        }else if(friendsInfoCb.getData().getMeta().getBtnType().equals("agree")){
            ivAdd.setVisibility(View.GONE);
            ivAccept.setVisibility(View.VISIBLE);
            tvAccept.setVisibility(View.VISIBLE);
        }

        // Sets one of three badges. Fully verified shows the teal verified icon in the body and in
        // the title. Rejected, blacklisted or re-verifying shows a red rejected label. Every other
        // status shows a grey unverified label. The title badge is visible only in the first case.
        if (friendsInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_FULLY_VERIFIED)) {
            ivTitleVerified.setImageResource(R.mipmap.profile_icon_verified);
            ivVerified.setImageResource(R.mipmap.profile_icon_verified);
            tvVerified.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            tvVerified.setText(R.string.friend_user_info_verified);
            layoutVerified.setVisibility(View.VISIBLE);
            ivTitleVerified.setVisibility(View.VISIBLE);
        } else if (friendsInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_REJECTED) || friendsInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_BLACKLISTED)||friendsInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_RE_VERIFYING)) {
            ivVerified.setImageResource(R.mipmap.profile_icon_no_verified);
            tvVerified.setText(getString(R.string.friend_user_info_rejected));
            tvVerified.setTextColor(getResources().getColor(R.color.res_color_FE4B33));
            layoutVerified.setVisibility(View.VISIBLE);
            ivTitleVerified.setVisibility(View.GONE);
        } else {
            ivVerified.setImageResource(R.mipmap.profile_icon_verified_default);
            tvVerified.setText(R.string.friend_user_info_unverified);
            tvVerified.setTextColor(getResources().getColor(R.color.res_color_CCCCCC));
            layoutVerified.setVisibility(View.VISIBLE);
            ivTitleVerified.setVisibility(View.GONE);
        }


        // The online dot and its label follow the online flag in the profile's meta data.
        if (friendsInfoCb.getData().getMeta().isOnline()) {
            ivOnline.setVisibility(View.VISIBLE);
            tvOnline.setVisibility(View.VISIBLE);
        } else {
            ivOnline.setVisibility(View.GONE);
            tvOnline.setVisibility(View.GONE);
        }

        // The skills list is rebuilt with a fresh adapter on every profile load.
        initLableRec(friendsInfoCb);
        // Any gender value other than male, including an empty one, gets the female icon.
        if (friendsInfoCb.getData().getGender().equals("male")) {
            ivSex.setImageResource(R.mipmap.profile_icon_gender_male);
        } else {
            ivSex.setImageResource(R.mipmap.profile_icon_gender_female);
        }
        ivSex.setVisibility(View.VISIBLE);


        // Friends get the chat and signal buttons. Non-friends get the talk button and its
        // passport animation instead.
        if (friendsInfoCb.getData().isIsFriend()) {
            ivChat.setVisibility(View.VISIBLE);
            iv_signal.setVisibility(View.VISIBLE);
            ivTalk.setVisibility(View.GONE);
            passportLottie.setVisibility(View.GONE);
        } else {
            ivChat.setVisibility(View.GONE);
            iv_signal.setVisibility(View.GONE);
            ivTalk.setVisibility(View.VISIBLE);
            passportLottie.setVisibility(View.VISIBLE);
        }

        // Viewing one's own profile, detected by matching the stored USER_ID, hides delete, add
        // and talk whatever the friend and button states set above.
        if (friendsInfoCb.getData().getId().equals(MmkvUtils.getString(CommonContent.USER_ID))) {
            layoutDelete.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            ivTalk.setVisibility(View.GONE);
        } else {
            if (friendsInfoCb.getData().isIsFriend()) {
                // The delete card stays hidden for a friendship with NINE_ID; every other friend
                // can be deleted from here.
                if(friendsInfoCb.getData().getId().equals(CommonContent.NINE_ID)){
                    layoutDelete.setVisibility(View.GONE);
                }else {
                    layoutDelete.setVisibility(View.VISIBLE);
                }
                ivAdd.setVisibility(View.GONE);
                ivTalk.setVisibility(View.GONE);
                passportLottie.setVisibility(View.GONE);

            } else {
                ivTalk.setVisibility(View.VISIBLE);
                passportLottie.setVisibility(View.VISIBLE);
                // A pending request replaces the add button with the request-sent icon and label.
                if (friendsInfoCb.getData().isRequested()) {
                    tvSend.setVisibility(View.GONE);
                    tvRequestSent.setVisibility(View.VISIBLE);
                    ivRequestSent.setVisibility(View.VISIBLE);
                    layoutDelete.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);

                } else {
                    tvSend.setVisibility(View.GONE);
                    tvRequestSent.setVisibility(View.GONE);
                    ivRequestSent.setVisibility(View.GONE);
                    layoutDelete.setVisibility(View.GONE);
                    // When the profile offers agree, the accept pair shown above stands in for the
                    // add button, so ivAdd stays hidden.
                    if(friendsInfoCb.getData().getMeta().getBtnType().equals("agree")){
                        ivAdd.setVisibility(View.GONE);
                    }else {
                        ivAdd.setVisibility(View.VISIBLE);
                    }
                }
                // If allowAdd is false, this overrides both branches above and hides every add,
                // sent and delete control, leaving only talk.
                if (!friendsInfoCb.getData().isAllowAdd()) {
                    tvSend.setVisibility(View.GONE);
                    tvRequestSent.setVisibility(View.GONE);
                    ivRequestSent.setVisibility(View.GONE);
                    layoutDelete.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);
                }
            }
        }
        userName.setText(friendsInfoCb.getData().getNickName());
        tvTitleName.setText(friendsInfoCb.getData().getNickName());
        // Age and star sign are skipped for an empty birthday or the literal YYYY-MM-DD
        // placeholder. Both values are derived from the same date string.
        if (!TextUtils.isEmpty(friendsInfoCb.getData().getAge()) && !friendsInfoCb.getData().getAge().equals("YYYY-MM-DD")) {
            tvAge.setText("" + BaseUtils.getAge(friendsInfoCb.getData().getAge()));
            tvHoroscope.setText(HoroscopeUtils.getHoroscopeUtils(friendsInfoCb.getData().getAge()));
        }
        tvHeight.setText(friendsInfoCb.getData().getHeight());

        // An empty location, or the fixed sentinel text compared here, falls back to the localized
        // default location string.
        if (!TextUtils.isEmpty(friendsInfoCb.getData().getLocation()) && !friendsInfoCb.getData().getLocation().equals("高德地图未能获取当前city")) {
            tvLocation.setText(friendsInfoCb.getData().getLocation());
        } else if (TextUtils.isEmpty(friendsInfoCb.getData().getLocation()) || friendsInfoCb.getData().getLocation().equals("高德地图未能获取当前city")) {
            tvLocation.setText(StringUtils.getString(R.string.friends_user_info_loaction));
        }
        tvSchool.setText(friendsInfoCb.getData().getSchool());


        // An empty work field is shown as the confidential string.
        if (TextUtils.isEmpty(friendsInfoCb.getData().getWork())) {
            tvWork.setText(getString(R.string.work_confidential));
        } else {
            tvWork.setText(friendsInfoCb.getData().getWork());

        }
        tvWorkPos.setText(friendsInfoCb.getData().getWorkPosition());
        tvHomeTown.setText(friendsInfoCb.getData().getHometown());

        // Each optional text card (grateful-for, terrible memory and self description) is hidden
        // when its text is null or empty, since TextUtils.isEmpty treats both the same.
        String most = friendsInfoCb.getData().getMostgratefulfor();
        if (TextUtils.isEmpty(most)) {
            layoutMost.setVisibility(View.GONE);
        } else {
            layoutMost.setVisibility(View.VISIBLE);
            tvAppreciation.setText(most);
        }

        String terrible = friendsInfoCb.getData().getTerribleMemory();
        if (TextUtils.isEmpty(terrible)) {
            layoutTerrible.setVisibility(View.GONE);
        } else {
            layoutTerrible.setVisibility(View.VISIBLE);
            tvTerrible.setText(terrible);
        }

        String self = friendsInfoCb.getData().getSelfDescription();
        if (TextUtils.isEmpty(self)) {
            layoutSelf.setVisibility(View.GONE);
        } else {
            layoutSelf.setVisibility(View.VISIBLE);
            tvSelf.setText(self);
        }


        // viewList is emptied first so that a repeated profile load does not keep stale photo
        // views in the scroll animation.
        if(viewList ==null){
            viewList = new ArrayList<>();
        }
        viewList.clear();

        // One case per album size from 1 to 6. Each case shows the first n cards, loads picture k
        // into image k through GlideUtil.setRoundImageCenter and appends the image to viewList.
        // For example, three pictures make cards 1 to 3 visible and leave viewList with three
        // entries.
        if (friendsInfoCb.getData().getAlbumPictures()!=null && friendsInfoCb.getData().getAlbumPictures().size()>0) {
            switch (friendsInfoCb.getData().getAlbumPictures().size()) {
                case 1:
                    userPhoto1.setVisibility(View.VISIBLE);
                    layoutUserPhoto1.setVisibility(View.VISIBLE);
                    // Only the single-picture case also tags its card with the picture URL. The
                    // image views are tagged "2" after the switch.
                    layoutUserPhoto1.setTag(friendsInfoCb.getData().getAlbumPictures().get(0));
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(0), userPhoto1, 15);
                    viewList.add(userPhoto1);
                    break;
                case 2:
                    userPhoto1.setVisibility(View.VISIBLE);
                    layoutUserPhoto1.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(0), userPhoto1, 15);
                    userPhoto2.setVisibility(View.VISIBLE);
                    layoutUserPhoto2.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(1), userPhoto2, 15);

                    viewList.add(userPhoto1);
                    viewList.add(userPhoto2);
                    break;
                case 3:
                    userPhoto1.setVisibility(View.VISIBLE);
                    layoutUserPhoto1.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(0), userPhoto1, 15);
                    userPhoto2.setVisibility(View.VISIBLE);
                    layoutUserPhoto2.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(1), userPhoto2, 15);
                    userPhoto3.setVisibility(View.VISIBLE);
                    layoutUserPhoto3.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(2), userPhoto3, 15);
                    viewList.add(userPhoto1);
                    viewList.add(userPhoto2);
                    viewList.add(userPhoto3);

                    break;
                case 4:
                    userPhoto1.setVisibility(View.VISIBLE);
                    layoutUserPhoto1.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(0), userPhoto1, 15);
                    userPhoto2.setVisibility(View.VISIBLE);
                    layoutUserPhoto2.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(1), userPhoto2, 15);
                    userPhoto3.setVisibility(View.VISIBLE);
                    layoutUserPhoto3.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(2), userPhoto3, 15);
                    userPhoto4.setVisibility(View.VISIBLE);
                    layoutUserPhoto4.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(3), userPhoto4, 15);

                    viewList.add(userPhoto1);
                    viewList.add(userPhoto2);
                    viewList.add(userPhoto3);
                    viewList.add(userPhoto4);

                    break;

                case 5:
                    userPhoto1.setVisibility(View.VISIBLE);
                    layoutUserPhoto1.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(0), userPhoto1, 15);
                    userPhoto2.setVisibility(View.VISIBLE);
                    layoutUserPhoto2.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(1), userPhoto2, 15);
                    userPhoto3.setVisibility(View.VISIBLE);
                    layoutUserPhoto3.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(2), userPhoto3, 15);
                    userPhoto4.setVisibility(View.VISIBLE);
                    layoutUserPhoto4.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(3), userPhoto4, 15);
                    userPhoto5.setVisibility(View.VISIBLE);
                    layoutUserPhoto5.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(4), userPhoto5, 15);
                    viewList.add(userPhoto1);
                    viewList.add(userPhoto2);
                    viewList.add(userPhoto3);
                    viewList.add(userPhoto4);
                    viewList.add(userPhoto5);
                    break;
                case 6:
                    userPhoto1.setVisibility(View.VISIBLE);
                    layoutUserPhoto1.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(0), userPhoto1, 15);
                    userPhoto2.setVisibility(View.VISIBLE);
                    layoutUserPhoto2.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(1), userPhoto2, 15);
                    userPhoto3.setVisibility(View.VISIBLE);
                    layoutUserPhoto3.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(2), userPhoto3, 15);
                    userPhoto4.setVisibility(View.VISIBLE);
                    layoutUserPhoto4.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(3), userPhoto4, 15);
                    userPhoto5.setVisibility(View.VISIBLE);
                    layoutUserPhoto5.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(4), userPhoto5, 15);
                    userPhoto6.setVisibility(View.VISIBLE);
                    layoutUserPhoto6.setVisibility(View.VISIBLE);
                    GlideUtil.setRoundImageCenter(this, friendsInfoCb.getData().getAlbumPictures().get(5), userPhoto6, 15);
                    viewList.add(userPhoto1);
                    viewList.add(userPhoto2);
                    viewList.add(userPhoto3);
                    viewList.add(userPhoto4);
                    viewList.add(userPhoto5);
                    viewList.add(userPhoto6);
                    break;
            }
        }
        for (int a = 0; a < viewList.size(); a++) {
            viewList.get(a).setTag("2");
        }

        // Drinking: an empty value means never, and an unknown value blanks the text.
        if (!TextUtils.isEmpty(friendsInfoCb.getData().getAlcohol())) {
            switch (friendsInfoCb.getData().getAlcohol()) {
                case "never":
                    tvDrink.setText(getString(R.string.question_consumer_alcohol_never));
                    break;
                case "sometimes":
                    tvDrink.setText(getString(R.string.question_consumer_alcohol_sometimes));

                    break;
                case "frequently":
                    tvDrink.setText(getString(R.string.question_consumer_alcohol_frequently));
                    break;
                default:
                    tvDrink.setText("");
                    break;
            }
        } else {
            tvDrink.setText(getString(R.string.question_consumer_alcohol_never));
        }
        // Education: an empty or unknown value leaves the previous text in place.
        if (!TextUtils.isEmpty(friendsInfoCb.getData().getEducation())) {
            switch (friendsInfoCb.getData().getEducation()) {
                case "high school":
                    tvEducation.setText(getString(R.string.question_education_high_school));
                    break;
                case "bachelors":
                    tvEducation.setText(getString(R.string.question_education_bachelors));

                    break;
                case "masters":
                    tvEducation.setText(getString(R.string.question_education_master));
                    break;
                case "phd":
                    tvEducation.setText(getString(R.string.question_education_phd));
                    break;
                case "post-doc":
                    tvEducation.setText(getString(R.string.question_education_doc));
                    break;
                case "others":
                    tvEducation.setText(getString(R.string.question_education_others));
                    break;
            }
        }
        // Smoking: an empty value means never. The sometimes and frequently cases reuse the
        // alcohol wording strings.
        if (!TextUtils.isEmpty(friendsInfoCb.getData().getSmoke())) {
            switch (friendsInfoCb.getData().getSmoke()) {
                case "never":
                    tvSmoke.setText(getString(R.string.question_smoke_never));
                    break;
                case "sometimes":
                    tvSmoke.setText(getString(R.string.question_consumer_alcohol_sometimes));

                    break;
                case "frequently":
                    tvSmoke.setText(getString(R.string.question_consumer_alcohol_frequently));
                    break;
            }
        } else {
            tvSmoke.setText(getString(R.string.question_smoke_never));
        }
        // This ends the loading state shown in initData.
        hideLoading();

        // The entity is created once and then overwritten field by field on each load. Null
        // compass values are stored as empty strings.
        if (popupFriendsEntity == null) popupFriendsEntity = new FriendsSentBean.DataEntity.FriendsEntity();
        popupFriendsEntity.setNickName(friendsInfoCb.getData().getNickName());
        popupFriendsEntity.setGender(friendsInfoCb.getData().getGender());
        popupFriendsEntity.setAlbumPictures(friendsInfoCb.getData().getAlbumPictures());
        popupFriendsEntity.setId(friendsInfoCb.getData().getId());
        popupFriendsEntity.setEmotionalCompass(friendsInfoCb.getData().getEmotionalCompass() == null ? "" : friendsInfoCb.getData().getEmotionalCompass());
        popupFriendsEntity.setEmotionalCompassExpiry(friendsInfoCb.getData().getEmotionalCompassExpiry() == null ? "" : friendsInfoCb.getData().getEmotionalCompassExpiry());
    }

    private void initMemberData(String vipLevel) {
    }

    /**
     * 技能列表
     *
     * @param b
     */
    private void initLableRec(FriendsInfoBean b) {
        // The Flexbox manager wraps labels into rows. Turning off vertical scrolling keeps the
        // label list from scrolling on its own inside the outer ScrollView.
        manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleLabel.setLayoutManager(manager);
        labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lable_friends, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each label shows only its trimmed text; the add and delete icons of the shared
                // item layout are hidden.
                helper.setGone(R.id.iv_add, true);
                helper.setVisible(R.id.tv_label, true);
                helper.setGone(R.id.iv_delete, true);
                helper.setText(R.id.tv_label, item.trim());
            }
        };
        recycleLabel.setAdapter(labelAdapter);
        // A null or empty skills list leaves the new adapter empty.
        if(b.getData().getSkills()!=null && b.getData().getSkills().size()>0){
            labelAdapter.replaceData(b.getData().getSkills());
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shrinks a view from 1.05 back to 1.0 around its centre over 1000 ms. fillAfter keeps the end
     * scale once the animation finishes. The one animation object is created lazily and shared by
     * all photos.
     */
    public void zoomIn(ImageView view) {
        if (animationZoomIn == null) {
            animationZoomIn = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animationZoomIn.setDuration(1000);
        animationZoomIn.setFillAfter(true);
        animationZoomIn.setRepeatCount(0);
        view.startAnimation(animationZoomIn);
    }

    /**
     * Mirror of zoomIn. It grows a view from 1.0 to 1.05 around its centre over 1000 ms and holds
     * that scale afterwards.
     */
    public void zoomOut(ImageView view) {
        if (animationZoomOut == null) {
            animationZoomOut = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animationZoomOut.setDuration(1000);
        animationZoomOut.setFillAfter(true);
        animationZoomOut.setRepeatCount(0);
        view.startAnimation(animationZoomOut);
    }


    /**
     * 超出限额时弹出邀请页 否则显示已发送
     *
     * @param s
     */
    @Override
    public void postAddFriendSuccessC(AddFriendsCountBean s) {

        // Ends the loading state shown by the pebble add tap.
        hideLoading();
        // The interface's default implementation runs before the handling below.
        ICrayonContract.ICrayonView.super.postAddFriendSuccessC(s);

        // On a limit message, the passport invite screen opens for the id held in
        // friendsInfoBeanNow, and the button is not marked as sent.
        if (s.getData().getMessage().equals("limit")){
            Intent intent1 = new Intent(this, ByCrayonCommonPopup.class);
            intent1.putExtra("type", CommonContent.CRAYON_PASSPORT_INVITE);
            intent1.putExtra("userId", friendsInfoBeanNow.getData().getId());
            startActivity(intent1);
        } else {
            // After 50 ms, the add button is swapped for the request-sent state and a sent toast
            // plays. The analytics event and requestMakingUser run at once, without waiting for
            // that delay.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ivAdd.setVisibility(View.GONE);
                    tvRequestSent.setVisibility(View.VISIBLE);
                    ivRequestSent.setVisibility(View.VISIBLE);
                    CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup),"friends_accept1.json");
                }
            },50);

            if (getIntent().getBooleanExtra("from_discover", false)) {
                BuriedPointUtils.buriedPoint("profile_add");
            } else {
                BuriedPointUtils.buriedPoint("Pebble_add1");
            }

            // Sends a follow-up request for the same profile id once the add has succeeded.
            crayonPresenter.requestMakingUser(friendsInfoBeanNow.getData().getId());
        }

    }

    /**
     * Branches on the count returned by the daily9 add request. A count above 3, or from 1 to 2,
     * shows the sent state with a toast. Exactly 3 shows the sent state without a toast. A count
     * of 0 opens the invite screen. For any positive count the activity closes 2 s later; with a
     * count of 3, for example, the user sees the sent label, no toast, and then the screen
     * finishes.
     */
    @Override
    public void postAddFriendSuccess(AddFriendsCountBean s) {
        if (s.getData().getCount()>3){
            changeUi(true);
        }else if (s.getData().getCount()==3){
            changeUi(false);
        }else if (s.getData().getCount()<3 && s.getData().getCount()>0){
            changeUi(true);
        }else if (s.getData().getCount()== 0){
            if (s.getData().getCount()<=0){
                // The invite screen gets CRAYON_INVITE and the isUserDetail flag. This activity
                // stays open in this case, because the finish below needs a positive count.
                Intent intent = new Intent(this, ByCrayonCommonPopup.class);
                intent.putExtra("type", CommonContent.CRAYON_INVITE);
                intent.putExtra("isUserDetail", true);
                //接受者的ID
                intent.putExtra("userId", userId);
                startActivity(intent);
            }else {
                ivAdd.setVisibility(View.GONE);
                ivRequestSent.setVisibility(View.VISIBLE);
                tvRequestSent.setVisibility(View.VISIBLE);
            }
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (s.getData().getCount()>0){
                    finish();
                }
            }
        },2000);
    }


    /**
     * 发送时候操作ui
     */
    private void changeUi(boolean s) {
        // Posts the shared success string on the default EventBus before updating the controls;
        // neither subscriber in this class reacts to that string. The sent label then replaces the
        // add and delete controls.
        EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
        tvSend.setVisibility(View.VISIBLE);
        layoutDelete.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);
        // Only the toast depends on the flag.
        if (s)
        CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup),"friends_accept1.json");
    }

    /**
     * Parses the error's string form as JSON into RequestErrorBean, so the error must print as
     * that JSON shape. Codes 1029 and 1030 show AddFriendErrorPopup; any other code goes to the
     * generic error toast. ivAdd is shown again in every case so the user can retry.
     */
    @Override
    public void postAddFriendsError(Object error) {
        RequestErrorBean t = new Gson().fromJson(error.toString(), RequestErrorBean.class);
        if (t.getError().getCode() == 1030 || t.getError().getCode() == 1029) {
            if (addFriendErrorPopup == null) {
                addFriendErrorPopup = new AddFriendErrorPopup(this);
            }
            addFriendErrorPopup.showPopupWindow();
        } else {
            L.showErrorToast(error);
        }
        ivAdd.setVisibility(View.VISIBLE);


    }


    /**
     * Builds the horizontal pebble strip once, from initViews. Horizontal scrolling is turned off
     * on the manager. The adapter wraps pebbleList itself, so getPebbleListSuccess must clear and
     * refill that list rather than assign a new one.
     */
    private void initTopRec() {
        pebbleList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        pebbleRecycle.setLayoutManager(linearLayoutManager);
        pebbleAdapter = new BaseQuickAdapter<PebbleUserListData,BaseViewHolder>(R.layout.item_info_pebble,pebbleList) {
            @Override
            protected void convert(BaseViewHolder holder, PebbleUserListData item) {
                // Null items are skipped, and items without images get no image load.
                if(item==null)
                    return;
                if(item.getImageUrls()!=null && item.getImageUrls().size()>0){
                    // Only the first image is loaded, with a resize query for a 300 px width
                    // appended to its URL and a loading placeholder.
                    GlideUtil.pebbleSetImage(FriendsUserInfoActivity.this, item.getImageUrls().get(0)+"?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_head), R.mipmap.icon_pebble_image_loading);

                }
            }
        };

       // Any item, whatever its position, opens the full pebble list of this user.
       pebbleAdapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               Intent intent = new Intent(FriendsUserInfoActivity.this, MyPebbleActivity.class);
               intent.putExtra(CommonContent.USER_ID, userId);
               startActivity(intent);
           }
       });
        pebbleRecycle.setAdapter(pebbleAdapter);
    }

    /**
     * A non-empty list shows the section and replaces its rows in place. A null or empty list
     * hides the whole section.
     */
    @Override
    public void getPebbleListSuccess(PebbleUserListBean pebbleUserListBean) {
        if (pebbleUserListBean.getData()!=null &&  pebbleUserListBean.getData().size()!=0){
            layoutMyPebble.setVisibility(View.VISIBLE);
            pebbleList.clear();
            pebbleList.addAll(pebbleUserListBean.getData());
            pebbleAdapter.notifyDataSetChanged();
        }else {
            layoutMyPebble.setVisibility(View.GONE);
        }
    }

    /**
     * After an accept, shows AddedFriendPopup with the entity built in getFriendsInfoSuccess and
     * posts the shared success string. It then switches the controls from accept and talk to chat
     * and signal.
     */
    @Override
    public void postAcceptFriendsSuccess(MessageBean s) {
        new AddedFriendPopup(this.getContext(),popupFriendsEntity, false).showPopupWindow();
        EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
        ivAccept.setVisibility(View.GONE);
        tvAccept.setVisibility(View.GONE);
        ivTalk.setVisibility(View.GONE);
        ivChat.setVisibility(View.VISIBLE);
        iv_signal.setVisibility(View.VISIBLE);
    }


    /**
     * Receives String events on the main thread, as pebbleAdd does; each method acts only on its
     * own event names. addFriendDirectlySuccess shows the added popup and moves to the full friend
     * controls, clearing the add and request-sent views. buySignalSuccess requests the signal
     * state again, so getSignalSuccess rebuilds the locked popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(String event) {
        if (event.equals("addFriendDirectlySuccess")) {
            new AddedFriendPopup(this.getContext(),popupFriendsEntity, false).showPopupWindow();
            EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
            ivAccept.setVisibility(View.GONE);
            tvAccept.setVisibility(View.GONE);
            ivTalk.setVisibility(View.GONE);
            passportLottie.setVisibility(View.GONE);
            ivAdd.setVisibility(View.GONE);
            iv_signal.setVisibility(View.VISIBLE);
            ivChat.setVisibility(View.VISIBLE);
            ivRequestSent.setVisibility(View.GONE);
            tvRequestSent.setVisibility(View.GONE);


        } else if (event.equals("buySignalSuccess")) {
            authorizePresenter.getSignal(userId);
        }
    }

    /**
     * On pebble_add, waits 2 s and then shows the sent state and toast, while the analytics event
     * is logged at once. On from_nine_detail, does the same after 2 s, then 2 s later posts the
     * shared success string and finishes. The screen therefore closes about 4 s after that event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pebbleAdd(String event) {
        if (event.equals("pebble_add")) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ivAdd.setVisibility(View.GONE);
                    tvRequestSent.setVisibility(View.VISIBLE);
                    ivRequestSent.setVisibility(View.VISIBLE);
                    CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup),"friends_accept1.json");
                }
            },2000);

            if (getIntent().getBooleanExtra("from_discover", false)) {
                BuriedPointUtils.buriedPoint("profile_add");
            } else {
                BuriedPointUtils.buriedPoint("Pebble_add1");
            }

        }else if(event.equals("from_nine_detail")){
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ivAdd.setVisibility(View.GONE);
                    tvRequestSent.setVisibility(View.VISIBLE);
                    ivRequestSent.setVisibility(View.VISIBLE);
                    CustomToast.showToastWithLottie(getString(R.string.daily_9_sent_popup),"friends_accept1.json");
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("ADDED_FRIEND_SUCCESS_EVENT");
                            finish();
                        }
                    }, 2000);
                }
            },2000);
        }
    }


    /**
     * Runs on every account fetch: from initData, from every onResume and from the talk tap. isMan
     * and isVip are taken from the viewer's own account first. Then any unverified,
     * unverified-plus, re-verifying, blacklisted or rejected status shows the registration popup
     * and returns.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoCb) {

        isMan = userInfoCb.getData().getGender().equals("male");
        isVip = userInfoCb.getData().isVip();

        if (userInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_UNVERIFIED)||userInfoCb.getData().getRegistrationStatus().equals(CommonContent.UN_VERIFIED_PLUS)||userInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_RE_VERIFYING)||userInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_BLACKLISTED) || userInfoCb.getData().getRegistrationStatus().equals(CommonContent.REGISTRATION_STATUS_REJECTED)) {
            RegistrationPopUtil.showRegistrationPop(this, 6);
            return;
        }

        // Only a talk tap continues on to the message flow.
        if (isClickTalk) {
            // For non-friends, a PassablePopup is put in front of the message screen until its
            // button has been used three times, as counted in MMKV under passable. For example, a
            // stored count of 2 still shows the popup; its button raises the count to 3, and later
            // taps open the screen directly.
            if (MmkvUtils.getInt("passable", 0) < 3&&!friendsInfoBeanNow.getData().isFriend()){
                PassablePopup passablePopup = new PassablePopup(this);
                passablePopup.setOnBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FriendsUserInfoActivity.this, ByCrayonCommonPopup.class);
                        intent.putExtra("type", CommonContent.CRAYON_DIRECT_MESSAGE);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        MmkvUtils.put("passable",MmkvUtils.getInt("passable", 0)+1);
                        passablePopup.dismiss();
                    }
                });
                passablePopup.showPopupWindow();
            }else {
                    Intent intent = new Intent(this, ByCrayonCommonPopup.class);
                    intent.putExtra("type", CommonContent.CRAYON_DIRECT_MESSAGE);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
            }
            // The flag is cleared so that later resumes do not reopen the flow.
            isClickTalk = false;
        }

    }

    /**
     * Builds a new signal popup for each response. Code 1045 shows the not-bought view with the
     * profile's name, first picture and the stored signal price. Otherwise, a positive expiry time
     * fills the bought view with active chats, online time, profile updates and the expiry. The
     * popup is shown after either branch.
     */
    @Override
    public void getSignalSuccess(GetSignalBean getSignalBean) {
        if (signalLockedPopup != null&&signalLockedPopup.isShowing()) {
            signalLockedPopup.dismiss();
        }
        signalLockedPopup = new SignalLockedPopup(this);

        this.signalBean = getSignalBean;
        if (signalBean.getCode() == 1045) {
            signalLockedPopup.setNoBuyData(friendsInfoBeanNow.getData().getNickName(), friendsInfoBeanNow.getData().getAlbumPictures().get(0), MmkvUtils.getString(CommonContent.SIGNAL_PRICE));
            signalLockedPopup.setBtnAllowClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-VIP viewers get a SignalPopup leading to BuyVIPActivity. VIP viewers go
                    // straight to the active-signal crayon screen, tagged as coming from userInfo.
                    if (!isVip) {
                        SignalPopup signalPopup = new SignalPopup(FriendsUserInfoActivity.this);
                        signalPopup.setIsMan(isMan);
                        signalPopup.setBtnAllowClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(FriendsUserInfoActivity.this, BuyVIPActivity.class);
                                startActivity(intent);
                                signalPopup.dismiss();
                                // Both popups are closed when the VIP purchase screen opens.
                                signalLockedPopup.dismiss();
                            }
                        });
                        signalPopup.showPopupWindow();
                    } else {
                        Intent intent = new Intent(FriendsUserInfoActivity.this, ByCrayonCommonPopup.class);
                        intent.putExtra("type", CommonContent.CRAYON_USER_ACTIVE_SIGNAL);
                        intent.putExtra("from","userInfo");
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                }
            });
        } else if (signalBean.getData().getExpireTime() > 0) {
            signalLockedPopup.setBuyData(signalBean.getData().getActiveChats(), signalBean.getData().getOnlineTime(), signalBean.getData().getUpdateProfile(), signalBean.getData().getExpireTime() + "");
        }
        signalLockedPopup.showPopupWindow();

    }

    /**
     * Passes the error to the interface's default handling.
     */
    @Override
    public void getSignalError(Object error) {
        AuthorizeContract.IAuthorizeView.super.getSignalError(error);
    }


}
