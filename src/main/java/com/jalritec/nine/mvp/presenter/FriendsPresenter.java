/*
 * Drives the friends screens: each public method issues one FriendsModel request and forwards the
 * outcome to a matching IFriendsView callback. User ids, friend ids, paging values, search text
 * and tags pass straight through to the model without checks or changes. Most methods override
 * only onSuccess and onFailure. requestPostAddFriends sends both onFailure and onError to one view
 * method, while requestInfoFromRong forwards only onError. Accept and block report failure through
 * deleteFriendsError, the same callback delete uses, so that callback alone does not tell the view
 * which request failed.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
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
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.mode.FriendsModel;

/**
 * Friends presenter
 */
public class FriendsPresenter extends BasePresenter<IFriendsContract.IFriendsView, FriendsModel> implements IFriendsContract.IFriendsPresenter {

    /**
     * Errors are reported through getAllFriendsLisError, spelled as the view contract declares it.
     * Success carries a FriendsBeanWithIndex.
     */
    @Override
    public void requestGetAllFriends() {

        getModel().executeGetAllFriendsList(new DisposeDataListener<FriendsBeanWithIndex>() {
            @Override
            public void onSuccess(FriendsBeanWithIndex response) {

                getView().getAllFriendsListSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getAllFriendsLisError(reasonObj);

            }
        });

    }

    /**
     * page and limit are forwarded unchanged, in that order, after the listener. No range check is
     * made, so zero or negative values reach the model as given.
     */
    @Override
    public void requestGetLatestFriends(int page, int limit) {

        getModel().executeGetLatestFriends(new DisposeDataListener<LatestFriendsBean>() {
            @Override
            public void onSuccess(LatestFriendsBean response) {

                getView().getLatestFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getLatestFriendsError(reasonObj);

            }
        }, page, limit);
    }

    /**
     * Sent and pending requests both produce FriendsSentBean but use separate model calls and view
     * callbacks. That is how the view tells the two lists apart when the payload type is the same.
     */
    @Override
    public void requestGetSentFriends() {

        getModel().executeGetSentFriends(new DisposeDataListener<FriendsSentBean>() {
            @Override
            public void onSuccess(FriendsSentBean response) {

                getView().getSentFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getSentFriendsError(reasonObj);

            }
        });
    }

    /**
     * Same shape as requestGetSentFriends, differing only in the model call and view methods.
     */
    @Override
    public void requestGetPendingFriends() {
        getModel().executeGetPendingFriends(new DisposeDataListener<FriendsSentBean>() {
            @Override
            public void onSuccess(FriendsSentBean response) {
                getView().getPendingFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getPendingFriendsError(reasonObj);
            }


        });
    }

