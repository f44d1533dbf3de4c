/*
 * Issues the chat server calls: conversation list and search, sending a message, fetching the ice
 * image, rating a chat, marking messages read, first-message checks and message history. Each
 * method builds its URL from HttpConstants, adds form parameters or a request object where needed,
 * and passes the listener and the reply bean class to RequestCenter. No fields are kept between
 * calls.
 */
package com.jalritec.nine.mvp.mode;

import android.net.Uri;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.FriendSendFirstMessageBean;
import com.jalritec.nine.bean.FriendsListBean;
import com.jalritec.nine.bean.IceImageBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.PostChatBean;
import com.jalritec.nine.bean.im.ConversationListBean;
import com.jalritec.nine.bean.im.JMsgHistoryBean;
import com.jalritec.nine.bean.post.PostRatingBean;
import com.jalritec.nine.mvp.contract.IImChatContract;

public class ImChatModel extends BaseModel implements IImChatContract.ImChatModel {
    @Override
    public void executeGetChatFriendsList(DisposeDataListener<ConversationListBean> listener) {
        String url = HttpConstants.CHAT_GET_FRIENDS_LIST;
        RequestParams params = new RequestParams();
        // An empty RequestParams is passed here, where most plain GETs pass null.
        RequestCenter.getRequest(url, params, listener, ConversationListBean.class);
    }

    @Override
    public void executePostChatFriends(DisposeDataListener<PostChatBean> listener, String targetId, String  text) {
        String url = HttpConstants.POST_CHAT_FRIENDS(targetId);
        RequestParams params = new RequestParams();
        // The text goes under "message", and the recipient is identified only by targetId in the
        // path.
        params.put("message",text);
        RequestCenter.postRequest(url, params, listener, PostChatBean.class);
    }

    @Override
    public void executeGetSearchChatFriends(DisposeDataListener<FriendsListBean> listener, String query) {
        // Search appends "/?query=" plus the encoded query to the list path. Its reply is parsed as
        // FriendsListBean, not the ConversationListBean of the plain list.
        String url = HttpConstants.CHAT_GET_FRIENDS_LIST +"/?query=" + Uri.encode(query);
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(url, params, listener, FriendsListBean.class);
    }

    @Override
    public void executeGetIceImageUrl(DisposeDataListener<IceImageBean> listener) {
        String url = HttpConstants.CHAT_GET_ICE_IMAGE;
        RequestCenter.getRequest(url, null, listener, IceImageBean.class);
    }

    @Override
    public void executePostChatRating(DisposeDataListener<MessageBean> listener, String targetId, PostRatingBean postRatingBean) {
        String url = HttpConstants.POST_CHAT_RATING(targetId);
        // The rating object is passed whole to postRequestByObj instead of being copied into
        // RequestParams field by field.
        RequestCenter.postRequestByObj(url, postRatingBean, listener, MessageBean.class);
    }

    @Override
    public void executePostHasRead(DisposeDataListener<MessageBean> listener, String targetId,RequestParams params) {
        String url = HttpConstants.POST_CHAT_READ(targetId);
        // The read mark is sent with getRequest, and the caller's RequestParams are passed through
        // unchanged, so the caller decides what is sent.
        RequestCenter.getRequest(url, params, listener, MessageBean.class);
    }

    @Override
    public void executeGetFirstMessage(DisposeDataListener<FriendSendFirstMessageBean> listener, String targetId) {
        // Checks one target through an id in the path; the NINE variant below uses a fixed path,
        // and both parse into FriendSendFirstMessageBean.
        String url = HttpConstants.GET_IS_SEND_FIRST_MESSAGE(targetId);
        RequestCenter.getRequest(url, null, listener, FriendSendFirstMessageBean.class);
    }

    @Override
    public void executeGetNineFirstMessage(DisposeDataListener<FriendSendFirstMessageBean> listener) {
        String url = HttpConstants.CHAT_GET_IS_SEND_FIRST_MESSAGE_NINE;
        RequestCenter.getRequest(url, null, listener, FriendSendFirstMessageBean.class);
    }

    @Override
    public void getJMsgHistory(DisposeDataListener<JMsgHistoryBean> listener) {
        String url = HttpConstants.GET_J_MESSAGE_HISTORY;
        // History takes no parameters, so the server decides which messages come back.
        RequestCenter.getRequest(url, null, listener, JMsgHistoryBean.class);
    }
}
