/*
 * Declares the pebble feature's contract: sending, listing, liking or unliking, matching, viewing,
 * editing and deleting pebbles, plus fetching the VIP prompt strings. Model methods take a
 * DisposeDataListener typed to the result bean. Presenter methods reuse the model names and
 * arguments without the listener, and the view offers an empty default success and error hook for
 * each request.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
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

public interface IPebbleContract {

    /**
     * Like and unlike both answer with a PebbleLikeBean, and edit and delete both answer with a
     * BaseRequestBean, so the two calls in each pair are told apart only by their separate view
     * hooks.
     */
    interface IPebbleModel {

        /**
         * The request goes in as one SendPebbleRequest object, and the SendPebbleBean result fits
         * sendPebbleSuccess.
         */
        void sendPebble(DisposeDataListener<SendPebbleBean> listener, SendPebbleRequest sendPebbleRequest);

        /**
         * The list is keyed by a userId string and comes back as a PebbleUserListBean for
         * getPebbleListSuccess.
         */
        void getPebbleList(DisposeDataListener<PebbleUserListBean> listener, String userId);

        /**
         * 石头园付费会员功能提示
         */
        void getVipStrings(DisposeDataListener<VIpStringBean> listener);

        /**
         * 喜欢他人石头
         *
         * @param pebbleId，石头ID
         */
        void getLikePebble(DisposeDataListener<PebbleLikeBean> listener, String pebbleId);

        /**
         * 不喜欢他人石头
         *
         * @param pebbleId，石头ID
         */
        void getUnLikePebble(DisposeDataListener<PebbleLikeBean> listener, String pebbleId);

        /**
         * 获取已匹配的石头列表
         */
        void getPebbleMatched(DisposeDataListener<PebbleMatchedBean> listener);

        /**
         * 获取单个石头详情
         *
         * @param requestId，石头ID
         */
        void getPebbleDetail(DisposeDataListener<PebbleDetailBean> listener, String requestId);

        /**
         * 编辑石头
         *
         */
        void postEditPebble(DisposeDataListener<BaseRequestBean> listener, EditPebbleBean requestId);

        /**
         * 删除石头
         *
         */
        void getDeletePebble(DisposeDataListener<BaseRequestBean> listener, String requestId);

    }

    /**
     * Presenter methods carry the same names and argument types as the model ones minus the
     * listener, except that the delete request is named getPebbleDeletePebble here rather than
     * getDeletePebble.
     */
    interface IPebblePresenter {

        void sendPebble(SendPebbleRequest sendPebbleRequest);

        void getPebbleList(String userId);

        void getVipStrings();

        void getLikePebble(String pebbleId);

        void getUnLikePebble(String pebbleId);

        void getPebbleMatched();

        void getPebbleDetail(String requestId);

        /**
         * The edit payload is a whole EditPebbleBean, not an id string.
         */
        void postEditPebble(EditPebbleBean requestId);

        void getPebbleDeletePebble(String userId);

    }

    /**
     * Error hooks take Object, and any hook left unoverridden keeps its empty default, so a view
     * receives only the results it chooses to handle.
     */
    interface IPebbleView extends IBaseView {

        default void sendPebbleSuccess(SendPebbleBean messageBean) {

        }

        default void sendPebbleError(Object msg) {

        }

        default void getPebbleListSuccess(PebbleUserListBean messageBean) {

        }

        default void getPebbleListError(Object msg) {

        }

        default void getVipStringsSuccess(VIpStringBean messageBean) {

        }

        default void getVipStringsError(Object msg) {

        }

        default void getPebbleLikeSuccess(PebbleLikeBean messageBean) {

        }

        default void getPebbleLikeError(Object msg) {

        }

        default void getPebbleUnLikeSuccess(PebbleLikeBean messageBean) {

        }

        default void getPebbleUnLikeError(Object msg) {

        }

        default void getPebbleMatchedSuccess(PebbleMatchedBean messageBean) {

        }

        default void getPebbleMatchedError(Object msg) {

        }

        default void getPebbleDetailSuccess(PebbleDetailBean messageBean) {

        }

        default void getPebbleDetailError(Object msg) {

        }

        default void postEditPebbleSuccess(BaseRequestBean messageBean) {

        }

        default void postEditPebbleError(Object msg) {

        }


        /**
         * Delete results arrive as BaseRequestBean, the same type as edit results, so a view
         * handling both relies on which hook fires.
         */
        default void getDeletePebbleSuccess(BaseRequestBean messageBean) {

        }

        default void getDeletePebbleError(Object msg) {

        }
    }
}
