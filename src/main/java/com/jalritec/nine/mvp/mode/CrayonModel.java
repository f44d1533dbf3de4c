/*
 * Issues the unlock, purchase and friend-adding requests behind ICrayonContract's model interface,
 * one request per call, with no state kept between calls. The unlock calls post no body, the buy
 * and add calls place their identifiers in form fields or in the path, and results come back only
 * through the listener passed in.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.CrayonsBean;
import com.jalritec.nine.bean.WeChatPayBean;
import com.jalritec.nine.bean.post.BuyPebbleBean;
import com.jalritec.nine.mvp.contract.ICrayonContract;

public class CrayonModel extends BaseModel implements ICrayonContract.IEventModel {
    /**
     * Posts a null object as the body, so the endpoint alone selects what is unlocked. The same
     * holds for the two unlock methods below.
     */
    @Override
    public void executeUnlockHiddenOnline(DisposeDataListener<Object> listener) {
        RequestCenter.postRequestByObj(HttpConstants.UNLOCK_HIDDEN_ONLINE, null, listener,Object.class);
    }

    @Override
    public void executeUnlockHidden(DisposeDataListener<Object> listener) {
        RequestCenter.postRequestByObj(HttpConstants.UNLOCK_HIDDEN,null,listener,Object.class);
    }

    @Override
    public void executeUnlockFilter(DisposeDataListener<Object> listener) {
        RequestCenter.postRequestByObj(HttpConstants.UNLOCK_FILTER,null,listener, Object.class);
    }

    @Override
    public void executeCrayonsList(DisposeDataListener<CrayonsBean> listener) {
        RequestCenter.getRequest(HttpConstants.CRAYONS_LIST, null, listener, CrayonsBean.class);
    }

    /**
     * Builds the path from chatId and userId: chatId "c1" and userId "u2" give
     * CHAT_GET_FRIENDS_LIST + "/c1/u2". Only payment travels as a form field.
     */
    @Override
    public void executeCrayonsAddFriends(DisposeDataListener<AddFriendsCountBean> listener, String chatId, String userId,boolean payment) {
        RequestParams params = new RequestParams();
        // Sends a false flag as an empty string rather than "false", so the server sees either
        // "true" or a blank value.
        params.put("payment", payment ? "true" : "");
        RequestCenter.postRequest(HttpConstants.CHAT_GET_FRIENDS_LIST+"/"+chatId+"/"+userId, params, listener, AddFriendsCountBean.class);
    }

    @Override
    public void executeGetMakingUser(DisposeDataListener<Object> listener, String username) {
        RequestCenter.getRequest(HttpConstants.MAKING_USER+username, null, listener, Object.class);
    }

    @Override
    public void executeAddFriend(DisposeDataListener<Object> listener, String userId) {
        RequestCenter.getRequest(HttpConstants.ADD_FRIEND_DIRECTLY+userId, null, listener, Object.class);
    }

    /**
     * goodsId is the only form field, and the reply is typed WeChatPayBean.
     */
    @Override
    public void executeBuyCrayon(DisposeDataListener<WeChatPayBean> listener, String id) {
        RequestParams params =new RequestParams();
        params.put("goodsId", id);
        RequestCenter.postRequest(HttpConstants.CRAYONS_BUY, params, listener, WeChatPayBean.class);
    }

    @Override
    public void executeBuySignal(DisposeDataListener<Object> listener, String id) {
        RequestCenter.getRequest(HttpConstants.BUY_SIGNAL+id, null, listener, Object.class);
    }

    /**
     * Adds payment as a query string after the id: pebbleId "7" and payment "1" give
     * BUY_SEEN_PEBBLE + "7?payment=1".
     */
    @Override
    public void executeBuyPebble(DisposeDataListener<BuyPebbleBean> listener, String pebbleId, String payment) {
        RequestCenter.getRequest(HttpConstants.BUY_SEEN_PEBBLE+pebbleId+"?payment="+payment, null, listener,  BuyPebbleBean.class);
    }
}
