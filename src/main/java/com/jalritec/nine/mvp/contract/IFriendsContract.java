/*
 * Declares the model, view and presenter roles for friends: matched, searched, full and latest
 * lists, sending, accepting and deleting requests, pending and sent lists, the see-me list and its
 * purchase, compass popup and update, flash leave and out, red dots, blocking and the
 * info-from-Rong lookup. Model methods take a DisposeDataListener typed to the bean that the
 * matching view Success callback receives. View methods are empty defaults and presenter requests
 * take only user input. The interfaces hold no state and impose no call order.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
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

public interface IFriendsContract {
    /**
     * Several calls take two Strings, such as toId and from or userId and friendId, so argument
     * order alone keeps them apart; a swap compiles.
     */
    interface IFriendsModel {
        void executeGetMatchedFriend(DisposeDataListener<MatchedFriendsBean> listener);
        /**
         * Differs from the add-friend calls in IDiscoverContract, which takes one user id, and
         * ICrayonContract, which adds a page type and a boolean, though all three yield
         * AddFriendsCountBean.
         */
        void executePostAddFriends(DisposeDataListener<AddFriendsCountBean> listener, String toId, String from);
        void executeGetSearchFriends(DisposeDataListener<FriendsSearchBean> listener, String key);
        void executeGetAllFriendsList(DisposeDataListener<FriendsBeanWithIndex> listener);
        /**
         * Page and size are plain ints with no range fixed here; the presenter's counterpart names
         * them position and itemsPerPage.
         */
        void executeGetLatestFriends(DisposeDataListener<LatestFriendsBean> listener, int page, int pageSize);
        void executePostAcceptFriends(DisposeDataListener<MessageBean> listener, String userId, String friendId);
        void executeDeleteFriend(DisposeDataListener<MessageBean> listener, String userId, String friendId);
        void executeGetSeMeUserList(DisposeDataListener<SeeMeUserListBean> listener);
        void executeBuySeeMe(DisposeDataListener<BuySeeMeBean> listener, String buyUserId);
        void executeGetCompassPopup(DisposeDataListener<GetCompassPopupBean> listener, String userId);
        /**
         * Coordinates travel as Strings, longitude first; requestPostUpdateCompass uses the same
         * order and a swap still compiles.
         */
        void executePostUpdateCompass(DisposeDataListener<CompassBean> listener, String lon, String lat);
        /**
         * Pending and sent lists share FriendsSentBean, so getPendingFriendsSuccess and
         * getSentFriendsSuccess receive the same type.
         */
        void executeGetPendingFriends(DisposeDataListener<FriendsSentBean> listener);
        void executeGetSentFriends(DisposeDataListener<FriendsSentBean> listener);
        void executeGetFriendsInfo(DisposeDataListener<FriendsInfoBean> listener, String userId);
        /**
         * Same signature and MessageBean result as IFlashContract's executeGetLeaveFlash.
         */
        void executeGetLeaveFlash(DisposeDataListener<MessageBean> listener);
        void executeGetOutFlash(DisposeDataListener<MessageBean> listener);
        void executeGetHideDot(DisposeDataListener<HideDotBean> listener, String userId);
        void executeGetDotStatus(DisposeDataListener<RedDotStatusBean> listener);
        void executeGetClearNew(DisposeDataListener<MessageBean> listener, String userId);
        void executeGetBlockFriend(DisposeDataListener<MessageBean> listener, String userId);
        /**
         * Unlike executeGetBlockFriend, which yields MessageBean, this call yields
         * BaseRequestBean.
         */
        void executeGetRemoveBlockFriend(DisposeDataListener<BaseRequestBean> listener, String userId);
        void executeGetInfoFromRong(DisposeDataListener<InfoFromRongBean> listener, String userId);
    }


    /**
     * postAddFriendSuccess and postAddFriendsError match IDiscoverView's, and getFlashLeaveSuccess
     * and getFlashLeaveError match IFlashView's, so a class implementing two of these views must
     * override the shared methods to compile.
     */
    interface IFriendsView extends IBaseView {
        default void getMatchedFriendsSuccess(MatchedFriendsBean matchedFriendsBean) {}
        default void getMatchedFriendsError(Object obj) {}

        default void postAddFriendSuccess(AddFriendsCountBean addFriendsCountBean) {}
        default void postAddFriendsError(Object obj) {}

        default void getSearchFriendsSuccess(FriendsSearchBean friendsSearchBean) {}
        default void getSearchFriendsError(Object object) {}

        default void getAllFriendsListSuccess(FriendsBeanWithIndex bean) {}
        default void getAllFriendsLisError(Object object) {}

        default void getLatestFriendsSuccess(LatestFriendsBean latestFriendsBean) {}
        default void getLatestFriendsError(Object obj) {}

        default void getDotStatusSuccess(RedDotStatusBean redDotStatusBean) {}
        /**
         * Pairs with getDotStatusSuccess under the shorter name getDotError.
         */
        default void getDotError(Object object) {}

        default void postAcceptFriendsSuccess(MessageBean messageBean) {}
        default void postAcceptFriendsError(Object object) {}

        default void getSeeMeUserListSuccess(SeeMeUserListBean seeMeUserListBean) {}
        default void getSeeMeUserListError(Object object) {}

        default void buySeeMeSuccess(BuySeeMeBean buySeeMeBean) {}
        default void buySeeMeError(Object object) {}

        default void getCompassPopupSuccess(GetCompassPopupBean getCompassPopupBean) {}
        default void getCompassPopupError(Object object) {}

        /**
         * Declared error-first, the reverse of the other pairs; the order has no effect on
         * behaviour.
         */
        default void postUpdateCompassError(Object object) {}
        default void postUpdateCompassSuccess(CompassBean compassBean) {}

        default void getSentFriendsSuccess(FriendsSentBean friendsSentBean) {}
        default void getSentFriendsError(Object object) {}

        default void getPendingFriendsSuccess(FriendsSentBean friendsSentBean) {}
        default void getPendingFriendsError(Object object) {}

        default void getFriendsInfoSuccess(FriendsInfoBean friendsInfoBean) {}
        default void getFriendsInfoError(Object object) {}

        default void getFlashLeaveSuccess(MessageBean messageBean) {}
        default void getFlashLeaveError(Object object) {}

        default void getOutFlashSuccess(MessageBean messageBean) {}
        default void getOutFlashError(Object object) {}

        default void getHideDotSuccess(HideDotBean hideDotBean) {}
        default void getHideDotError(Object object) {}

        default void deleteFriendsSuccess(MessageBean messageBean) {}
        default void deleteFriendsError(Object object) {}

        default void getClearNewSuccess(MessageBean messageBean) {}
        default void getClearNewError(Object object) {}

        default void getBlockFriendSuccess(MessageBean messageBean) {}
        default void getBlockFriendError(Object object) {}

        /**
         * The argument is a BaseRequestBean despite its name messageBean.
         */
        default void getRemoveBlockFriendSuccess(BaseRequestBean messageBean) {}
        default void getRemoveBlockFriendError(Object object) {}

        default void getInfoFromRongSuccess(InfoFromRongBean infoFromRongBean) {}
        default void getInfoFromRongError(Object object) {}
    }

    /**
     * Each request has a model counterpart minus the listener; for example
     * requestDeleteFriends(userId, friendId) pairs with executeDeleteFriend, whose listener type,
     * MessageBean, is what deleteFriendsSuccess takes.
     */
    interface IFriendsPresenter {
        void requestGetMatchedFriends();
        void requestPostAddFriends(String toId, String from);
        void requestGetSearchFriends(String key);
        void requestGetAllFriends();
        void requestGetLatestFriends(int position, int itemsPerPage);
        void requestGetDotStatus();
        void requestAcceptFriends(String userId, String friendId);
        void requestGetSeeMeUserList();
        void requestBuySeeMe(String buyUserId);
        void requestGetCompassPopup(String userId);
        void requestPostUpdateCompass(String lon, String lat);
        void requestGetPendingFriends();
        void requestGetSentFriends();
        void requestGetFriendsInfo(String userId);
        void requestGetLeaveFlash();
        void requestGetOutFlash();
        void requestGetHideDot(String userId);
        void requestDeleteFriends(String userId, String friendId);
        void requestGetClearNew(String userId);
        void requestGetBlockFriend(String userId);
        void requestGetRemoveBlockFriend(String userId);
        /**
         * The parameter is named targeId here and userId in executeGetInfoFromRong; both are a
         * single String.
         */
        void requestInfoFromRong(String targeId);
    }
}
