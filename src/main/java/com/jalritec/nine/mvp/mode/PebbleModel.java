/*
 * Issues the pebble server calls: sending, editing, deleting, liking and unliking pebbles, reading
 * a pebble's detail, a user's pebble list and matches, and fetching VIP strings. Send and edit
 * post a request object whole through postRequestByObj. All the other methods are GETs with an
 * empty RequestParams, and any pebble or user id is placed in the path by an HttpConstants helper.
 * Replies reach the caller through the listener, parsed into the bean class given, and no state is
 * kept.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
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

public class PebbleModel extends BaseModel implements IPebbleContract.IPebbleModel {
    @Override
    public void sendPebble(DisposeDataListener<SendPebbleBean> listener, SendPebbleRequest sendPebbleRequest) {
        String url = HttpConstants.SEND_PEBBLE;
        // The whole SendPebbleRequest is passed as the body; the reply parses into SendPebbleBean
        // rather than a plain status.
        RequestCenter.postRequestByObj(url, sendPebbleRequest, listener, SendPebbleBean.class);
    }

    @Override
    public void getPebbleList(DisposeDataListener<PebbleUserListBean> listener, String userId) {
        // userId selects whose pebbles are listed; it only reaches the URL through the helper.
        String url = HttpConstants.GET_PEBBLE_LIST(userId);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, PebbleUserListBean.class);
    }

    @Override
    public void postEditPebble(DisposeDataListener<BaseRequestBean> listener, EditPebbleBean editPebbleBean) {
        String url = HttpConstants.EDIT_PEBBLE;
        RequestCenter.postRequestByObj(url, editPebbleBean, listener, BaseRequestBean.class);
    }

    @Override
    public void getDeletePebble(DisposeDataListener<BaseRequestBean> listener, String pebbleId) {
        // Deletion is a GET with the pebble id in the path, and the reply is only a
        // BaseRequestBean status.
        String url = HttpConstants.GET_DELETE_PEBBLE(pebbleId);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, BaseRequestBean.class);
    }

    @Override
    public void getPebbleDetail(DisposeDataListener<PebbleDetailBean> listener, String pebbleId) {
        String url = HttpConstants.GET_PEBBLE_DETAIL(pebbleId);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, PebbleDetailBean.class);
    }

    @Override
    public void getLikePebble(DisposeDataListener<PebbleLikeBean> listener, String pebbleId) {
        // Like and unlike both parse into PebbleLikeBean, so the caller can handle either reply in
        // the same way.
        String url = HttpConstants.GET_PEBBLE_LIKE(pebbleId);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, PebbleLikeBean.class);
    }

    @Override
    public void getUnLikePebble(DisposeDataListener<PebbleLikeBean> listener, String pebbleId) {
        String url = HttpConstants.GET_PEBBLE_UNLIKE(pebbleId);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, PebbleLikeBean.class);
    }

    @Override
    public void getPebbleMatched(DisposeDataListener<PebbleMatchedBean> listener) {
        // Matches take no id, so the server decides whose matches are returned.
        String url = HttpConstants.GET_PEBBLE_MATCHED;
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, PebbleMatchedBean.class);
    }

    @Override
    public void getVipStrings(DisposeDataListener<VIpStringBean> listener) {
        // VIP strings are fetched from this model even though they take no pebble id.
        String url = HttpConstants.VIP_STRINGS;
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener,  VIpStringBean.class);
    }
}
