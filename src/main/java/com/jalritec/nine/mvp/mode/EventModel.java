/*
 * Covers event listing, joining, cancelling, liking, details, articles and messages behind
 * IEventContract's model interface. Each call maps to one request. Paths that need an event id are
 * built by HttpConstants helper methods, and list filters are chosen from a boolean. Join and
 * cancel use GET, while like and unlike use POST with null params.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.ArticleBean;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.EventDetailBean;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.bean.EventMessageBean;
import com.jalritec.nine.mvp.contract.IEventContract;

public class EventModel extends BaseModel implements IEventContract.IEventModel {
    /**
     * A true value sends eventType=1 and false sends eventType=2, so no call can ask for both
     * types or for an unfiltered list.
     */
    @Override
    public void executeGetEventList(DisposeDataListener<EventListBean> listener, boolean isType1) {
        if(isType1){
            RequestCenter.getRequest(HttpConstants.GET_EVENT_LIST+"?eventType=1", null, listener, EventListBean.class);
        }else{
            RequestCenter.getRequest(HttpConstants.GET_EVENT_LIST+"?eventType=2", null, listener, EventListBean.class);
        }
    }

    /**
     * Join is a GET to the path that JOIN_EVENT builds from eventId. Its reply is BaseRequestBean,
     * as for cancel, like and unlike.
     */
    @Override
    public void executeGetJoinEvent(DisposeDataListener<BaseRequestBean> listener, String eventId) {
        RequestCenter.getRequest(HttpConstants.JOIN_EVENT(eventId), null, listener, BaseRequestBean.class);
    }

    @Override
    public void executeGetCancelEvent(DisposeDataListener<BaseRequestBean> listener, String eventId) {
        RequestCenter.getRequest(HttpConstants.CANCEL_EVENT(eventId), null, listener, BaseRequestBean.class);
    }

    /**
     * Posts null params, so the event id inside the path is the only input.
     */
    @Override
    public void executeGetLikeEvent(DisposeDataListener<BaseRequestBean> listener, String eventId) {
        RequestCenter.postRequest(HttpConstants.LIKE_EVENT(eventId),null,listener,BaseRequestBean.class);
    }

    @Override
    public void executeGetUnLikeEvent(DisposeDataListener<BaseRequestBean> listener, String eventId) {
        RequestCenter.postRequest(HttpConstants.UN_LIKE_EVENT(eventId),null,listener,BaseRequestBean.class);
    }

    /**
     * A true value selects the "/in_progress" suffix and false selects "/ended". No value returns
     * every event.
     */
    @Override
    public void executeGetCurrentEventList(DisposeDataListener<EventListBean> listener, boolean isIngoing) {

        if(isIngoing){
            RequestCenter.getRequest(HttpConstants.GET_CURRENT_EVENT_LIST+"/in_progress", null, listener, EventListBean.class);
        }else{
            RequestCenter.getRequest(HttpConstants.GET_CURRENT_EVENT_LIST+"/ended", null, listener, EventListBean.class);
        }
    }

    @Override
    public void executeGetEventDetail(DisposeDataListener<EventDetailBean> listener, String eventId) {
        RequestCenter.getRequest(HttpConstants.GET_EVENT_DETAIL(eventId), null, listener, EventDetailBean.class);
    }

    @Override
    public void executeGetArticleList(DisposeDataListener<ArticleBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_ARTICLE_LIST, null, listener, ArticleBean.class);
    }

    @Override
    public void executeGetMessageList(DisposeDataListener<EventMessageBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_MESSAGE_LIST, null, listener, EventMessageBean.class);
    }
}
