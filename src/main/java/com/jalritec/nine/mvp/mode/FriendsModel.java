/*
 * Issues the friend-related server calls: listing all, latest, sent, pending, matched and see-me
 * friends, deleting, accepting, adding, blocking and unblocking, search, red-dot and flash status,
 * compass data and see-me purchases. Each method builds its URL from HttpConstants in one of three
 * ways: a fixed path, a path with an id appended, or a path built by a helper call. It then hands
 * the URL, any parameters, the listener and the reply bean class to RequestCenter. No fields are
 * kept, so the methods can be called in any order, and results reach the caller only through the
 * listener passed in.
 */
package com.jalritec.nine.mvp.mode;

import android.net.Uri;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.BuySeeMeBean;
import com.jalritec.nine.bean.CompassBean;
import com.jalritec.nine.bean.FriendsBeanWithIndex;
import com.jalritec.nine.bean.FriendsInfoBean;
import com.jalritec.nine.bean.FriendsSearchBean;
import com.jalritec.nine.bean.FriendsSentBean;
import com.jalritec.nine.bean.GetCompassPopupBean;
import com.jalritec.nine.bean.HideDotBean;
import com.jalritec.nine.bean.InfoFromRongBean;
import com.jalritec.nine.bean.LatestFriendsBean;
import com.jalritec.nine.bean.MatchedFriendsBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.bean.SeeMeUserListBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;

import java.util.HashMap;
import java.util.Map;

public class FriendsModel extends BaseModel implements IFriendsContract.IFriendsModel {
    @Override
    public void executeGetAllFriendsList(DisposeDataListener<FriendsBeanWithIndex> listener) {
        // Null is passed as the parameter object, so the request is defined by the URL alone; some
        // other GETs in these models pass an empty RequestParams instead.
        String url = HttpConstants.GET_ALL_FRIENDS;
        RequestCenter.getRequest(url, null, listener, FriendsBeanWithIndex.class);
    }

    @Override
    public void executeGetLatestFriends(DisposeDataListener<LatestFriendsBean> listener, int pageSize, int load) {
        // pageSize and load are handed straight to GET_LATEST_FRIENDS, which builds the URL;
        // nothing here checks their range, so zero or negative values go to the helper unchanged.
        String url = HttpConstants.GET_LATEST_FRIENDS(pageSize, load);
        RequestCenter.getRequest(url, null, listener, LatestFriendsBean.class);
    }

    @Override
    public void executeGetSentFriends(DisposeDataListener<FriendsSentBean> listener) {
        // Sent and pending requests both parse into FriendsSentBean; only the URL tells the two
        // lists apart.
        String url = HttpConstants.GET_SENT_FRIENDS;
        RequestCenter.getRequest(url, null, listener, FriendsSentBean.class);
    }

    @Override
    public void executeGetPendingFriends(DisposeDataListener<FriendsSentBean> listener) {
        String url = HttpConstants.GET_PENDING_FRIENDS;
        RequestCenter.getRequest(url, null, listener, FriendsSentBean.class);
    }

    @Override
    public void executeDeleteFriend(DisposeDataListener<MessageBean> listener, String friendId, String reasonCode) {
        // friendId is concatenated with no encoding or separator, so it must already be safe to
        // use as a path segment.
        String url = HttpConstants.DELETE_FRIENDS + friendId;
        // Unlike the POST calls, the delete body is a plain HashMap, with the reason code under
        // the key "reason".
        Map params=new HashMap<String, Object>();
        params.put("reason", reasonCode);
        RequestCenter.deleteRequest(url, params, listener, MessageBean.class);
    }

    @Override
    public void executePostAcceptFriends(DisposeDataListener<MessageBean> listener, String friendId, String paymentType) {
        // The friend id goes into the path built by the helper, while the payment type is posted
        // under "payment".
        String url = HttpConstants.POST_ACCEPT_FRIENDS(friendId);
        RequestParams params = new RequestParams();
        params.put("payment", paymentType);
        RequestCenter.postRequest(url, params, listener, MessageBean.class);
    }

    @Override
    public void executePostUpdateCompass(DisposeDataListener<CompassBean> listener, String friendId, String paymentType) {
        String url = HttpConstants.POST_UPDATE_COMPASS;
        RequestParams params = new RequestParams();
        // friendId is sent as the "id" field, and the paymentType argument becomes the
        // "emotionalCompass" value, so callers pass the compass choice through that parameter.
        params.put("id", friendId);
        params.put("emotionalCompass", paymentType);
        RequestCenter.postRequest(url, params, listener, CompassBean.class);
    }

    @Override
    public void executeGetFriendsInfo(DisposeDataListener<FriendsInfoBean> listener, String userId) {
        // userId is appended unencoded to GET_FRIENDS_INFO.
        String url = HttpConstants.GET_FRIENDS_INFO + userId;
        RequestCenter.getRequest(url, null, listener, FriendsInfoBean.class);
    }

