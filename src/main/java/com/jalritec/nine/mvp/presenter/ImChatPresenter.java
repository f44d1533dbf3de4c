/*
 * Carries chat-screen requests from the view to ImChatModel and reports each result back through a
 * paired success or error method on IImChatView. Each method creates a DisposeDataListener that
 * overrides only onSuccess and onFailure. It passes that listener first to the model, followed by
 * any ids, tag, rating bean or request params, and returns without waiting. The presenter holds no
 * fields, so all chat state lives in the model and the view.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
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
import com.jalritec.nine.mvp.contract.IImChatContract;
import com.jalritec.nine.mvp.mode.ImChatModel;

/**
 * Chat presenter
 */
public class ImChatPresenter extends BasePresenter<IImChatContract.IImChatView, ImChatModel> implements IImChatContract.ImChatPresenter {
    /**
     * Fetches the conversation list as ConversationListBean, reported through
     * getChatFriendsListSuccess.
     */
    @Override
    public void requestGetFriendsList() {
        getModel().executeGetChatFriendsList(new DisposeDataListener<ConversationListBean>() {
            @Override
            public void onSuccess(ConversationListBean response) {

                getView().getChatFriendsListSuccess(response);

            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getChatFriendsListError(reasonObj);

            }
        });

    }

    /**
     * userId and friendId are both Strings and are forwarded in this order, so the order must
     * match executePostChatFriends.
     */
    @Override
    public void requestPostChatFriendsList(String userId, String friendId) {
        getModel().executePostChatFriends(new DisposeDataListener<PostChatBean>() {
            @Override
            public void onSuccess(PostChatBean response) {
                getView().postChatFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postChatFriendsError(reasonObj);

            }
        }, userId, friendId);
    }

    /**
     * Search results come back as FriendsListBean through getChatFriendsSuccess. This callback is
     * separate from getChatFriendsListSuccess, which receives the conversation list.
     */
    @Override
    public void requestSearchChatFriends(String tag) {
        getModel().executeGetSearchChatFriends(new DisposeDataListener<FriendsListBean>() {
            @Override
            public void onSuccess(FriendsListBean response) {
                getView().getChatFriendsSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getChatFriendsError(reasonObj);

            }
        }, tag);

    }

    /**
     * Takes no arguments and passes only the listener to executeGetIceImageUrl.
     */
    @Override
    public void requestGetIceImage() {

        getModel().executeGetIceImageUrl(new DisposeDataListener<IceImageBean>() {
            @Override
            public void onSuccess(IceImageBean response) {

                getView().getIceImageUrlSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getIceImageUrlError(reasonObj);
            }

        });

    }

    /**
     * The presenter does not read the PostRatingBean it receives and forwards it after the tag.
     */
    @Override
    public void requestPostChatRating(String tag, PostRatingBean ratingBean) {
        getModel().executePostChatRating(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {
                getView().postChatRatingSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postChatRatingError(reasonObj);
            }
        }, tag, ratingBean);
    }

    /**
     * The caller builds the RequestParams, and they are forwarded with userId without inspection.
     */
    @Override
    public void requestPostHasRead(String userId, RequestParams params) {
        getModel().executePostHasRead(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {

                getView().postHasReadSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().postHasReadError(reasonObj);
            }
        }, userId, params);
    }

    /**
     * Fetches the first message for a given friendId and returns FriendSendFirstMessageBean.
     */
    @Override
    public void requestGetFirstMessage(String friendId) {
        getModel().executeGetFirstMessage(new DisposeDataListener<FriendSendFirstMessageBean>() {
            @Override
            public void onSuccess(FriendSendFirstMessageBean response) {

                getView().getFirstMessageSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getFirstMessageError(reasonObj);
            }
        }, friendId);
    }

    /**
     * Uses the same FriendSendFirstMessageBean type as requestGetFirstMessage but takes no id and
     * has its own view callbacks, so the two results never share a handler.
     */
    @Override
    public void requestGetNineFirstMessage() {

        getModel().executeGetNineFirstMessage(new DisposeDataListener<FriendSendFirstMessageBean>() {
            @Override
            public void onSuccess(FriendSendFirstMessageBean response) {

                getView().getNineFirstMessageSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getNineFirstMessageError(reasonObj);

            }

        });
    }

    /**
     * Unlike the other methods, this one calls the model's getJMsgHistory rather than an
     * execute-prefixed method. It reports a JMsgHistoryBean through getJMsgHistorySuccess or
     * getJMsgHistoryError.
     */
    @Override
    public void getJMsgHistory() {
        getModel().getJMsgHistory(new DisposeDataListener<JMsgHistoryBean>() {
            @Override
            public void onSuccess(JMsgHistoryBean response) {
                getView().getJMsgHistorySuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getJMsgHistoryError(reasonObj);
            }
        });
    }
}