    /**
     * userId and friendId are both Strings, so their order must match executeDeleteFriend's
     * parameters; the compiler cannot catch a swap.
     */
    @Override
    public void requestDeleteFriends(String userId, String friendId) {

        getModel().executeDeleteFriend(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {

                getView().deleteFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().deleteFriendsError(reasonObj);

            }
        }, userId, friendId);
    }

    /**
     * Success goes to postAcceptFriendsSuccess, but failure goes to deleteFriendsError, the
     * callback shared with delete and block.
     */
    @Override
    public void requestAcceptFriends(String userId, String friendId) {
        getModel().executePostAcceptFriends(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {
                getView().postAcceptFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().deleteFriendsError(reasonObj);

            }
        }, userId, friendId);
    }

    /**
     * Takes the same userId and friendId pair as the other two-id requests but returns a
     * CompassBean, reported through postUpdateCompassSuccess.
     */
    @Override
    public void requestPostUpdateCompass(String userId, String friendId) {
        getModel().executePostUpdateCompass(new DisposeDataListener<CompassBean>() {
            @Override
            public void onSuccess(CompassBean response) {
                getView().postUpdateCompassSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postUpdateCompassError(reasonObj);

            }
        }, userId, friendId);
    }

    /**
     * A single userId selects whose info is fetched, and the answer arrives as FriendsInfoBean.
     */
    @Override
    public void requestGetFriendsInfo(String userId) {
        getModel().executeGetFriendsInfo(new DisposeDataListener<FriendsInfoBean>() {
            @Override
            public void onSuccess(FriendsInfoBean response) {
                getView().getFriendsInfoSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getFriendsInfoError(reasonObj);
            }
        }, userId);
    }

    /**
     * Both onFailure and onError forward to postAddFriendsError, so the view has one error path
     * for either hook. Success carries an AddFriendsCountBean rather than a plain MessageBean.
     */
    @Override
    public void requestPostAddFriends(String userId, String friendId) {
        getModel().executePostAddFriends(new DisposeDataListener<AddFriendsCountBean>() {
            @Override
            public void onSuccess(AddFriendsCountBean response) {

                getView().postAddFriendSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postAddFriendsError(reasonObj);
            }
            @Override
            public void onError(Object errorObj) {

                getView().postAddFriendsError(errorObj);

            }
        }, userId, friendId);
    }

    /**
     * The search text is passed as is, so an empty or null string is not filtered here and reaches
     * executeGetSearchFriends.
     */
    @Override
    public void requestGetSearchFriends(String text) {
        getModel().executeGetSearchFriends(new DisposeDataListener<FriendsSearchBean>() {
            @Override
            public void onSuccess(FriendsSearchBean response) {
                getView().getSearchFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getSearchFriendsError(reasonObj);

            }
        }, text);
    }

    /**
     * Success and error use differently named callbacks, getDotStatusSuccess and getDotError,
     * which the view must implement under exactly those names.
     */
    @Override
    public void requestGetDotStatus() {
        getModel().executeGetDotStatus(new DisposeDataListener<RedDotStatusBean>() {
            @Override
            public void onSuccess(RedDotStatusBean response) {
                getView().getDotStatusSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getDotError(reasonObj);
            }
        });
    }

    /**
     * Takes a userId and returns a HideDotBean. This is the per-user counterpart of the status
     * query in requestGetDotStatus.
     */
    @Override
    public void requestGetHideDot(String userId) {

        getModel().executeGetHideDot(new DisposeDataListener<HideDotBean>() {
            @Override
            public void onSuccess(HideDotBean response) {
                getView().getHideDotSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getHideDotError(reasonObj);

            }
        }, userId);
    }

    /**
     * Mirrors FlashPresenter.requestGetLeaveFlash but goes through FriendsModel and this view's
     * getFlashLeaveSuccess and getFlashLeaveError. Only onSuccess and onFailure are handled.
     */
    @Override
    public void requestGetLeaveFlash() {
        getModel().executeGetLeaveFlash(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {
                getView().getFlashLeaveSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getFlashLeaveError(reasonObj);
            }
        });
    }

    /**
     * Takes no arguments and reports through getOutFlashSuccess or getOutFlashError with a
     * MessageBean.
     */
    @Override
    public void requestGetOutFlash() {

        getModel().executeGetOutFlash(new DisposeDataListener<MessageBean>() {

            @Override
            public void onSuccess(MessageBean response) {

                getView().getOutFlashSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getOutFlashError(reasonObj);


            }
        });

    }

    /**
     * Success goes to getBlockFriendSuccess, and failure goes to deleteFriendsError. The reverse
     * request, requestGetRemoveBlockFriend, has its own error callback.
     */
    @Override
    public void requestGetBlockFriend(String userId) {

        getModel().executeGetBlockFriend(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {
                getView().getBlockFriendSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().deleteFriendsError(reasonObj);
            }
        }, userId);
    }

    /**
     * The tag is forwarded unchanged to executeGetClearNew, and its meaning is decided by the
     * model.
     */
    @Override
    public void requestGetClearNew(String tag) {

        getModel().executeGetClearNew(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {

                getView().getClearNewSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getClearNewError(reasonObj);

            }
        }, tag);
    }

    /**
     * onFailure is left empty, so a result delivered through that hook produces no view callback.
     * Only onError reaches getInfoFromRongError.
     */
    @Override
    public void requestInfoFromRong(String text) {
        getModel().executeGetInfoFromRong(new DisposeDataListener<InfoFromRongBean>() {
            @Override
            public void onSuccess(InfoFromRongBean response) {
                getView().getInfoFromRongSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
            }

            @Override
            public void onError(Object errorObj) {
                getView().getInfoFromRongError(errorObj);
            }
        }, text);
    }

    /**
     * A userId is passed to the model, and the result comes back as GetCompassPopupBean through
     * getCompassPopupSuccess or getCompassPopupError.
     */
    @Override
    public void requestGetCompassPopup(String userId) {
        getModel().executeGetCompassPopup(new DisposeDataListener<GetCompassPopupBean>() {
            @Override
            public void onSuccess(GetCompassPopupBean response) {
                getView().getCompassPopupSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getCompassPopupError(reasonObj);
            }
        }, userId);
    }

    /**
     * Unlike blocking, which returns MessageBean, removing a block returns BaseRequestBean and
     * reports failure through its own getRemoveBlockFriendError.
     */
    @Override
    public void requestGetRemoveBlockFriend(String userId) {
        getModel().executeGetRemoveBlockFriend(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {
                getView().getRemoveBlockFriendSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getRemoveBlockFriendError(reasonObj);

            }
        }, userId);
    }

    /**
     * The model method is executeGetMatchedFriend in the singular, while the view callbacks use
     * the plural.
     */
    @Override
    public void requestGetMatchedFriends() {

        getModel().executeGetMatchedFriend(new DisposeDataListener<MatchedFriendsBean>() {

            @Override
            public void onSuccess(MatchedFriendsBean response) {
                getView().getMatchedFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getMatchedFriendsError(reasonObj);
            }
        });
    }

    /**
     * The model method is spelled executeGetSeMeUserList, and the view callbacks use SeeMe; each
     * name must match its own declaration.
     */
    @Override
    public void requestGetSeeMeUserList() {

        getModel().executeGetSeMeUserList(new DisposeDataListener<SeeMeUserListBean>() {

            @Override
            public void onSuccess(SeeMeUserListBean response) {
                getView().getSeeMeUserListSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getSeeMeUserListError(reasonObj);
            }
        });

    }

    /**
     * The tag is forwarded unchanged, and the result arrives as BuySeeMeBean through
     * buySeeMeSuccess or buySeeMeError.
     */
    @Override
    public void requestBuySeeMe(String tag) {
        getModel().executeBuySeeMe(new DisposeDataListener<BuySeeMeBean>() {
            @Override
            public void onSuccess(BuySeeMeBean response) {
                getView().buySeeMeSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().buySeeMeError(reasonObj);
            }
        }, tag);
    }

}
