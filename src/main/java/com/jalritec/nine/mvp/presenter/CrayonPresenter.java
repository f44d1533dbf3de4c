/*
 * Relays purchase, unlock and friend requests from an ICrayonContract view to CrayonModel, with
 * one model call per method. Each method wraps the reply in an anonymous DisposeDataListener that
 * forwards success to one view method and onFailure to another. No listener in this class
 * overrides onError, so that case stays with DisposeDataListener. Several listeners are typed
 * Object, which leaves the view to interpret the result. getModel() is read at request time and
 * getView() only when a callback fires.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.CrayonsBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.bean.post.BuyPebbleBean;
import com.jalritec.nine.mvp.contract.ICrayonContract;
import com.jalritec.nine.mvp.mode.CrayonModel;

/**
 * The type arguments bind getView() to ICrayonContract.ICrayonView and getModel() to CrayonModel.
 */
public class CrayonPresenter extends BasePresenter<ICrayonContract.ICrayonView, CrayonModel> implements ICrayonContract.ICrayonPresenter {
    @Override
    public void postUnlockOnline() {
        // Each of the three unlock requests takes no arguments and reports to its own
        // success/error pair. Adding another unlock request means adding a matching pair to
        // ICrayonView.
        getModel().executeUnlockHiddenOnline(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().postUnlockOnlineSccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postUnlockOnlineError(reason);
            }
        });
    }

    @Override
    public void postUnlockHide() {
        getModel().executeUnlockHidden(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().postUnlockSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postUnlockError(reason);
            }
        });
    }

    @Override
    public void postUnlockFilter() {
        getModel().executeUnlockFilter(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().postUnlockFilterSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postUnlockFilterError(reason);
            }
        });
    }

    @Override
    public void getCrayonsList() {
        getModel().executeCrayonsList(new DisposeDataListener<CrayonsBean>() {
            @Override
            public void onSuccess(CrayonsBean bean) {
                getView().getCrayonsListSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getCrayonsListError(reason);
            }
        });
    }

    @Override
    public void requestPostAddFriends(String userId, String toUserID, boolean isGood) {
        // Arguments reach the model in the order userId, toUserID, isGood. The two ids are both
        // Strings, so a swap would compile. Replies use the C-suffixed view methods, which are
        // separate from DiscoverPresenter's add-friend callbacks.
        getModel().executeCrayonsAddFriends(new DisposeDataListener<AddFriendsCountBean>() {
            @Override
            public void onSuccess(AddFriendsCountBean bean) {
                getView().postAddFriendSuccessC(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postAddFriendsErrorC(reason);
            }
        },userId,toUserID,isGood);
    }

    @Override
    public void requestMakingUser(String userId) {
        // userId is passed through unread, and the untyped result goes to getMakingUserSuccess.
        getModel().executeGetMakingUser(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().getMakingUserSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getMakingUserError(reason);
            }
        },userId);
    }

    @Override
    public void requestAddFriend(String userID) {
        // Unlike requestPostAddFriends, this sends only userID, receives an untyped result and
        // reports through the Directly view methods.
        getModel().executeAddFriend(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().postAddFriendDirectlySuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postAddFriendsDirectlyError(reason);
            }
        },userID);
    }

    @Override
    public void requestBuyCrayon(String crayonId) {
        // The reply is typed WeChatPayBean and passed to the view as is; nothing in the presenter
        // acts on its contents.
        getModel().executeBuyCrayon(new DisposeDataListener<WeChatPayBean>() {
            @Override
            public void onSuccess(WeChatPayBean bean) {
                getView().postBuyCrayonSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postBuyCrayonError(reason);
            }
        },crayonId);
    }

    @Override
    public void requestBuySignal(String signalId) {
        // signalId is forwarded unchanged, and the untyped result is handed to
        // postBuySignalSuccess.
        getModel().executeBuySignal(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().postBuySignalSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postBuySignalError(reason);
            }
        },signalId);
    }

    @Override
    public void requestBuyPebble(String pebbleId, String pay) {
        // pebbleId and pay are Strings passed in that order. The receiving view methods are named
        // buySeenPebble rather than after this request.
        getModel().executeBuyPebble(new DisposeDataListener<BuyPebbleBean>() {
            @Override
            public void onSuccess(BuyPebbleBean bean) {
                getView().buySeenPebbleSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().buySeenPebbleError(reason);
            }
        },pebbleId,pay);
    }
}
