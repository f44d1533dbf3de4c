/*
 * Drives the pebble features of a view: sending, listing, editing, deleting, viewing, liking and
 * unliking pebbles, plus fetching matches and VIP text strings. Each method hands PebbleModel a
 * fresh anonymous DisposeDataListener and its one argument, if it has one. The listener forwards
 * the model's result or failure reason unchanged to the view's matching success or error method.
 * No fields are held, so requests are independent of each other. postEditPebble is the only method
 * here that overrides onError as well as onFailure, and it sends both to the same view method.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.VIpStringBean;
import com.jalritec.nine.bean.pebble.EditPebbleBean;
import com.jalritec.nine.bean.pebble.PebbleDetailBean;
import com.jalritec.nine.bean.pebble.PebbleLikeBean;
import com.jalritec.nine.bean.pebble.PebbleMatchedBean;
import com.jalritec.nine.bean.pebble.PebbleUserListBean;
import com.jalritec.nine.bean.pebble.SendPebbleBean;
import com.jalritec.nine.bean.pebble.SendPebbleRequest;
import com.jalritec.nine.mvp.contract.IPebbleContract;
import com.jalritec.nine.mvp.mode.PebbleModel;

public class PebblePresenter extends BasePresenter<IPebbleContract.IPebbleView, PebbleModel>
        implements IPebbleContract.IPebblePresenter {

    @Override
    public void sendPebble(SendPebbleRequest sendPebbleRequest) {
        // The request object is passed through as given; this presenter does not check any of its
        // fields.
        getModel().sendPebble(new DisposeDataListener<SendPebbleBean>() {
            @Override
            public void onSuccess(SendPebbleBean sendPebbleBean) {
                getView().sendPebbleSuccess(sendPebbleBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().sendPebbleError(reasonObj);
            }
        }, sendPebbleRequest);
    }

    @Override
    public void getPebbleList(String userId) {
        // userId selects whose pebbles are listed; it is passed on without a check for null or
        // empty.
        getModel().getPebbleList(new DisposeDataListener<PebbleUserListBean>() {
            @Override
            public void onSuccess(PebbleUserListBean pebbleUserListBean) {
                getView().getPebbleListSuccess(pebbleUserListBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getPebbleListError(reasonObj);
            }
        }, userId);
    }

    @Override
    public void postEditPebble(EditPebbleBean params) {
        // Both onError and onFailure end in postEditPebbleError, so the view cannot tell from the
        // callback which path produced the reason object.
        getModel().postEditPebble(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                getView().postEditPebbleSuccess(baseRequestBean);
            }

            @Override
            public void onError(Object reasonObj) {
                getView().postEditPebbleError(reasonObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postEditPebbleError(reasonObj);
            }
        }, params);
    }

    @Override
    public void getPebbleDeletePebble(String pebbleId) {
        // The presenter method is named getPebbleDeletePebble, but it calls the model's
        // getDeletePebble and reports through getDeletePebbleSuccess and getDeletePebbleError.
        getModel().getDeletePebble(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                getView().getDeletePebbleSuccess(baseRequestBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getDeletePebbleError(reasonObj);
            }
        }, pebbleId);
    }

    @Override
    public void getPebbleDetail(String pebbleId) {
        getModel().getPebbleDetail(new DisposeDataListener<PebbleDetailBean>() {
            @Override
            public void onSuccess(PebbleDetailBean pebbleDetailBean) {
                getView().getPebbleDetailSuccess(pebbleDetailBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getPebbleDetailError(reasonObj);
            }
        }, pebbleId);
    }

    @Override
    public void getLikePebble(String feelingId) {
        // Like and unlike both take a feelingId rather than a pebbleId and both deliver a
        // PebbleLikeBean. They report through separate view callbacks, so the view can tell which
        // action finished.
        getModel().getLikePebble(new DisposeDataListener<PebbleLikeBean>() {
            @Override
            public void onSuccess(PebbleLikeBean pebbleLikeBean) {
                getView().getPebbleLikeSuccess(pebbleLikeBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getPebbleLikeError(reasonObj);
            }
        }, feelingId);
    }

    @Override
    public void getUnLikePebble(String feelingId) {
        getModel().getUnLikePebble(new DisposeDataListener<PebbleLikeBean>() {
            @Override
            public void onSuccess(PebbleLikeBean pebbleLikeBean) {
                getView().getPebbleUnLikeSuccess(pebbleLikeBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getPebbleUnLikeError(reasonObj);
            }
        }, feelingId);
    }

    @Override
    public void getPebbleMatched() {
        // No id is passed, so this presenter does not choose whose matches are fetched.
        getModel().getPebbleMatched(new DisposeDataListener<PebbleMatchedBean>() {
            @Override
            public void onSuccess(PebbleMatchedBean pebbleMatchedBean) {
                getView().getPebbleMatchedSuccess(pebbleMatchedBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getPebbleMatchedError(reasonObj);
            }
        });
    }

    @Override
    public void getVipStrings() {
        // Nothing is cached here, so each call invokes the model again and the view receives a
        // fresh VIpStringBean.
        getModel().getVipStrings(new DisposeDataListener<VIpStringBean>() {
            @Override
            public void onSuccess(VIpStringBean vIpStringBean) {
                getView().getVipStringsSuccess(vIpStringBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getVipStringsError(reasonObj);
            }
        });
    }
}
