/*
 * Wraps the RongIM client for one-to-one chat. It initialises the client with a push config and
 * two listeners, connects with the stored token, reads and removes private conversations, imports
 * server history as local messages, and sends text, image, GIF and voice messages. A JSON extra
 * string on each message content carries profile data and flags, which isNine, msgTrans and
 * getConInfo later parse back. Refreshes reach the UI through EventBus: many successful writes,
 * and the last message of each received batch, post the string REFRESH_CHAT_LIST_EVENT. The
 * current user id read from MMKV decides message direction and which side's profile is shown.
 */
package com.jalritec.nine.util;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.Logger;
import com.jalritec.commonbase.util.LogoutUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.im.ConInfoBean;
import com.jalritec.nine.bean.im.ConversationListBean;
import com.jalritec.nine.bean.im.IMExtraBean;
import com.jalritec.nine.bean.im.JMsgHistoryBean;
import com.jalritec.nine.bean.im.MsgBean;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static. initIm sets up the client and registers both listeners; the other
 * methods use the client it initialises.
 */
public class ImUtils {

    /**
     * 初始化
     *
     * @param application
     */
    public static void initIm(Application application) {
        // Registers a push config built only from builder defaults, ahead of client init.
        RongPushClient.setPushConfig(
                new PushConfig.Builder()
                        .build());
        RongIMClient.init(application, "YOUR_RONG_APP_KEY");
        // The listeners are installed right after init, so they are already in place when
        // connectIm first connects.
        setReceiveListener();
        setConnectStatusListener();
    }

