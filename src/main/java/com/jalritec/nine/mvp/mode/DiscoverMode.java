/*
 * Fetches discovery data (friend suggestions, timers, status, flash info and matched status) and
 * posts friend adds, behind IDiscoverContract's model interface. Each method makes one
 * RequestCenter call with its listener and result class and keeps no state, so the presenter
 * decides the order of calls and any repeats. Some GETs pass an empty RequestParams, while others
 * pass null.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.AddFriendsCountBean;
import com.jalritec.nine.bean.DiscoverFriendsBean;
import com.jalritec.nine.bean.DiscoverStatusBean;
import com.jalritec.nine.bean.DiscoverTimerBean;
import com.jalritec.nine.bean.FlashInfoBean;
import com.jalritec.nine.bean.FlashTimerBean;
import com.jalritec.nine.bean.MatchedStatusBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IDiscoverContract;

public class DiscoverMode extends BaseModel implements IDiscoverContract.IDiscoverMode {
    @Override
    public void executeGetDiscoverFriends(DisposeDataListener<DiscoverFriendsBean> listener,boolean forceRefresh) {
        RequestParams params = new RequestParams();
        // When forceRefresh is true, "?forceRefresh=true" is appended to the same path. When it is
        // false, the bare path is sent with no forceRefresh parameter at all, rather than "false".
        if(forceRefresh){
            RequestCenter.getRequest(HttpConstants.GET_DISCOVER_FRIENDS+"?forceRefresh=true", params, listener, DiscoverFriendsBean.class);
        }else{
            RequestCenter.getRequest(HttpConstants.GET_DISCOVER_FRIENDS, params, listener, DiscoverFriendsBean.class);
        }

    }

    @Override
    public void executeGetDiscoverTimer(DisposeDataListener<DiscoverTimerBean> listener) {
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(HttpConstants.GET_DISCOVER_TIMER, params, listener, DiscoverTimerBean.class);
    }

    /**
     * Uses the same CHAT_GET_FRIENDS_LIST base as CrayonModel's add, but the last segment is the
     * fixed "daily9" instead of a user id: objectId "42" gives CHAT_GET_FRIENDS_LIST +
     * "/42/daily9". The params are empty.
     */
    @Override
    public void executePostAddFriends(DisposeDataListener<AddFriendsCountBean> listener, String objectId) {
        RequestParams params = new RequestParams();
        RequestCenter.postRequest(HttpConstants.CHAT_GET_FRIENDS_LIST+"/"+objectId+"/daily9", params, listener, AddFriendsCountBean.class);
    }

    @Override
    public void executeGetDiscoverStatus(DisposeDataListener<DiscoverStatusBean> listener) {
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(HttpConstants.DISCOVER_STATUS, params, listener, DiscoverStatusBean.class);
    }

    @Override
    public void executeGetFlashTimer(DisposeDataListener<FlashTimerBean> listener) {
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(HttpConstants.GET_FLASH_TIMER, params, listener, FlashTimerBean.class);
    }

    /**
     * Sends a GET to GET_FLASH with a MessageBean reply, the same request that
     * FlashModel.executeGetFlash makes.
     */
    @Override
    public void executeGetFlash(DisposeDataListener<MessageBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_FLASH, null, listener, MessageBean.class);
    }

    @Override
    public void executeGetFlashInfo(DisposeDataListener<FlashInfoBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_FLASH_INFO, null, listener, FlashInfoBean.class);
    }

    /**
     * Hands the boolean to HttpConstants.GET_MATCHED_STATUS, which builds the path, so this method
     * does not itself choose between paths.
     */
    @Override
    public void executeGetMatchedStatus(DisposeDataListener<MatchedStatusBean> listener,boolean isNearAir) {
        RequestCenter.getRequest(HttpConstants.GET_MATCHED_STATUS(isNearAir), null, listener, MatchedStatusBean.class);
    }

    /**
     * Makes the same request as CrayonModel.executeGetMakingUser: userName is appended straight to
     * MAKING_USER and the reply is an untyped Object.
     */
    @Override
    public void executeGetMakingUser(DisposeDataListener<Object> listener, String userName) {
        RequestCenter.getRequest(HttpConstants.MAKING_USER+userName, null, listener, Object.class);
    }
}
