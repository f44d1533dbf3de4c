/*
 * Runs the chat tab, which holds three lists: a horizontal strip of the latest friends, a
 * horizontal strip of users who viewed me, and a conversation list that can be searched. initViews
 * builds the lists and asks for all friends. initData sends device info, shows the latest friends
 * cached in LitePal, then connects IM and loads the conversations. Presenter callbacks and
 * EventBus string events start the later refreshes. Each conversation's display data lives in
 * infoMap, keyed by target id, and initCompass builds it from the friend list. The needMap and
 * initCompass flags cover the case where conversations arrive before that list does.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.Logger;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EditUserInfoActivity;
import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.NewFriendsActivity;
import com.jalritec.nine.activity.UserPreferenceSettingActivity;
import com.jalritec.nine.activity.kt.ChatActivity;
import com.jalritec.nine.activity.kt.SeenMeUserActivity;
import com.jalritec.nine.bean.FriendsBeanWithIndex;
import com.jalritec.nine.bean.LatestFriendsBean;
import com.jalritec.nine.bean.NewFriendsListBeanForBack;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.bean.SeeMeUserListBean;
import com.jalritec.nine.bean.ShareContentBean;
import com.jalritec.nine.bean.im.ConInfoBean;
import com.jalritec.nine.bean.im.ConversationListBean;
import com.jalritec.nine.bean.im.IMCompassEvent;
import com.jalritec.nine.bean.im.IMExtraBean;
import com.jalritec.nine.bean.im.JMsgHistoryBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.contract.IImChatContract;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.contract.IShareContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.mvp.presenter.ImChatPresenter;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.mvp.presenter.SharePresenter;
import com.jalritec.nine.popup.LuckDrawTipsPopup;
import com.jalritec.nine.popup.NineSharePopup;
import com.jalritec.nine.ui.home.ConversationListAdapter;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.ImUtils;
import com.jalritec.nine.util.InviteCodePopupUtil;
import com.jalritec.nine.util.L;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ChatFragment extends BaseFragment implements IImChatContract.IImChatView,
        IPreferencesContract.IPreferencesView,
        IFriendsContract.IFriendsView,
        IShareContract.IShareView {
    /**
     * Used here to mark a chat read, to fetch offline history and to fetch the chat friend list
     * that follows that history.
     */
    @InjectPresenter
    ImChatPresenter imChatPresenter;
    /**
     * Only used to send the device key/answer pairs built in initData.
     */
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Serves all friends, dot status, the see-me list and the latest friends; each result comes
     * back in the matching callback.
     */
    @InjectPresenter
    FriendsPresenter friendsPresenter;
    @InjectPresenter
    SharePresenter sharePresenter;
    /**
     * Shows whatever is in conversations, through conversationListAdapter.
     */
    @BindView(R.id.rec_chat_list)
    RecyclerView recChatList;
    @BindView(R.id.rec_new_friends)
    RecyclerView recNewFriends;
    @BindView(R.id.rec_see_me)
    RecyclerView recSeeMe;
    @BindView(R.id.iv_see_me_no_data)
    ImageView ivSeeMeNoData;
    @BindView(R.id.et_search)
    EditText etSearch; // 搜索框
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_see_all)
    TextView seeAll; // 全部新好友
    @BindView(R.id.lottie_invite)
    LottieAnimationView lottieInvite; // 邀请动画
    @BindView(R.id.tv_see_me_no_data)
    TextView tvNoSeeMeData;
    @BindView(R.id.tv_see_mee_all)
    TextView tv_see_mee_all;

    @BindView(R.id.tv_new_friends_count)
    TextView tvNewFriendsCount;

    /**
     * Friends grouped under letters A to Z. It stays null until getAllFriendsListSuccess runs, and
     * initCompass reads null as "friend data not loaded yet".
     */
    private List<NewFriendsListBeanForBack.FriendsListEntity> listEntities;
    /**
     * Backs latestFriendsAdapter, so click positions index this list. It is first filled from the
     * LitePal cache, then replaced with network data.
     */
    private List<LatestFriendsBean.DataEntity.FriendsEntity> friendList;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.iv_set_pre)
    ImageView preSetting;
    @BindView(R.id.tv_invite)
    TextView tvInvite;


    /**
     * Adapter for the latest-friends strip, created in initTopRec over friendList; initHeader
     * swaps its header and footer views.
     */
    private BaseQuickAdapter latestFriendsAdapter;
    /**
     * Last latest-friends response; initHeader reads the inviter and the hasMore flag from it.
     */
    private LatestFriendsBean latestFriendsBeanNow;
    /**
     * The list the conversation adapter shows: either the full list or the current search result.
     * It is cleared and refilled in place, never replaced.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    /**
     * Scratch list that collects search matches before they are copied into conversations.
     */
    private final List<Conversation> searchList = new ArrayList<>();

    /**
     * Full, unfiltered copy of the last loaded conversations. Search always filters from this
     * list, never from conversations.
     */
    private final List<Conversation> tempList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private BaseQuickAdapter seeMeUserAdapter;
    private List<SeeMeUserListBean.DataBean.LookedMeListBean> seeMeList;
    private ConversationListAdapter conversationListAdapter;
    /**
     * Maps target id to ConInfoBean. The same instance is handed to the adapter, read on item
     * click and updated in place by setCompass.
     */
    public final HashMap<String, ConInfoBean> infoMap = new HashMap<>();

    /**
     * True when initCompass ran before the friend list existed, so getAllFriendsListSuccess must
     * rebuild infoMap and redraw.
     */
    private boolean needMap = false;
    /**
     * True once infoMap has been built against friend data. Setting it to false makes the next
     * initCompass call rebuild every entry.
     */
    private boolean initCompass = false;
    /**
     * Set by REFRESH_CHAT_LIST_EVENT and cleared by getConversationList; onResume reloads the
     * conversations only while it is true.
     */
    private boolean hasNewMsg = false;
    /**
     * When a load finishes with this set, the load runs once more before the adapter is redrawn.
     */
    private boolean delayRefresh = false;
    private LuckDrawTipsPopup luckDrawTipsPopup;
    private LayoutInflater inflater;
    private View viewHead;
    private View viewSeeAll;
    private TextView headNum;
    private ImageView headIcon;
    private TextView headName;
    /**
     * Current user's id, read from MMKV just before a name lookup. getTargetName compares it with
     * the sender id.
     */
    private String myUserId = "";
    /**
     * Key/answer maps sent by requestUpdateUserInfo. The list is reused and cleared on each
     * initData.
     */
    private ArrayList<Map> mapList;
    /**
     * Created on the first successful share response and reused after that, so later responses
     * only show it again with the first title and text.
     */
    private NineSharePopup nineSharePopup;

    @Override
    protected int setLayout() {
        return R.layout.fragment_chat;
    }

    /**
     * initTopRec must run first: it creates friendList and latestFriendsAdapter, which initData
     * and getLatestFriendsSuccess use.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        RegisterEventBus();
        initTopRec();
        initEditSearch();
        initChatRecycleView();
        // The result lands in getAllFriendsListSuccess, which fills listEntities for initCompass.
        friendsPresenter.requestGetAllFriends();
        seeAll.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), NewFriendsActivity.class));
        });
        ivInvite.setOnClickListener(view -> startActivity(new Intent(getActivity(), FriendsPendingActivity.class)));
        preSetting.setOnClickListener(view -> startActivity(new Intent(getActivity(), UserPreferenceSettingActivity.class)));
        // Opens the full list only when the last see-me response had entries.
        tv_see_mee_all.setOnClickListener(view -> {
            if (!seeMeList.isEmpty()) {
                startActivity(new Intent(getActivity(), SeenMeUserActivity.class));
            }
        });
        // Logs the "Share_App" point, then shows the invite code popup; this button does not use
        // sharePresenter.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointUtils.buriedPoint("Share_App");
                InviteCodePopupUtil.showInviteCode(getActivity());
            }
        });
        tvInvite.setOnClickListener(view -> startActivity(new Intent(getActivity(), FriendsPendingActivity.class)));
    }

    /**
     * Rebuilt on every non-empty see-me response, with a new adapter over the seeMeList just
     * assigned. For example, expire 2 shows clear avatars, while expire 1 or 0 shows blurred ones.
     */
    private void initSeeMeRv(int expire) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recSeeMe.setLayoutManager(linearLayoutManager);

        seeMeUserAdapter = new BaseQuickAdapter<SeeMeUserListBean.DataBean.LookedMeListBean, BaseViewHolder>(
                R.layout.item_latest_friends,
                seeMeList) {
            @Override
            protected void convert(BaseViewHolder holder, SeeMeUserListBean.DataBean.LookedMeListBean bean) {
                // The item layout is shared with the latest-friends strip, so the name label is
                // hidden here.
                holder.setGone(R.id.tv_tab_name, true);
                if (expire > 1) {
                    // The query suffix asks the image host for a copy resized to width 300.
                    GlideUtil.setHeadImage(getActivity(), bean.getAvatar() + "?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_head), R.mipmap.profile_bg_default);
                } else
                    GlideUtil.setBlurImage(getActivity(), bean.getAvatar() + "?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_head), R.mipmap.profile_bg_default);
            }
        };
        // Any item opens the same full list rather than that user's profile.
        seeMeUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!seeMeList.isEmpty()) {
                startActivity(new Intent(getActivity(), SeenMeUserActivity.class));
            }
        });
        recSeeMe.setAdapter(seeMeUserAdapter);
    }

    /**
     * Filters the conversation list by the other party's name as the search text changes. The
     * match is case-insensitive: for example, "an" matches both "Anna" and "JOAN" because both
     * sides are upper-cased.
     */
    private void initEditSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString().trim();
                if (TextUtils.isEmpty(search)) {
                    // Equal sizes are read as "already unfiltered", so the list is not copied and
                    // redrawn again.
                    if (conversations.size() == tempList.size()) {
                        return;
                    }
                    conversations.clear();
                    conversations.addAll(tempList);
                } else {
                    // Refreshed so getTargetName can tell which side of each latest message is the
                    // current user.
                    myUserId = MmkvUtils.getString(CommonContent.USER_ID);
                    searchList.clear();

                    for (Conversation conversation : tempList) {
                        if (getTargetName(conversation).toUpperCase().contains(search.toUpperCase())) {
                            searchList.add(conversation);
                        }
                    }

                    conversations.clear();
                    conversations.addAll(searchList);
                }
                // The footer is recomputed because a search can leave fewer than two
                // conversations.
                conversationListAdapter.notifyDataSetChanged();
                notifyFooterView();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Parses the extra JSON of the conversation's latest message into IMExtraBean. If a JSON
     * syntax error or a missing name field occurs, the result is "". For example, with myUserId
     * "u1" and sender "u1", the receiver's name is returned; any other sender gives the sender's
     * name.
     */
    private String getTargetName(Conversation conversation) {
        IMExtraBean imExtraBean = null;
        try {
            imExtraBean = new Gson().fromJson(ImUtils.getExtra(conversation.getLatestMessage()), IMExtraBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        String targetName;
        if (myUserId.equals(conversation.getSenderUserId())) {
            targetName = imExtraBean == null || imExtraBean.getReceiveName() == null ? "" : imExtraBean.getReceiveName();
        } else {
            targetName = imExtraBean == null || imExtraBean.getSenderName() == null ? "" : imExtraBean.getSenderName();
        }
        return targetName;
    }

    /**
     * On click, the show id of the clicked conversation is looked up in infoMap. A missing entry
     * opens ChatActivity with an empty name and head URL and with compass false.
     */
    private void initChatRecycleView() {
        recChatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        conversationListAdapter = new ConversationListAdapter(conversations);
        conversationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            myUserId = MmkvUtils.getString(CommonContent.USER_ID);
            // Position indexes conversations, so it stays correct while a search filter is
            // applied.
            String targetId = ImUtils.getShowId(conversations.get(position));
            ConInfoBean info = infoMap.get(targetId);
            String targetName = "";
            boolean isCompass = false;
            String headUrl = "";
            if (info != null) {
                targetName = info.getName();
                headUrl = info.getHeadUrl();
                isCompass = info.getCompass();
            }
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // The same target id is sent under three keys and the compass flag under two;
            // emotionalCompassExpiry is always "0" from this screen.
            intent.putExtra("TARGET_ID", targetId);
            intent.putExtra("TARGET_APP_KEY", "YOUR_TARGET_APP_KEY");
            intent.putExtra("DATA", targetId);
            intent.putExtra(CommonContent.USER_ID, targetId);
            intent.putExtra("DATA_TWO", targetName);
            intent.putExtra("compass", isCompass);
            intent.putExtra("emotionalCompassExpiry", "0");
            intent.putExtra("emotionalCompass", isCompass);
            intent.putExtra(CommonContent.USER_ICON, headUrl);
            // Also stored in MMKV under RECEIVE_ICON, next to the intent extra.
            MmkvUtils.put("RECEIVE_ICON", headUrl);
            // Marks the chat read before ChatActivity opens, passing null as the second argument.
            imChatPresenter.requestPostHasRead(targetId, null);
            startActivity(intent);
        });
        recChatList.setAdapter(conversationListAdapter);
    }

    /**
     * Adds the tip footer when there are no conversations or exactly one whose show id is NINE_ID.
     * With sizes 0 or 1 (NINE_ID) the footer appears; with 1 (other id) or 2 and more, it does
     * not.
     */
    private void notifyFooterView() {
        // Cleared first, so repeated calls never stack footers.
        conversationListAdapter.removeAllFooterView();
        // 没有会话或只有 NINE_ID 的会话时显示提示
        if (conversations.size() < 2 && (conversations.size() < 1 || CommonContent.NINE_ID.equals(ImUtils.getShowId(conversations.get(0))))) {
            View footer = getLayoutInflater().inflate(R.layout.chat_footer_view, recChatList, false);
            footer.findViewById(R.id.iv_tip_one).setOnClickListener(v -> startActivity(new Intent(getActivity(), EditUserInfoActivity.class)));
            footer.findViewById(R.id.iv_tip_two).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserPreferenceSettingActivity.class)));
            conversationListAdapter.addFooterView(footer);
        }
    }

    /**
     * Runs three independent steps: send device info, show cached recommended users, then connect
     * IM and load conversations.
     */
    @Override
    protected void initData() {
        //同步 用户信息
        if (mapList == null)
            mapList = new ArrayList();
        mapList.clear();
        Map<String, String> map2 = new HashMap();
        map2.put("key", "deviceType");
        map2.put("answer", "android");
        mapList.add(map2);
        Map<String, String> map1 = new HashMap();
        map1.put("key", "deviceToken");
        // The JPush registration id is sent as deviceToken.
        map1.put("answer", JPushInterface.getRegistrationID(getActivity()));
        mapList.add(map1);
        Map<String, String> map3 = new HashMap();
        map3.put("key", "deviceId");
        map3.put("answer", DeviceUtils.getUniqueDeviceId());
        mapList.add(map3);
        preferencesPresenter.requestUpdateUserInfo(mapList);
        //读取缓存的数据 推荐用户 数据
        List<LatestFriendsBean.DataEntity.FriendsEntity> recommendedUser = LitePal.findAll(LatestFriendsBean.DataEntity.FriendsEntity.class);
        if (recommendedUser != null) {
            friendList.addAll(recommendedUser);
            latestFriendsAdapter.notifyDataSetChanged();
        }

        //连接 IM 后请求会话 请求离线消息
        showLoading();
        ImUtils.connectIm(() -> {
            getConversationList();
            // The flag is saved before the request, so offline history is fetched at most once
            // while the stored value stays 1. getJMsgHistoryError clears it, so a failed fetch is
            // retried on a later launch.
            if (MmkvUtils.getInt("IS_FIRST_GET_HISTORY_MSG", 0) == 0) {
                MmkvUtils.put("IS_FIRST_GET_HISTORY_MSG", 1);
                // 获取离线消息
                imChatPresenter.getJMsgHistory();
            }
        });
    }

    /**
     * Updates the unread dot, clears the search, then reloads the conversations and redraws the
     * adapter. infoMap is refreshed through initCompass before any redraw, so the adapter never
     * draws new rows without their info.
     */
    private void getConversationList() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // Any unread total above zero posts "showDot", otherwise "hideDot". Both String
                // subscribers in this class also receive these posts and ignore them.
                if (integer > 0) {
                    EventBus.getDefault().post("showDot");
                } else {
                    EventBus.getDefault().post("hideDot");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("aaaa");
            }
        });
        hasNewMsg = false;
        // Drops the old query so the new list shows unfiltered. It fires onTextChanged with empty
        // text, which copies the old tempList into conversations before the fetch.
        etSearch.setText("");
        ImUtils.getConversationList(conversationList -> {
            conversations.clear();
            conversations.addAll(conversationList);

            initCompass();
            // The flag is cleared before the repeat call, so one flag set causes at most one extra
            // load. tempList and the loader are only updated by the repeated load.
            if (delayRefresh) {
                delayRefresh = false;
                getConversationList();
                return;
            }

            conversationListAdapter.notifyDataSetChanged();
            notifyFooterView();

            // Updated after the redraw so later searches filter the newest full list.
            tempList.clear();
            tempList.addAll(conversationList);
            hideLoading();
        });
    }

    /**
     * On a first or reset pass, builds a ConInfoBean for each conversation from
     * ImUtils.getConInfo. Where the target id matches a friend, it overrides compass, compass
     * status, nickname and head image. Later passes only add entries for new ids and keep existing
     * ones, so friend changes need the initCompass flag reset first.
     */
    private void initCompass() {
        if (!initCompass) {
            //没有初始化
            initCompass = true;

            for (Conversation conversation : conversations) {
                String targetId = ImUtils.getShowId(conversation);
                // Conversations without a show id never get an entry, so clicking them opens the
                // chat with empty info.
                if (TextUtils.isEmpty(targetId)) {
                    continue;
                }

                ConInfoBean info = ImUtils.getConInfo(conversation);

                List<NewFriendsListBeanForBack.FriendsListEntity> listEntities = this.listEntities;// 网络获取

                if (listEntities != null) {
                    boolean isNullFriend = true;
                    // Cleared for each conversation once friend data exists, so a complete pass
                    // leaves needMap false.
                    needMap = false;
                    for (NewFriendsListBeanForBack.FriendsListEntity friendListEntity : listEntities) {
                        for (NewFriendsListBeanForBack.BaseFriendsEntity friendsEntity : friendListEntity.getFriendsEntities()) {
                            // All letter groups are scanned without stopping, so if an id appears
                            // twice, the last match wins.
                            if (targetId.equals(friendsEntity.getId())) {
                                isNullFriend = false;
                                info.setCompass(friendsEntity.isCompass());
                                info.setCompassStatus(friendsEntity.getMeta().getCompassState());
                                info.setName(friendsEntity.getNickName());

                                // The head URL is only replaced when the friend has pictures;
                                // otherwise the value from getConInfo stays.
                                if (friendsEntity.getAlbumPictures() != null && !friendsEntity.getAlbumPictures().isEmpty()) {
                                    info.setHeadUrl(friendsEntity.getAlbumPictures().get(0));
                                }
                            }
                        }
                    }

                    // Unmatched conversations keep their getConInfo values and are only logged.
                    if (isNullFriend) {
                        Logger.e("用户不存在：" + targetId + "  --  " + info.getName() + "  --  " + info.getHeadUrl());
                    }
                } else {
                    // The loop still stores every conversation's basic info in this pass.
                    // Resetting the flag makes the next call rebuild all of them once friends
                    // arrive.
                    needMap = true;
                    initCompass = false;
                }

                infoMap.put(targetId, info);
            }
        } else {
            for (Conversation conversation : conversations) {
                String targetId = ImUtils.getShowId(conversation);
                if (TextUtils.isEmpty(targetId)) {
                    continue;
                }
                if (!infoMap.containsKey(targetId)) {
                    ConInfoBean info = ImUtils.getConInfo(conversation);
                    infoMap.put(targetId, info);
                }
            }
        }

        // Passes the same map instance, so later in-place edits show on the adapter's next redraw.
        conversationListAdapter.setInfoMap(infoMap);
    }

    /**
     * Updates an existing entry in place and ignores unknown ids. Nothing is redrawn here, so the
     * change shows on the next adapter notify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCompass(IMCompassEvent event) {
        ConInfoBean info = infoMap.get(event.getId());
        if (info != null) {
            info.setCompass(event.getCompass());
            info.setCompassStatus(event.getCompassStatus());
        }
    }

    /**
     * Rebuilds listEntities from scratch in A to Z order, skipping null letters. For example, if
     * only B and M are non-null, it holds two groups, "B" then "M".
     */
    @Override
    public void getAllFriendsListSuccess(FriendsBeanWithIndex bean) {
        listEntities = new ArrayList<>();
        if (bean.getData().getFriends().getA() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("A", bean.getData().getFriends().getA()));
        if (bean.getData().getFriends().getB() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("B", bean.getData().getFriends().getB()));
        if (bean.getData().getFriends().getC() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("C", bean.getData().getFriends().getC()));
        if (bean.getData().getFriends().getD() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("D", bean.getData().getFriends().getD()));
        if (bean.getData().getFriends().getE() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("E", bean.getData().getFriends().getE()));
        if (bean.getData().getFriends().getF() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("F", bean.getData().getFriends().getF()));
        if (bean.getData().getFriends().getG() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("G", bean.getData().getFriends().getG()));
        if (bean.getData().getFriends().getH() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("H", bean.getData().getFriends().getH()));
        if (bean.getData().getFriends().getI() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("I", bean.getData().getFriends().getI()));
        if (bean.getData().getFriends().getJ() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("J", bean.getData().getFriends().getJ()));
        if (bean.getData().getFriends().getK() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("K", bean.getData().getFriends().getK()));
        if (bean.getData().getFriends().getL() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("L", bean.getData().getFriends().getL()));
        if (bean.getData().getFriends().getM() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("M", bean.getData().getFriends().getM()));
        if (bean.getData().getFriends().getN() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("N", bean.getData().getFriends().getN()));
        if (bean.getData().getFriends().getO() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("O", bean.getData().getFriends().getO()));
        if (bean.getData().getFriends().getP() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("P", bean.getData().getFriends().getP()));
        if (bean.getData().getFriends().getQ() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("Q", bean.getData().getFriends().getQ()));
        if (bean.getData().getFriends().getR() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("R", bean.getData().getFriends().getR()));
        if (bean.getData().getFriends().getS() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("S", bean.getData().getFriends().getS()));
        if (bean.getData().getFriends().getT() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("T", bean.getData().getFriends().getT()));
        if (bean.getData().getFriends().getU() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("U", bean.getData().getFriends().getU()));
        if (bean.getData().getFriends().getV() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("V", bean.getData().getFriends().getV()));
        if (bean.getData().getFriends().getW() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("W", bean.getData().getFriends().getW()));
        if (bean.getData().getFriends().getX() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("X", bean.getData().getFriends().getX()));
        if (bean.getData().getFriends().getY() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("Y", bean.getData().getFriends().getY()));
        if (bean.getData().getFriends().getZ() != null)
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("Z", bean.getData().getFriends().getZ()));

        // Only rebuilds when an earlier initCompass found no friend data or a refresh event asked
        // for it.
        if (needMap) {
            initCompass();
            conversationListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the offline messages, then requests the chat friend list, whose result arrives in
     * getChatFriendsListSuccess. A bean without messages does nothing, and the history flag stays
     * 1.
     */
    @Override
    public void getJMsgHistorySuccess(JMsgHistoryBean bean) {
        if (bean != null && bean.data != null && bean.data.messages != null) {
            ImUtils.insertHistoryMsg(bean.data.messages);
            imChatPresenter.requestGetFriendsList();
        }
    }

    @Override
    public void getJMsgHistoryError(Object o) {
        Logger.e("getJMsgHistoryError");
        MmkvUtils.put("IS_FIRST_GET_HISTORY_MSG", 0);
    }

    /**
     * Refreshes the dot status, the see-me list and the latest friends (arguments 0 and 100) on
     * every resume. Conversations reload only if a new-message event came while the fragment was
     * away.
     */
    @Override
    public void onResume() {
        super.onResume();
        friendsPresenter.requestGetDotStatus();
        friendsPresenter.requestGetSeeMeUserList();
        friendsPresenter.requestGetLatestFriends(0, 100);
        if (hasNewMsg) {
            getConversationList();
        }
    }

    /**
     * Dispatches String events. A chat refresh reloads at once only while the fragment is not
     * hidden; otherwise hasNewMsg waits for onResume or the next load. The delay event only sets a
     * flag that the next finished load uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsgEvent(String event) {
        if ("REFRESH_CHAT_LIST_EVENT".equals(event)) {
            hasNewMsg = true;
            if (!isHidden()) {
                getConversationList();
            }
        } else if ("REFRESH_CHAT_LIST_DELAY_EVENT".equals(event)) {
            delayRefresh = true;
        } else if ("ADDED_FRIEND_SUCCESS_EVENT".equals(event)) {
            friendsPresenter.requestGetLatestFriends(0, 100);
        } else if ("REFRESH_FRIEND_COMPASS_EVENT".equals(event)) {
            // Marks infoMap stale, so the new friend list triggers a full rebuild in
            // getAllFriendsListSuccess.
            needMap = true;
            initCompass = false;
            friendsPresenter.requestGetAllFriends();
        } else if ("SEEN_ME".equals(event)) {
            friendsPresenter.requestGetSeeMeUserList();
        }
    }

    /**
     * Either pending-invite flag makes the invite icon active and shows its animation.
     */
    @Override
    public void getDotStatusSuccess(RedDotStatusBean bean) {
        if (bean.getData().getTaInvite() || bean.getData().getMyInvite()) {
            ivInvite.setImageResource(R.mipmap.icon_invite_active);
            lottieInvite.setVisibility(View.VISIBLE);
        } else {
            ivInvite.setImageResource(R.mipmap.icon_invite_normal);
            lottieInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDotError(Object msg) {
        L.showErrorToast(msg);
    }

    /**
     * Saves the chat friend list through ImUtils and marks infoMap stale. The rebuild waits for
     * the next initCompass call, from a conversation load or a friend-list response.
     */
    @Override
    public void getChatFriendsListSuccess(ConversationListBean bean) {
        if (bean != null && bean.data != null) {
            needMap = true;
            initCompass = false;
            ImUtils.insertConList(bean.data);
        }
    }

    @Override
    public void getChatFriendsListError(Object msg) {
    }

    /**
     * A second String subscriber: every String post reaches both this and newMsgEvent, each of
     * which acts only on its own values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String event) {
        if (event.equals("refresh")) {
            friendsPresenter.requestGetLatestFriends(0, 100);
        } else if (event.equals("refreshDot")) {
            friendsPresenter.requestGetDotStatus();
        }
    }

    /**
     * Creates friendList and binds the adapter to it, so later clear/addAll plus notify updates
     * the strip without a new adapter.
     */
    private void initTopRec() {
        friendList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recNewFriends.setLayoutManager(linearLayoutManager);
        latestFriendsAdapter = new BaseQuickAdapter<LatestFriendsBean.DataEntity.FriendsEntity, BaseViewHolder>(
                R.layout.item_latest_friends,
                friendList) {
            @Override
            protected void convert(BaseViewHolder holder, LatestFriendsBean.DataEntity.FriendsEntity item) {
                if (item == null) {
                    return;
                }
                try {
                    // A null meta throws here and falls back to hiding the "new" badge.
                    holder.setVisible(R.id.iv_new, item.getMeta().isShowNew());
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.setVisible(R.id.iv_new, false);
                }
                holder.setText(R.id.tv_tab_name, null == item.getNickName() ? "" : item.getNickName());
                if (item.getMeta() != null && item.getMeta().isLuckyDraw()) {
                    holder.setVisible(R.id.lottie_view, true);
                } else
                    holder.setGone(R.id.lottie_view, true);
                if (item.getAlbumPictures() != null && item.getAlbumPictures().size() > 0) {
                    // 是否完成实名认证
                    if (!MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_FULLY_VERIFIED) && item.getMeta() != null && item.getMeta().isLuckyDraw())
                        GlideUtil.setBlurImage(getActivity(), item.getAlbumPictures().get(0) + "?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_head), R.mipmap.profile_bg_default);
                    else
                        GlideUtil.setHeadImage(getActivity(), item.getAlbumPictures().get(0) + "?x-oss-process=image/resize,w_300", holder.getView(R.id.iv_head), R.mipmap.profile_bg_default);

                }
            }
        };
        latestFriendsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions index friendList, the adapter's data. For users not fully verified,
            // lucky-draw items open a tips popup instead of the profile.
            LatestFriendsBean.DataEntity.FriendsEntity clicked = friendList.get(position);
            if (!MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS).equals(CommonContent.REGISTRATION_STATUS_FULLY_VERIFIED) && clicked.getMeta() != null && clicked.getMeta().isLuckyDraw()) {
                if (luckDrawTipsPopup == null)
                    luckDrawTipsPopup = new LuckDrawTipsPopup(getActivity());
                luckDrawTipsPopup.showPopupWindow();
            } else {
                Intent intent = new Intent(getActivity(), FriendsUserInfoActivity.class);
                intent.putExtra(CommonContent.USER_ID, clicked.getUserId());
                startActivity(intent);
            }
        });
        recNewFriends.setAdapter(latestFriendsAdapter);
    }

    /**
     * Inflates a fresh header and "see all" footer each call from the top activity's inflater. The
     * invite count is capped: 120 and 99 both show "+99", and 5 shows "+5".
     */
    private void initHeader() {
        inflater = ActivityUtils.getTopActivity().getLayoutInflater();
        viewHead = inflater.inflate(R.layout.view_new_invite, null);
        viewSeeAll = inflater.inflate(R.layout.view_new_invite_more, null);
        headNum = viewHead.findViewById(R.id.head_iv_new);
        headIcon = viewHead.findViewById(R.id.head_iv_head);
        headName = viewHead.findViewById(R.id.head_tv_user_name);
        viewHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FriendsPendingActivity.class));
            }
        });
        if (latestFriendsBeanNow.getData().getInviteMe() != null) {
            GlideUtil.setBlurImage(getActivity(),
                    latestFriendsBeanNow.getData().getInviteMe().getLastInviteMeUserAvtar(),
                    headIcon,
                    R.mipmap.profile_bg_default);
            if (latestFriendsBeanNow.getData().getInviteMe().getInviteMeNumber() >= 99) {
                headNum.setText("+" + 99);
            } else
                headNum.setText("+" + latestFriendsBeanNow.getData().getInviteMe().getInviteMeNumber());

            // Headers are removed before adding, so the strip keeps at most one invite header.
            latestFriendsAdapter.removeAllHeaderView();
            latestFriendsAdapter.addHeaderView(viewHead, 0, 0);
        } else {
            latestFriendsAdapter.removeAllHeaderView();
        }
        // The footer is removed on every call and re-added only when the response says there are
        // more friends; the friend count is passed as its index.
        latestFriendsAdapter.removeAllFooterView();
        if (latestFriendsBeanNow.getData() != null && latestFriendsBeanNow.getData().isHasMore()) {
            latestFriendsAdapter.addFooterView(viewSeeAll, latestFriendsBeanNow.getData().getFriends().size(), 0);
        }

        viewSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NewFriendsActivity.class));
            }
        });
    }

    /**
     * Header and footer are reset before the list is checked. With a null or empty friend list,
     * the shown list, its count and the LitePal cache stay as they were.
     */
    @Override
    public void getLatestFriendsSuccess(LatestFriendsBean bean) {
        latestFriendsBeanNow = bean;
        initHeader();
        if (bean.getData().getFriends() != null && bean.getData().getFriends().size() > 0) {
            tvNewFriendsCount.setText(bean.getData().getFriends().size() + "");
            if (bean.getData().getFriends() != null) {
                friendList.clear();
                friendList.addAll(bean.getData().getFriends());
                latestFriendsAdapter.notifyDataSetChanged();
                // The old cache is deleted at once, and friendList is saved one second later on
                // the RecyclerView's queue, holding whatever friendList contains at that moment.
                LitePal.deleteAll(LatestFriendsBean.DataEntity.FriendsEntity.class);
                recNewFriends.postDelayed(() -> LitePal.saveAll(friendList), 1000);
            }
        }
    }

    @Override
    public void getLatestFriendsError(Object ret) {

    }

    /**
     * Code 0 shows the share popup; any other code shows the response message as a toast.
     */
    @Override
    public void getShareContentSuccess(ShareContentBean bean) {
        if (bean.getCode() == 0) {
            if (nineSharePopup == null)
                nineSharePopup = new NineSharePopup(getActivity(), bean.getData().getCnTitle(),
                        bean.getData().getCnDesc(),
                        bean.getData().getUrl(), null, "APP");
            nineSharePopup.showPopupWindow();
        } else {
            CustomToast.showToast(bean.getMessage(), false);
        }

    }

    /**
     * An empty response shows the placeholders and hides the strip with INVISIBLE, which keeps its
     * space. A non-empty one sets the count text, swaps in the new list and rebuilds the adapter
     * with the expire value.
     */
    @Override
    public void getSeeMeUserListSuccess(SeeMeUserListBean bean) {
        if (bean.getData().getLookedMeList().isEmpty()) {
            ivSeeMeNoData.setVisibility(View.VISIBLE);
            tvNoSeeMeData.setVisibility(View.VISIBLE);
            recSeeMe.setVisibility(View.INVISIBLE);
            tv_see_mee_all.setVisibility(View.INVISIBLE);
        } else {
            if (seeMeList != null) {
                // The old list is emptied before the reference is replaced, so an adapter still
                // holding it shows nothing.
                seeMeList.clear();
            }
            tv_see_mee_all.setText("48小时内有" + bean.getData().getLookedMeList().size() + "位");
            seeMeList = bean.getData().getLookedMeList();
            ivSeeMeNoData.setVisibility(View.GONE);
            tvNoSeeMeData.setVisibility(View.GONE);
            initSeeMeRv(bean.getData().getExpire());
            tv_see_mee_all.setVisibility(View.VISIBLE);
            recSeeMe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the error object's toString as a long toast.
     */
    @Override
    public void getSeeMeUserListError(Object error) {
        ToastUtils.showLong(error.toString());
    }
}