    @Override
    public void executePostAddFriends(DisposeDataListener<AddFriendsCountBean> listener, String userId, String friendId) {
        // Adding a friend posts to the chat friends-list path with both ids as extra segments; for
        // example, userId "a1" and friendId "b2" give CHAT_GET_FRIENDS_LIST + "/a1/b2". The
        // RequestParams stays empty because all the data is in the path.
        String url = HttpConstants.CHAT_GET_FRIENDS_LIST + "/" + userId + "/"+ friendId;
        RequestParams params = new RequestParams();
        RequestCenter.postRequest(url, params, listener, AddFriendsCountBean.class);
    }

    @Override
    public void executeGetSearchFriends(DisposeDataListener<FriendsSearchBean> listener, String query) {
        // Uri.encode keeps spaces and reserved characters inside the query value; for example,
        // "tom & jo" becomes "tom%20%26%20jo", so the "&" cannot start a new parameter.
        String url = HttpConstants.GET_SEARCH_FRIENDS + "?query=" + Uri.encode(query);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, FriendsSearchBean.class);
    }

    @Override
    public void executeGetDotStatus(DisposeDataListener<RedDotStatusBean> listener) {
        String url = HttpConstants.GET_RED_DOT_STATUS;
        RequestCenter.getRequest(url, null, listener, RedDotStatusBean.class);
    }

    @Override
    public void executeGetHideDot(DisposeDataListener<HideDotBean> listener, String friendsId) {
        String url = HttpConstants.GET_HIDE_RED_DOT_STATUS(friendsId);
        RequestCenter.getRequest(url, null, listener, HideDotBean.class);
    }

    @Override
    public void executeGetLeaveFlash(DisposeDataListener<MessageBean> listener) {
        String url = HttpConstants.GET_LEAVE_FLASH;
        RequestCenter.getRequest(url, null, listener, MessageBean.class);
    }

    @Override
    public void executeGetOutFlash(DisposeDataListener<MessageBean> listener) {
        String url = HttpConstants.GET_FLASH_OUT;
        RequestCenter.getRequest(url, null, listener, MessageBean.class);
    }

    @Override
    public void executeGetBlockFriend(DisposeDataListener<MessageBean> listener, String friendsId) {
        // Blocking is sent as a GET with the id in the helper-built path, and the reply parses
        // into MessageBean; unblocking below uses BaseRequestBean instead.
        String url = HttpConstants.GET_BLOCK_FRIEND(friendsId);
        RequestCenter.getRequest(url, null, listener, MessageBean.class);
    }

    @Override
    public void executeGetClearNew(DisposeDataListener<MessageBean> listener, String friendsId) {
        String url = HttpConstants.GET_CLEAR_NEW(friendsId);
        RequestCenter.getRequest(url, null, listener, MessageBean.class);
    }

    @Override
    public void executeGetInfoFromRong(DisposeDataListener<InfoFromRongBean> listener, String friendsId) {
        String url = HttpConstants.GET_INFO_FROM_RONG(friendsId);
        RequestCenter.getRequest(url, null, listener, InfoFromRongBean.class);
    }

    @Override
    public void executeGetCompassPopup(DisposeDataListener<GetCompassPopupBean> listener, String friendsId) {
        // friendsId is appended unencoded, in the same way as the info and delete paths.
        String url = HttpConstants.GET_USER_COMPASS_POPUP + friendsId;
        RequestCenter.getRequest(url, null, listener, GetCompassPopupBean.class);
    }

    @Override
    public void executeGetRemoveBlockFriend(DisposeDataListener<BaseRequestBean> listener, String friendsId) {
        String url = HttpConstants.GET_REMOVE_BLOCK_FRIEND(friendsId);
        RequestCenter.getRequest(url, null, listener, BaseRequestBean.class);
    }

    @Override
    public void executeGetMatchedFriend(DisposeDataListener<MatchedFriendsBean> listener) {
        String url = HttpConstants.GET_MATCHED_FRIEND;
        RequestCenter.getRequest(url, null, listener, MatchedFriendsBean.class);
    }

    @Override
    public void executeGetSeMeUserList(DisposeDataListener<SeeMeUserListBean> listener) {
        // GET_SEE_ME_USER is a no-argument helper call rather than a constant, so the URL is built
        // again on each request.
        String url = HttpConstants.GET_SEE_ME_USER();
        RequestCenter.getRequest(url, null, listener, SeeMeUserListBean.class);
    }

    @Override
    public void executeBuySeeMe(DisposeDataListener<BuySeeMeBean> listener, String friendsId) {
        // The see-me purchase is also a GET, with the friend id placed in the path by
        // BUY_SEE_ME_USER.
        String url = HttpConstants.BUY_SEE_ME_USER(friendsId);
        RequestCenter.getRequest(url, null, listener, BuySeeMeBean.class);
    }
}
