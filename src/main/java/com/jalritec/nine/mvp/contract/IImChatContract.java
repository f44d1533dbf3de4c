/*
 * Declares the chat feature's contract in three layers. The model layer has one call per request,
 * and each call takes a DisposeDataListener typed to the bean it expects back. The presenter layer
 * repeats the same requests without the listener. The view layer has a success and an error hook
 * for each request. Every view hook has an empty default body, so a screen overrides only the
 * results it handles and the others are dropped without effect.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.bean.FriendSendFirstMessageBean;
import com.jalritec.nine.bean.FriendsListBean;
import com.jalritec.nine.bean.IceImageBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.PostChatBean;
import com.jalritec.nine.bean.im.ConversationListBean;
import com.jalritec.nine.bean.im.JMsgHistoryBean;
import com.jalritec.nine.bean.post.PostRatingBean;

public interface IImChatContract {

    /**
     * Each listener's generic type is the bean that the matching view success hook receives; for
     * example, the ConversationListBean from executeGetChatFriendsList fits
     * getChatFriendsListSuccess.
     */
    interface ImChatModel {

        void executeGetChatFriendsList(DisposeDataListener<ConversationListBean> listener);

        /**
         * The search result is a FriendsListBean, which fits the view's getChatFriendsSuccess, not
         * getChatFriendsListSuccess.
         */
        void executeGetSearchChatFriends(DisposeDataListener<FriendsListBean> listener, String itemId);

        void executePostChatFriends(DisposeDataListener<PostChatBean> listener, String itemId, String connectJson);

        /**
         * Rating and the has-read call both answer with a MessageBean, so the payload type alone
         * does not show which request finished; the view tells them apart by postChatRatingSuccess
         * and postHasReadSuccess.
         */
        void executePostChatRating(DisposeDataListener<MessageBean> listener, String connectId, PostRatingBean ratingBean);

        void executeGetIceImageUrl(DisposeDataListener<IceImageBean> listener);

        /**
         * executeGetFirstMessage is keyed by a userId while executeGetNineFirstMessage takes no
         * id, yet both resolve to FriendSendFirstMessageBean and report through separate view
         * hooks.
         */
        void executeGetFirstMessage(DisposeDataListener<FriendSendFirstMessageBean> listener, String userId);

        void getJMsgHistory(DisposeDataListener<JMsgHistoryBean> listener);

        void executePostHasRead(DisposeDataListener<MessageBean> listener, String connectId, RequestParams requestParams);

        void executeGetNineFirstMessage(DisposeDataListener<FriendSendFirstMessageBean> listener);
    }

    interface ImChatPresenter {

        void requestGetFriendsList();

        void requestSearchChatFriends(String itemId);

        void requestPostChatFriendsList(String itemId, String connectJson);

        void requestPostChatRating(String connectId, PostRatingBean ratingBean);

        void requestGetIceImage();

        void requestGetFirstMessage(String userId);

        void getJMsgHistory();

        void requestPostHasRead(String connectId, RequestParams requestParams);

        void requestGetNineFirstMessage();
    }

    interface IImChatView extends IBaseView {

        /**
         * Error hooks take Object, so the contract does not fix the error type an implementation
         * receives.
         */
        default void getChatFriendsSuccess(FriendsListBean friendsListBean) {

        }

        default void getChatFriendsError(Object msg) {

        }

        default void getChatFriendsListSuccess(ConversationListBean conversationListBean) {

        }

        default void getChatFriendsListError(Object msg) {

        }

        default void postChatFriendsSuccess(PostChatBean postChatBean) {

        }

        default void postChatFriendsError(Object msg) {

        }

        default void postChatRatingSuccess(MessageBean messageBean) {

        }

        default void postChatRatingError(Object msg) {

        }

        default void getIceImageUrlSuccess(IceImageBean imageBean) {

        }

        default void getIceImageUrlError(Object msg) {

        }

        default void getFirstMessageSuccess(FriendSendFirstMessageBean bean) {

        }

        default void getFirstMessageError(Object msg) {

        }

        default void getJMsgHistorySuccess(JMsgHistoryBean bean) {

        }

        default void getJMsgHistoryError(Object msg) {

        }

        default void postHasReadSuccess(MessageBean bean) {

        }

        default void postHasReadError(Object msg) {

        }

        default void getNineFirstMessageSuccess(FriendSendFirstMessageBean bean) {

        }

        default void getNineFirstMessageError(Object msg) {

        }
    }
}