    /**
     * 连接融云
     */
    public static Runnable connectIm(IConnectCallback callback) {
        // Connects with the token stored under IM_TOKEN. The callback is optional and is only ever
        // told of success, never of a failure.
        RongIMClient.connect(MmkvUtils.getString(CommonContent.IM_TOKEN), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess();
                }

                Logger.i("im onSuccess: " + s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Logger.e("im onError: " + connectionErrorCode);
                // A timeout retries after 1000 ms on the UI thread with a null callback, so the
                // first caller is not told if the retry succeeds, and a retry that times out
                // schedules another. A rejected token clears login data, an existing connection
                // counts as success, and any other code is shown as a toast.
                switch (connectionErrorCode) {
                    case RC_CONNECT_TIMEOUT:
                        ThreadUtils.runOnUiThreadDelayed(() -> connectIm(null), 1000);
                        break;
                    case RC_CONN_TOKEN_INCORRECT:
                        LogoutUtil.clearDataForLogout();
                        break;
                    case RC_CONNECTION_EXIST:
                        if (callback!=null) {
                            callback.onSuccess();
                        }

                        break;
                    default:
                        CustomToast.showToast(connectionErrorCode.toString(), false);
                        break;
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
        // The return value is always null; results arrive only through the callback.
        return null;
    }

    /**
     * 获取聊天列表数据
     */
    public static void getConversationList(IGetConversationListCallback callback) {
        // Fetches private and group conversations together. The callback must be non-null, because
        // it is called without a check. A null list from the client is replaced by an empty one,
        // so the callback never sees null. On error only a log line is written and the callback is
        // not called, so a caller waiting on it gets nothing.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (conversations == null) {
                            callback.onSuccess(new ArrayList<>());
                        } else {
                            callback.onSuccess(conversations);
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e("getChatList onError: " + errorCode);
                    }
                }, Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP);
    }

    /**
     * Loads up to 20 private messages with id before the local message id latestMessageId, and
     * passes the client's result straight to callback.
     */
    public static void getChatHistory(String id, int latestMessageId, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                id, latestMessageId, 20, callback);
    }


    /**
     * 融云本地插入历史消息
     *
     * @param msgHistoryList
     */
    public static void insertHistoryMsg(List<JMsgHistoryBean.DataBean.MessagesBean> msgHistoryList) {
        // Converts server history entries into local text messages and batch-inserts them without
        // posting a refresh event. The current user id decides each entry's direction.
        String id = MmkvUtils.getString(CommonContent.USER_ID);
        List<Message> messages = new ArrayList<>();
        for (JMsgHistoryBean.DataBean.MessagesBean messagesBean :
                msgHistoryList) {
            // Entries with empty text are skipped. Once 500 messages are collected, every later
            // entry is skipped too: at size 500 the test 500 > 499 holds.
            if (TextUtils.isEmpty(messagesBean.msg_body.text) || messages.size()>499){
                continue;
            }
            try {
                TextMessage textMessage = TextMessage.obtain(messagesBean.msg_body.text);
                // Only when the extras marker equals the literal compared here is an extra JSON
                // attached, with its nine flag set to true. Other entries carry no extra, so
                // isNine later reads them as false.
                if (messagesBean.msg_body.extras != null&&"nine你呢".equals(messagesBean.msg_body.extras.nine你呢)) {
                    IMExtraBean imExtraBean = new IMExtraBean();
                    imExtraBean.setNine(true);
                    Gson gson = new Gson();
                    textMessage.setExtra(gson.toJson(imExtraBean));
                }
                Message message;
                // If the current user sent the entry, the conversation key is target_id and the
                // direction is SEND. Otherwise the key is the sender id, which is also set as the
                // sender, and the direction is RECEIVE. A null from_id throws, and the catch below
                // logs and drops that entry.
                if (messagesBean.from_id.equals(id)) {
                    message = Message.obtain(messagesBean.target_id, Conversation.ConversationType.PRIVATE, textMessage);
                    message.setMessageDirection(Message.MessageDirection.SEND);
                } else {
                    message = Message.obtain(messagesBean.from_id, Conversation.ConversationType.PRIVATE, textMessage);
                    message.setSenderUserId(messagesBean.from_id);
                    message.setMessageDirection(Message.MessageDirection.RECEIVE);
                }
                message.setSentTime(messagesBean.create_time);
                messages.add(message);
            } catch (Exception e){
                Logger.e("insertHistoryMsg e:"+e.getMessage());
            }

        }
        // The batch insert runs only for a non-empty list. Success is ignored and failure is only
        // logged.
        if (messages.size() > 0) {
            RongIMClient.getInstance().batchInsertMessage(messages, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.e("insertHistoryMsg error: " + errorCode.getMessage());
                }
            });
        }
    }

    /**
     * 融云本地插入会话列表
     *
     * @param conversationList
     */
    public static void insertConList(List<ConversationListBean.ConversationBean> conversationList) {
        // Turns each server conversation summary into one local message built from its last
        // message. This makes the conversation exist locally with a preview and the peer's profile
        // in the extra. Unlike insertHistoryMsg there is no size cap, and a successful batch posts
        // a refresh event.
        String id = MmkvUtils.getString(CommonContent.USER_ID);
        List<Message> messages = new ArrayList<>();
        for (ConversationListBean.ConversationBean conversationBean :
                conversationList) {
            try {
                TextMessage textMessage = TextMessage.obtain(conversationBean.lastMessage.message);

                IMExtraBean imExtraBean = new IMExtraBean();
                // These rows are always marked as not nine, and the compass value is copied from
                // the summary.
                imExtraBean.setNine(false);
                imExtraBean.setCompass(conversationBean.compass);
                Message message;
                // Outgoing case: the profile describes the receiver, so its nickname and first
                // album picture fill the receiver fields, and the sender name and head stay empty
                // strings. The conversation key is lastMessage.to.
                if (conversationBean.lastMessage.from.equals(id)) {
                    imExtraBean.setReceiverId(conversationBean.lastMessage.to);
                    imExtraBean.setReceiveName(conversationBean.profile.nickName);
                    // A null or empty picture list gives an empty head URL rather than null.
                    if (conversationBean.profile.albumPictures != null && !conversationBean.profile.albumPictures.isEmpty()) {
                        imExtraBean.setReceiverHeadUrl(conversationBean.profile.albumPictures.get(0));
                    } else {
                        imExtraBean.setReceiverHeadUrl("");
                    }
                    imExtraBean.setSenderId(conversationBean.lastMessage.from);
                    imExtraBean.setSenderName("");
                    imExtraBean.setSenderHeadUrl("");
                    Gson gson = new Gson();
                    String extra = gson.toJson(imExtraBean);
                    textMessage.setExtra(extra);

                    message = Message.obtain(conversationBean.lastMessage.to, Conversation.ConversationType.PRIVATE, textMessage);
                    message.setSenderUserId(conversationBean.lastMessage.from);
                    message.setMessageDirection(Message.MessageDirection.SEND);

                } else {
                    // Incoming case mirrors the outgoing one: the profile fills the sender fields,
                    // the receiver fields stay blank, and the key is the sender id. getConInfo
                    // later reads whichever side is not the current user.
                    imExtraBean.setSenderId(conversationBean.lastMessage.from);
                    imExtraBean.setSenderName(conversationBean.profile.nickName);
                    if (conversationBean.profile.albumPictures != null && !conversationBean.profile.albumPictures.isEmpty()) {
                        imExtraBean.setSenderHeadUrl(conversationBean.profile.albumPictures.get(0));
                    } else {
                        imExtraBean.setSenderHeadUrl("");
                    }
                    imExtraBean.setReceiverId(conversationBean.lastMessage.to);
                    imExtraBean.setReceiveName("");
                    imExtraBean.setReceiverHeadUrl("");
                    Gson gson = new Gson();
                    String extra = gson.toJson(imExtraBean);
                    textMessage.setExtra(extra);

                    message = Message.obtain(conversationBean.lastMessage.from, Conversation.ConversationType.PRIVATE, textMessage);
                    message.setSenderUserId(conversationBean.lastMessage.from);
                    message.setMessageDirection(Message.MessageDirection.RECEIVE);
                }

                // timeStamp is a string. A value that is not a decimal long throws
                // NumberFormatException, the catch below logs it, and the whole entry is dropped.
                // A null profile or lastMessage is dropped the same way.
                message.setSentTime(Long.parseLong(conversationBean.lastMessage.timeStamp));
                messages.add(message);
            } catch (Exception e ){
                Logger.e("insertConList e:"+e.getMessage());
            }

        }
        if (messages.size() > 0) {
            RongIMClient.getInstance().batchInsertMessage(messages, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    sendRefreshCLEvent();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.e("insertConList error: " + errorCode.getMessage());
                }
            });
        }
    }

    /**
     * 设置监听
     */
    public static void setReceiveListener() {
        // Only the last message of a delivery is acted on: left == 0 with no pending package marks
        // the end of the batch. So one message event and one refresh are posted per batch,
        // carrying only that final message.
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (!hasPackage && left == 0) {
                    sendNewMsgEvent(message);
                    // If the sender matches the id stored under FLASH_ID, that conversation is
                    // removed locally as soon as a message from it arrives. deleteConversation
                    // then posts another refresh on success.
                    String lastChatId = MmkvUtils.getString("FLASH_ID");
                    if (!TextUtils.isEmpty(lastChatId) && lastChatId.equals(message.getSenderUserId())) {
                        deleteConversation(lastChatId);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 发送新消息
     *
     * @param message
     */
    private static void sendNewMsgEvent(Message message) {
        // Subscribers receive the Message object itself, followed by the list refresh string.
        EventBus.getDefault().post(message);
        sendRefreshCLEvent();
    }

    /**
     * 刷新聊天列表
     */
    private static void sendRefreshCLEvent() {
        // Posted as a plain String event, not a typed event class.
        EventBus.getDefault().post("REFRESH_CHAT_LIST_EVENT");
    }


    /**
     * 设置连接状态监听
     */
    public static void setConnectStatusListener() {
        // Every status change is logged. Only being kicked offline by another client runs
        // clearDataForLogout, the same call connectIm makes for a rejected token.
        RongIMClient.setConnectionStatusListener(connectionStatus -> {
            Logger.e("im connectionStatus: " + connectionStatus.name());
            if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                LogoutUtil.clearDataForLogout();
            }
        });
    }


    /**
     * 退出登录
     */
    public static void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * 断开融云
     */
    public static void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * 删除会话
     *
     * @param id
     */
    public static void deleteConversation(String id) {
        // Removes the private conversation locally and posts a refresh on success.
        // deleteConNotRefresh does the same without the event; getShowId uses it and posts its own
        // delayed refresh instead.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Logger.i("deleteConversation success");
                        sendRefreshCLEvent();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e("deleteConversation error: " + errorCode.getMessage());
                    }
                });
    }

    /**
     * 删除会话
     *
     * @param id
     */
    public static void deleteConNotRefresh(String id) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Logger.i("deleteConversation success");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e("deleteConversation error: " + errorCode.getMessage());
                    }
                });
    }

    /**
     * 发送文字消息
     *
     * @param s
     * @param id
     * @param nine 融云无法获取的字段
     */
    public static Message sendTextMsg(String s, String id, String nine, ISendMsgCallback callback) {
        // Builds the message locally, stamps it with the current user id and the current time, and
        // returns it at once, so the caller holds it before the send completes.
        TextMessage textMessage = TextMessage.obtain(s);
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE,
                textMessage);
        message.setSenderUserId(MmkvUtils.getString(CommonContent.USER_ID));
        message.setSentTime(System.currentTimeMillis());
        // nine is stored as the raw extra string, not wrapped here. isNine and getConInfo parse it
        // as IMExtraBean JSON, so it needs to be that JSON for the flags and profile to be read
        // back.
        textMessage.setExtra(nine);
        // Each event is forwarded to callback without a null check, so callback must be non-null.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
        // The refresh is posted as soon as the send is queued, without waiting for onAttached; the
        // media senders post it from onAttached instead.
        sendRefreshCLEvent();
        return message;
    }

    /**
     * 发送图片消息
     *
     * @param path
     * @param id
     */
    public static void sendImgMsg(String path, String id, String nine, ISendMsgCallback callback) {
        // The local path becomes a file URI that serves as both thumbnail and source; true asks
        // the client to send the full original image.
        Uri uri = Uri.parse("file://" + path);

        ImageMessage imageMessage = ImageMessage.obtain(uri,
                uri, true);
        imageMessage.setExtra(nine);
        sendImageMessage(id, callback, imageMessage);
    }

    /**
     * 发送gif消息
     *
     * @param path
     * @param id
     * @param nine
     * @param callback
     */
    public static void sendGifMsg(String path, String id, String nine, ISendMsgCallback callback) {
        Uri uri = Uri.parse("file://" + path);

        GIFMessage gifMessage = GIFMessage.obtain(uri);
        gifMessage.setExtra(nine);
        sendImageMessage(id, callback, gifMessage);
    }

    /**
     * Shared sender for image and GIF content. It forwards all four events to callback and posts a
     * refresh once the message is attached locally, so the list shows it while the upload runs.
     */
    private static void sendImageMessage(String id, ISendMsgCallback callback, MessageContent messageContent) {
        RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, id,
                messageContent, null, null, new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        callback.onAttached(message);
                        sendRefreshCLEvent();
                    }

                    @Override
                    public void onProgress(Message message, int i) {
                        callback.onProgress(message, i);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        callback.onError(message, errorCode);
                    }
                });
    }

    /**
     * 发送语音消息
     *
     * @param path
     * @param duration
     * @param id
     * @param nine
     * @param callback
     */
    public static void sendVoiceMsg(String path, int duration, String id, String nine, ISendMsgCallback callback) {
        Uri uri = Uri.parse("file://" + path);

        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        HQVoiceMessage hqVoiceMessage = HQVoiceMessage.obtain(uri, duration);
        hqVoiceMessage.setExtra(nine);

        // Unlike sendTextMsg, the sender id and sent time are not set here. A cancelled upload
        // triggers no callback event, because onCanceled is empty.
        Message message = Message.obtain(id, conversationType, hqVoiceMessage);
        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
                sendRefreshCLEvent();
            }

            @Override
            public void onProgress(Message message, int i) {
                callback.onProgress(message, i);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * 是否是夜色消息
     *
     * @param message
     * @return
     */
    public static boolean isNine(Message message) {
        // Parses the content's extra as IMExtraBean and returns its nine flag. An empty extra
        // parses to null and gives false. Malformed JSON, a missing flag, or content that is
        // neither text nor media also give false.
        boolean isNine = false;
        String extra = getExtra(message.getContent());
        try {
            IMExtraBean imExtraBean = new Gson().fromJson(extra, IMExtraBean.class);
            if (imExtraBean != null && imExtraBean.isNine() != null) {
                return imExtraBean.isNine();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return isNine;
    }

    /**
     * Reads the extra from text or any media content. Other content types and a null extra both
     * yield an empty string, never null.
     */
    public static String getExtra(MessageContent messageContent) {
        String result = "";
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            result = textMessage.getExtra();
        } else if (messageContent instanceof MediaMessageContent) {
            MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
            result = mediaMessageContent.getExtra();

        }
        return (result == null ? "" : result);
    }

    /**
     * 转换融云消息类型
     *
     * @param message message
     * @return MsgBean
     */
    public static MsgBean msgTrans(Message message) {
        // Maps a message to a MsgBean view type. Nine messages become 21 for images and 22 for
        // anything else, in either direction. Other messages use sent/received pairs: 1/2 text,
        // 3/4 image, 30/31 GIF and 5/6 voice, with unknown types falling back to 1 or 2. Example:
        // a received voice message with no nine flag gives 6.
        MsgBean result;
        MessageContent messageContent = message.getContent();
        boolean isNine = isNine(message);
        if (isNine) {
            if (messageContent instanceof TextMessage) {
                result = new MsgBean(message, 22, true, false);
            } else if (messageContent instanceof ImageMessage) {
                result = new MsgBean(message, 21, true, false);
            } else {
                result = new MsgBean(message, 22, true, false);
            }
        } else {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                if (messageContent instanceof TextMessage) {
                    result = new MsgBean(message, 1, true, false);
                } else if (messageContent instanceof ImageMessage) {
                    result = new MsgBean(message, 3, true, false);
                } else if (messageContent instanceof GIFMessage) {
                    result = new MsgBean(message, 30, true, false);
                } else if (messageContent instanceof HQVoiceMessage) {
                    result = new MsgBean(message, 5, true, false);
                } else {
                    result = new MsgBean(message, 1, true, false);
                }
            } else {
                if (messageContent instanceof TextMessage) {
                    result = new MsgBean(message, 2, true, false);
                } else if (messageContent instanceof ImageMessage) {
                    result = new MsgBean(message, 4, true, false);
                } else if (messageContent instanceof GIFMessage) {
                    result = new MsgBean(message, 31, true, false);
                } else if (messageContent instanceof HQVoiceMessage) {
                    result = new MsgBean(message, 6, true, false);
                } else {
                    result = new MsgBean(message, 2, true, false);
                }
            }

        }

        return result;
    }

    /**
     * Text shows its own content. Image and GIF share one label, voice has its own, and anything
     * else gets the unknown label, all read through NineApplication.sApplication.
     */
    public static String getLastContentShow(MessageContent messageContent) {
        String result;
        if (messageContent instanceof TextMessage) {
            result = ((TextMessage) messageContent).getContent();
        } else if (messageContent instanceof ImageMessage || messageContent instanceof GIFMessage) {
            result = NineApplication.sApplication.getString(R.string.image_message);
        } else if (messageContent instanceof HQVoiceMessage) {
            result = NineApplication.sApplication.getString(R.string.voice_message);
        } else {
            result = NineApplication.sApplication.getString(R.string.unknown_message);
        }
        return result;
    }

    /**
     * 清除消息未读
     */
    public static void clearMsgUnreadStatus(String id) {
        // Marks the private conversation's messages as read up to the current time, and refreshes
        // the list on success.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                id, TimeUtils.getNowMills(), new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        sendRefreshCLEvent();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e("clearMsgUnreadStatus error: " + errorCode.getMessage());
                    }
                });

    }

    /**
     * Picks the peer id: the target id when the current user sent the latest message, otherwise
     * the sender id. An empty sender id has side effects: the conversation is removed without its
     * own refresh, a delayed refresh event is posted, and an empty string is returned.
     */
    public static String getShowId(Conversation conversation) {
        if (MmkvUtils.getString(CommonContent.USER_ID).equals(conversation.getSenderUserId())) {
            return conversation.getTargetId();
        } else {
            if (TextUtils.isEmpty(conversation.getSenderUserId())) {
                deleteConNotRefresh(conversation.getTargetId());
                EventBus.getDefault().post("REFRESH_CHAT_LIST_DELAY_EVENT");
                return "";
            } else {
                return conversation.getSenderUserId();
            }
        }
    }

    /**
     * Builds display info from the latest message's extra. The show id is resolved first, so
     * getShowId's removal can happen even when the extra cannot be parsed.
     */
    public static ConInfoBean getConInfo(Conversation conversation) {
        String extra = getExtra(conversation.getLatestMessage());
        IMExtraBean imExtraBean = null;
        ConInfoBean conInfoBean = new ConInfoBean();
        conInfoBean.setShowId(getShowId(conversation));
        try {
            imExtraBean = new Gson().fromJson(extra, IMExtraBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Logger.e("getConInfo e: " + e.getMessage() + "\n" + extra);
        }
        if (imExtraBean != null) {
            conInfoBean.setCompassStatus(imExtraBean.getCompassStatus());
            // A missing compass value counts as false.
            conInfoBean.setCompass(imExtraBean.getCompass() != null && imExtraBean.getCompass());
            // Name and head come from the side that is not the current user: if the user is the
            // receiver, the sender's fields are used, otherwise the receiver's. These are the
            // peer-side fields insertConList fills.
            if (MmkvUtils.getString(CommonContent.USER_ID).equals(imExtraBean.getReceiverId())) {
                conInfoBean.setHeadUrl(imExtraBean.getSenderHeadUrl());
                conInfoBean.setName(imExtraBean.getSenderName());
            } else {
                conInfoBean.setHeadUrl(imExtraBean.getReceiverHeadUrl());
                conInfoBean.setName(imExtraBean.getReceiveName());
            }

        } else {
            // With an empty or unparsable extra, the returned bean carries only the show id.
            Logger.e("getConInfo imExtraBean null");
        }
        return conInfoBean;
    }

    public static void nineToTop() {
    }


    public interface IConnectCallback {
        void onSuccess();

    }

    public interface IGetConversationListCallback {
        void onSuccess(List<Conversation> conversations);

    }

    /**
     * Only onSuccess must be implemented. onError defaults to a log line, and onAttached and
     * onProgress default to doing nothing.
     */
    public interface ISendMsgCallback {
        default void onError(Message message, RongIMClient.ErrorCode errorCode) {
            Logger.e("sendMsg error：" + errorCode.getMessage());
        }

        default void onAttached(Message message) {

        }

        void onSuccess(Message message);

        default void onProgress(Message message, int i) {

        }
    }
}
