/*
 * Declares the model, view and presenter roles for crayon and pebble purchases, signal buying,
 * adding friends and unlocking hidden, online and filter features. Model methods take a
 * DisposeDataListener typed to a result bean. The view pairs each request with empty default
 * Success and Error callbacks, and the presenter exposes the requests without a listener. Six of
 * the ten model calls type their listener as Object, so their results carry no bean type.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.CrayonsBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.bean.post.BuyPebbleBean;

public interface ICrayonContract {
    /**
     * Shares the simple name IEventModel with the model in IEventContract, so code using both must
     * qualify each by its outer interface.
     */
    interface IEventModel {
        void executeCrayonsList(DisposeDataListener<CrayonsBean> listener);
        void executeBuyCrayon(DisposeDataListener<WeChatPayBean> listener, String productId);
        /**
         * The only boolean in this contract; the view declares two add-friend pairs, one taking
         * AddFriendsCountBean and one taking Object, and nothing here fixes which one a call
         * reaches.
         */
        void executeCrayonsAddFriends(DisposeDataListener<AddFriendsCountBean> listener, String uid, String pageType, boolean isDirect);
        void executeBuyPebble(DisposeDataListener<BuyPebbleBean> listener, String targetUserId, String option);
        void executeGetMakingUser(DisposeDataListener<Object> listener, String uiid);
        void executeAddFriend(DisposeDataListener<Object> listener, String addFriendUserId);
        void executeUnlockHidden(DisposeDataListener<Object> listener);
        void executeBuySignal(DisposeDataListener<Object> listener, String getUserId);
        void executeUnlockHiddenOnline(DisposeDataListener<Object> listener);
        void executeUnlockFilter(DisposeDataListener<Object> listener);
    }

    interface ICrayonView extends IBaseView {
        default void getCrayonsListSuccess(CrayonsBean crayonsBean) {}
        default void getCrayonsListError(Object object) {}

        default void postBuyCrayonSuccess(WeChatPayBean weChatPayBean) {}
        default void postBuyCrayonError(Object object) {}

        default void postAddFriendSuccessC(AddFriendsCountBean addFriendsCountBean) {}
        default void postAddFriendsErrorC(Object object) {}

        default void postAddFriendDirectlySuccess(Object object) {}
        default void postAddFriendsDirectlyError(Object object) {}

        default void buySeenPebbleSuccess(BuyPebbleBean buyPebbleBean) {}
        default void buySeenPebbleError(Object object) {}

        default void getMakingUserSuccess(Object object) {}
        default void getMakingUserError(Object object) {}

        default void postUnlockSuccess(Object object) {}
        default void postUnlockError(Object object) {}

        default void postBuySignalSuccess(Object object) {}
        default void postBuySignalError(Object object) {}

        default void postUnlockOnlineSccess(Object object) {}
        default void postUnlockOnlineError(Object object) {}

        default void postUnlockFilterSuccess(Object object) {}
        default void postUnlockFilterError(Object object) {}

    }

    interface ICrayonPresenter {
        void getCrayonsList();
        void requestBuyCrayon(String productId);
        void requestPostAddFriends(String uid, String pageType, boolean isDirect);
        void requestBuyPebble(String targetUserId, String option);
        void requestMakingUser(String uiid);
        void requestAddFriend(String addFriendUserId);
        void postUnlockHide();
        void requestBuySignal(String getUserId);
        void postUnlockOnline();
        void postUnlockFilter();
    }
}
