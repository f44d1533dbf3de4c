/*
 * Declares the model, view and presenter roles for the discover screen: matched and discover
 * status, the discover timer, discovered friends, adding a friend, flash info, flash, the flash
 * timer and the making-user call. Each model method's listener type equals the parameter type of
 * the matching view Success callback, for example DiscoverTimerBean for the timer. The view
 * callbacks are empty defaults and the presenter requests take no listener.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.DiscoverFriendsBean;
import com.jalritec.nine.bean.DiscoverStatusBean;
import com.jalritec.nine.bean.DiscoverTimerBean;
import com.jalritec.nine.bean.FlashInfoBean;
import com.jalritec.nine.bean.FlashTimerBean;
import com.jalritec.nine.bean.MatchedStatusBean;
import com.jalritec.nine.bean.MessageBean;

public interface IDiscoverContract {
    interface IDiscoverMode {
        void executeGetMatchedStatus(DisposeDataListener<MatchedStatusBean> listener, boolean isRefresh);
        void executeGetDiscoverStatus(DisposeDataListener<DiscoverStatusBean> listener);
        void executeGetDiscoverTimer(DisposeDataListener<DiscoverTimerBean> listener);
        /**
         * The presenter counterpart names this flag btnMatched; both are single booleans, so only
         * position links them.
         */
        void executeGetDiscoverFriends(DisposeDataListener<DiscoverFriendsBean> listener, boolean isMatched);
        void executePostAddFriends(DisposeDataListener<AddFriendsCountBean> listener, String userId);
        void executeGetFlashInfo(DisposeDataListener<FlashInfoBean> listener);
        /**
         * Same signature and MessageBean result as IFlashContract's executeGetFlash.
         */
        void executeGetFlash(DisposeDataListener<MessageBean> listener);
        void executeGetFlashTimer(DisposeDataListener<FlashTimerBean> listener);
        void executeGetMakingUser(DisposeDataListener<Object> listener, String uiid);
    }

    /**
     * Several defaults share a signature with other views: getFlashSuccess and getFlashError with
     * IFlashView, getMakingUserSuccess and getMakingUserError with ICrayonView, and
     * postAddFriendSuccess and postAddFriendsError with IFriendsView. A class implementing two
     * such views must override each shared method, because Java rejects inheriting two unrelated
     * defaults with one signature.
     */
    interface IDiscoverView extends IBaseView {
        default void getMatchedStatusSuccess(MatchedStatusBean matchedStatusBean) {}
        default void getMatchedStatusError(Object object) {}

        default void getDiscoverStatusSuccess(DiscoverStatusBean discoverStatusBean) {}
        default void getDiscoverStatusError(Object object) {}

        default void getDiscoverTimerSuccess(DiscoverTimerBean discoverTimerBean) {}
        default void getDiscoverTimerError(Object object) {}

        default void getDiscoverFriendsSuccess(DiscoverFriendsBean discoverFriendsBean) {}
        default void getDiscoverFriendsError(Object object) {}

        default void postAddFriendSuccess(AddFriendsCountBean addFriendsCountBean) {}
        default void postAddFriendsError(Object object) {}

        default void getFlashInfoSuccess(FlashInfoBean flashInfoBean) {}
        default void getFlashInfoError(Object obj) {}

        default void getFlashSuccess(MessageBean bean) {}
        default void getFlashError(Object obj) {}

        default void getFlashMeetTimerSuccess(FlashTimerBean flashTimerBean) {}
        default void getFlashMeetTimerError(Object obj) {}

        default void getMakingUserSuccess(Object object) {}
        default void getMakingUserError(Object object) {}
    }

    interface IDiscoverPresenter {
        void requestGetMatchedStatus(boolean isRefresh);
        void requestGetDiscoverStatus();
        void requestGetDiscoverTimer();
        void requestGetDiscoverFriends(boolean btnMatched);
        void requestPostAddFriends(String userId);
        void requestGetFlashInfo();
        void requestGetFlash();
        void requestGetFlashTimer();
        void requestMakingUser(String uiid);
    }
}
