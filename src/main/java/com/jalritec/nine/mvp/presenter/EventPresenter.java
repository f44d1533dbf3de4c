/*
 * Forwards each event-screen request from the view to EventModel and routes the answer back to the
 * view. Every method builds an anonymous DisposeDataListener and hands it to the matching model
 * call, along with any event id or header flag. It then returns at once, and the result arrives
 * later through onSuccess or onFailure, which call the paired success or error method on the view.
 * The presenter keeps no fields, and it uses getModel() and getView() without checking their
 * results, so both must return usable objects whenever a request or callback runs.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.ArticleBean;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.EventDetailBean;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.bean.EventMessageBean;
import com.jalritec.nine.mvp.contract.IEventContract;
import com.jalritec.nine.mvp.mode.EventModel;

/**
 * Event activity presenter
 */
public class EventPresenter extends BasePresenter<IEventContract.IEventView, EventModel> implements IEventContract.IEventPresenter {
    /**
     * The hasHeader flag is passed through unchanged as the last argument of the model call, and
     * its effect is decided inside EventModel. The EventListBean listener type must match what
     * executeGetEventList delivers.
     */
    @Override
    public void requestGetEventList(boolean hasHeader) {
        getModel().executeGetEventList(new DisposeDataListener<EventListBean>() {
            @Override
            public void onSuccess(EventListBean response) {

                // Each outcome reaches only its own view callback, and nothing else is done with
                // the response here, so any reading or display of the list happens in the view.
                getView().getEventListSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getEventListError(reasonObj);
            }
        }, hasHeader);
    }

    /**
     * Join, cancel, like and unlike all take an event id and share one shape: a BaseRequestBean
     * listener followed by the id. Only the model method and the pair of view callbacks differ, so
     * a new id-based action follows the same pattern with its own view methods.
     */
    @Override
    public void requestGetJoinEvent(String eventId) {
        getModel().executeGetJoinEvent(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {

                getView().getJoinEventSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getJoinEventError(reasonObj);

            }
        }, eventId);
    }

    /**
     * Cancel is a separate call from join and is not ordered or de-duplicated against it here. The
     * view gets one callback for each call made.
     */
    @Override
    public void requestGetCancelEvent(String eventId) {
        getModel().executeGetCancelEvent(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {

                getView().getCancelEventSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getCancelEventError(reasonObj);

            }
        }, eventId);
    }

    /**
     * Like and unlike report through separate view callbacks rather than one toggle result, so the
     * view has to track which action a response belongs to.
     */
    @Override
    public void requestGetLikeEvent(String eventId) {
        getModel().executeGetLikeEvent(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {

                getView().getLikeEventSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getLikeEventError(reasonObj);
            }
        }, eventId);
    }

    @Override
    public void requestGetUnLikeEvent(String eventId) {
        getModel().executeGetUnLikeEvent(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {

                getView().getUnLikeEventSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getUnLikeEventError(reasonObj);
            }
        }, eventId);
    }

    /**
     * Uses the same EventListBean type and hasHeader flag as requestGetEventList but a different
     * model call and view callbacks. This lets the view tell the current-event list apart from the
     * full list even though both payloads share a type.
     */
    @Override
    public void requestGetCurrentEvent(boolean hasHeader) {
        getModel().executeGetCurrentEventList(new DisposeDataListener<EventListBean>() {
            @Override
            public void onSuccess(EventListBean response) {

                getView().getCurrentEventSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getCurrentEventError(reasonObj);

            }
        }, hasHeader);
    }

    /**
     * The event id goes straight to executeGetEventDetail without checks, so an empty or null id
     * reaches the model as given.
     */
    @Override
    public void requestGetEventDetail(String eventId) {
        getModel().executeGetEventDetail(new DisposeDataListener<EventDetailBean>() {
            @Override
            public void onSuccess(EventDetailBean response) {

                getView().getEventDetailSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getEventDetailError(reasonObj);

            }
        }, eventId);
    }

    /**
     * Takes no arguments, so the model call receives only the listener.
     */
    @Override
    public void requestGetArticleList() {
        getModel().executeGetArticleList(new DisposeDataListener<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean response) {

                getView().getArticleListSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getArticleListError(reasonObj);

            }
        });
    }

    /**
     * Results arrive as EventMessageBean through getMessageSuccess and getMessageError, whose
     * names drop the word "List" that the request method uses.
     */
    @Override
    public void requestGetMessageList() {
        getModel().executeGetMessageList(new DisposeDataListener<EventMessageBean>() {
            @Override
            public void onSuccess(EventMessageBean response) {

                getView().getMessageSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getMessageError(reasonObj);
            }
        });
    }
}
