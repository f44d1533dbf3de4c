/*
 * Relays discovery, timer, flash and matching requests from an IDiscoverContract view to
 * DiscoverMode and sends each reply back. Each method hands the model an anonymous
 * DisposeDataListener plus any caller argument unchanged. The listener forwards the typed bean to
 * a success method on the view and the reason to an error method. Most listeners pass on only
 * onFailure; requestPostAddFriends and requestGetFlash also send onError to the same error method.
 * The presenter holds no state, reading getModel() per request and getView() per callback.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.DiscoverFriendsBean;
import com.jalritec.nine.bean.DiscoverStatusBean;
import com.jalritec.nine.bean.DiscoverTimerBean;
import com.jalritec.nine.bean.FlashInfoBean;
import com.jalritec.nine.bean.FlashTimerBean;
import com.jalritec.nine.bean.MatchedStatusBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IDiscoverContract;
import com.jalritec.nine.mvp.mode.DiscoverMode;

/**
 * The type arguments bind getView() to IDiscoverContract.IDiscoverView and getModel() to
 * DiscoverMode.
 */
public class DiscoverPresenter extends BasePresenter<IDiscoverContract.IDiscoverView, DiscoverMode> implements IDiscoverContract.IDiscoverPresenter {
    @Override
    public void requestGetDiscoverFriends(boolean isRefresh) {
        // isRefresh is passed through unread, so any difference a refresh makes is up to the
        // model.
        getModel().executeGetDiscoverFriends(new DisposeDataListener<DiscoverFriendsBean>() {
            @Override
            public void onSuccess(DiscoverFriendsBean bean) {
                getView().getDiscoverFriendsSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getDiscoverFriendsError(reason);
            }
        }, isRefresh);
    }

    @Override
    public void requestGetDiscoverTimer() {
        // Takes no argument; the DiscoverTimerBean reply goes to the view unchanged.
        getModel().executeGetDiscoverTimer(new DisposeDataListener<DiscoverTimerBean>() {
            @Override
            public void onSuccess(DiscoverTimerBean bean) {
                getView().getDiscoverTimerSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getDiscoverTimerError(reason);
            }
        });
    }

    @Override
    public void requestPostAddFriends(String userId) {
        // The reply is the same AddFriendsCountBean that CrayonPresenter.requestPostAddFriends
        // receives. Here, though, only one id is sent and the view callbacks are the unsuffixed
        // ones.
        getModel().executePostAddFriends(new DisposeDataListener<AddFriendsCountBean>() {
            @Override
            public void onSuccess(AddFriendsCountBean bean) {
                getView().postAddFriendSuccess(bean);
            }

            // onError and onFailure both call postAddFriendsError, so the view sees a single error
            // path whichever one the listener reports.
            @Override
            public void onError(Object reason) {
                getView().postAddFriendsError(reason);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postAddFriendsError(reason);
            }
        }, userId);
    }

    @Override
    public void requestGetDiscoverStatus() {
        getModel().executeGetDiscoverStatus(new DisposeDataListener<DiscoverStatusBean>() {
            @Override
            public void onSuccess(DiscoverStatusBean bean) {
                getView().getDiscoverStatusSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getDiscoverStatusError(reason);
            }
        });
    }

    @Override
    public void requestGetFlashTimer() {
        // The receiving view callbacks are named getFlashMeetTimer rather than after this request;
        // search for that name to find the view side.
        getModel().executeGetFlashTimer(new DisposeDataListener<FlashTimerBean>() {
            @Override
            public void onSuccess(FlashTimerBean bean) {
                getView().getFlashMeetTimerSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getFlashMeetTimerError(reason);
            }
        });
    }

    @Override
    public void requestGetFlash() {
        // The flash reply is typed MessageBean, not FlashInfoBean; requestGetFlashInfo is the call
        // that returns FlashInfoBean.
        getModel().executeGetFlash(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                getView().getFlashSuccess(bean);
            }

            // Both error cases go to getFlashError, so the view cannot tell them apart except
            // through reason.
            @Override
            public void onError(Object reason) {
                getView().getFlashError(reason);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getFlashError(reason);
            }
        });
    }

    @Override
    public void requestGetFlashInfo() {
        getModel().executeGetFlashInfo(new DisposeDataListener<FlashInfoBean>() {
            @Override
            public void onSuccess(FlashInfoBean bean) {
                getView().getFlashInfoSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getFlashInfoError(reason);
            }
        });
    }

    @Override
    public void requestGetMatchedStatus(boolean isChecked) {
        // isChecked is forwarded unread; the model alone decides what it changes.
        getModel().executeGetMatchedStatus(new DisposeDataListener<MatchedStatusBean>() {
            @Override
            public void onSuccess(MatchedStatusBean bean) {
                getView().getMatchedStatusSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getMatchedStatusError(reason);
            }
        }, isChecked);
    }

    @Override
    public void requestMakingUser(String userId) {
        // Uses the same model-call name and view-method names as
        // CrayonPresenter.requestMakingUser, but is bound to DiscoverMode and IDiscoverView.
        // Changing one does not change the other.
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
}
