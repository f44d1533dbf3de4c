/*
 * Declares the model, view and presenter roles for events, event messages and articles: listing
 * all and current events, joining, cancelling, liking and unliking an event, and fetching its
 * detail. The four event actions each take an event id and yield a BaseRequestBean, while the two
 * list calls take a refresh flag and yield EventListBean. The view methods are empty defaults and
 * the presenter requests carry no listener.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.ArticleBean;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.EventDetailBean;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.bean.EventMessageBean;

public interface IEventContract {
    /**
     * Shares its simple name with ICrayonContract's model, so code using both must refer to each
     * through its outer interface.
     */
    interface IEventModel {
        void executeGetEventList(DisposeDataListener<EventListBean> listener, boolean isRefresh);
        /**
         * Yields the same EventListBean as executeGetEventList, so getEventListSuccess and
         * getCurrentEventSuccess receive the same type and can share handling.
         */
        void executeGetCurrentEventList(DisposeDataListener<EventListBean> listener, boolean isRefresh);
        void executeGetJoinEvent(DisposeDataListener<BaseRequestBean> listener, String eventId);
        void executeGetCancelEvent(DisposeDataListener<BaseRequestBean> listener, String eventId);
        void executeGetEventDetail(DisposeDataListener<EventDetailBean> listener, String eventId);
        void executeGetLikeEvent(DisposeDataListener<BaseRequestBean> listener, String eventId);
        void executeGetUnLikeEvent(DisposeDataListener<BaseRequestBean> listener, String eventId);
        /**
         * Neither the message list call nor the article list call takes an id or a refresh flag;
         * only the listener is passed.
         */
        void executeGetMessageList(DisposeDataListener<EventMessageBean> listener);
        void executeGetArticleList(DisposeDataListener<ArticleBean> listener);
    }

    interface IEventView extends IBaseView {
        default void getEventListSuccess(EventListBean eventListBean) {}
        default void getEventListError(Object object) {}

        default void getCurrentEventSuccess(EventListBean eventListBean) {}
        default void getCurrentEventError(Object object) {}

        default void getJoinEventSuccess(BaseRequestBean baseRequestBean) {}
        default void getJoinEventError(Object object) {}

        default void getCancelEventSuccess(BaseRequestBean baseRequestBean) {}
        default void getCancelEventError(Object object) {}

        default void getEventDetailSuccess(EventDetailBean eventDetailBean) {}
        default void getEventDetailError(Object object) {}

        default void getLikeEventSuccess(BaseRequestBean baseRequestBean) {}
        default void getLikeEventError(Object object) {}

        default void getUnLikeEventSuccess(BaseRequestBean baseRequestBean) {}
        default void getUnLikeEventError(Object object) {}

        default void getMessageSuccess(EventMessageBean eventMessageBean) {}
        default void getMessageError(Object object) {}

        default void getArticleListSuccess(ArticleBean articleBean) {}
        default void getArticleListError(Object object) {}
    }

    interface IEventPresenter {
        /**
         * The flag has a counterpart in executeGetEventList; nothing here fixes what false means.
         */
        void requestGetEventList(boolean isRefresh);
        void requestGetCurrentEvent(boolean isRefresh);
        void requestGetJoinEvent(String eventId);
        void requestGetCancelEvent(String eventId);
        void requestGetEventDetail(String eventId);
        void requestGetLikeEvent(String eventId);
        void requestGetUnLikeEvent(String eventId);
        void requestGetMessageList();
        void requestGetArticleList();
    }
}
