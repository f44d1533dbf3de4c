// Stand-in for Rong Cloud IM (io.rong.imlib): signs in and exchanges messages through the relay of the backend stand-in (ImRelay, under /im/), keeping each user's conversations in memory.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The relay is reached at System.getProperty("nine.backend"). Every callback and listener is
 * called on the main looper. Messages are kept per user (the one last connected, until logout),
 * in memory; received ones are unread until clearMessagesUnreadStatus.
 */
public class RongIMClient {

    /**
     * Only two codes exist here, out of the many the SDK defines.
     */
    public enum ErrorCode {
        NOT_CONNECTED("not connected to the IM service"),
        RC_NET_UNAVAILABLE("the IM relay could not be reached");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONNECT_TIMEOUT, RC_CONNECTION_EXIST, RC_NET_UNAVAILABLE }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback implements IRongCallback.ISendMediaMessageCallback {
        @Override
        public void onCanceled(Message message) {
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: how many messages of the same batch follow this one. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }

    /** A message as the relay carries it. */
    private static class Wire {
        String to, from, type, content, extra, url;
        int duration;
        long sentTime;
    }

    private static class Poll {
        List<Wire> messages = new ArrayList<>();
        boolean kicked;
    }

    /** One user's messages: per conversation ("TYPE/targetId"), and which received ones are unread. */
    private static class Store {
        final Map<String, List<Message>> conversations = new LinkedHashMap<>();
        final Set<Message> unread = new HashSet<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Gson GSON = new Gson();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-io");
        thread.setDaemon(true);
        return thread;
    });
    private static OnReceiveMessageWrapperListener receiveListener;
    private static ConnectionStatusListener statusListener;

    private final Map<String, Store> stores = new HashMap<>();
    private String userId;
    private volatile String session;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the service is the relay named by nine.backend. */
    public static void init(Context context, String appKey) {
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Success gives the token's user id; an unknown token gives RC_CONN_TOKEN_INCORRECT. */
    public static void connect(String token, ConnectCallback callback) {
        IO.execute(() -> INSTANCE.signIn(token == null ? "" : token, callback));
    }

    private void signIn(String token, ConnectCallback callback) {
        ConnectionErrorCode error = ConnectionErrorCode.RC_CONNECTION_EXIST;
        try {
            if (session == null) {
                JsonObject request = new JsonObject();
                request.addProperty("token", token);
                String answer = http("POST", "/im/connect", GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
                if (answer == null) {
                    error = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
                } else {
                    JsonObject o = GSON.fromJson(answer, JsonObject.class);
                    String user = o.get("userId").getAsString();
                    String newSession = o.get("session").getAsString();
                    synchronized (this) {
                        userId = user;
                        session = newSession;
                    }
                    Thread poller = new Thread(() -> poll(newSession, user), "im-poll");
                    poller.setDaemon(true);
                    poller.start();
                    main(() -> {
                        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                        callback.onSuccess(user);
                        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    });
                    return;
                }
            }
        } catch (SocketTimeoutException e) {
            error = ConnectionErrorCode.RC_CONNECT_TIMEOUT;
        } catch (IOException e) {
            error = ConnectionErrorCode.RC_NET_UNAVAILABLE;
        }
        ConnectionErrorCode result = error;
        main(() -> callback.onError(result));
    }

    /** Asks the relay for this user's messages while the session lasts; the relay says when a newer session took over. */
    private void poll(String mySession, String user) {
        while (mySession.equals(session)) {
            try {
                String answer = http("GET", "/im/poll?session=" + mySession, null);
                if (answer == null && drop(mySession)) {
                    // The relay no longer knows the session (it was restarted): the connection is lost.
                    main(() -> status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED));
                } else if (answer != null) {
                    Poll poll = GSON.fromJson(answer, Poll.class);
                    if (!poll.messages.isEmpty()) {
                        main(() -> receive(user, poll.messages));
                    }
                    if (poll.kicked && drop(mySession)) {
                        main(() -> status(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT));
                    }
                }
            } catch (IOException e) {
                // The relay is unreachable for now: ask again.
            }
            try {
                // Messages arrive by polling every 300 ms, not pushed over the SDK's persistent
                // connection, so each one can lag by up to that interval.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void receive(String user, List<Wire> wires) {
        for (int i = 0; i < wires.size(); i++) {
            Wire wire = wires.get(i);
            MessageContent content;
            // Every received message is filed as a PRIVATE conversation keyed by its sender, and
            // any type other than text, image or GIF becomes a voice message.
            switch (wire.type) {
                case "TextMessage":
                    content = TextMessage.obtain(wire.content);
                    break;
                case "ImageMessage":
                    content = ImageMessage.obtain(null, null, true);
                    break;
                case "GIFMessage":
                    content = GIFMessage.obtain(null);
                    break;
                default:
                    content = HQVoiceMessage.obtain(null, wire.duration);
            }
            if (content instanceof MediaMessageContent && wire.url != null) {
                ((MediaMessageContent) content).setMediaUrl(Uri.parse(wire.url));
            }
            content.setExtra(wire.extra);
            Message message = Message.obtain(wire.from, Conversation.ConversationType.PRIVATE, content);
            message.setSenderUserId(wire.from);
            message.setSentTime(wire.sentTime);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            synchronized (this) {
                Store store = stores.computeIfAbsent(user, k -> new Store());
                add(store, message);
                store.unread.add(message);
            }
            if (receiveListener != null) {
                // hasPackage and offline are always false here, while the SDK sets them for
                // messages fetched from its server after a reconnect.
                receiveListener.onReceived(message, wires.size() - 1 - i, false, false);
            }
        }
    }

    private synchronized boolean drop(String oldSession) {
        if (oldSession == null || !oldSession.equals(session)) {
            return false;
        }
        session = null;
        return true;
    }

    public void disconnect() {
        if (drop(session)) {
            main(() -> status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED));
        }
    }

    /** Disconnects and closes this user's messages. */
    public synchronized void logout() {
        disconnect();
        userId = null;
    }

    /**
     * pushContent and pushData are ignored here, whereas the SDK uses them for the push
     * notification an offline recipient gets.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, SendImageMessageCallback callback) {
        send(Message.obtain(targetId, type, content), callback);
    }

    /** Stores the message as sent by this user, uploads its media file if any, then hands it to the relay for the target. */
    private void send(Message message, IRongCallback.ISendMessageCallback callback) {
        String mySession;
        synchronized (this) {
            Store store = store();
            if (store == null) {
                main(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
                return;
            }
            message.setMessageDirection(Message.MessageDirection.SEND);
            if (message.getSenderUserId() == null) {
                message.setSenderUserId(userId);
            }
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            add(store, message);
            mySession = session;
        }
        main(() -> callback.onAttached(message));
        IO.execute(() -> {
            ErrorCode error = ErrorCode.NOT_CONNECTED;
            try {
                if (mySession != null) {
                    Wire wire = new Wire();
                    MessageContent content = message.getContent();
                    wire.to = message.getTargetId();
                    wire.type = content.getClass().getSimpleName();
                    wire.extra = content.getExtra();
                    wire.sentTime = message.getSentTime();
                    if (content instanceof TextMessage) {
                        wire.content = ((TextMessage) content).getContent();
                    }
                    if (content instanceof HQVoiceMessage) {
                        wire.duration = ((HQVoiceMessage) content).getDuration();
                    }
                    if (content instanceof MediaMessageContent) {
                        MediaMessageContent media = (MediaMessageContent) content;
                        if (media.getMediaUrl() == null && media.getLocalPath() != null) {
                            // The app builds "file:/" + absolute path, so the path may arrive as an authority.
                            File file = new File(media.getLocalPath().toString().replaceFirst("^file:/+", "/"));
                            String answer = http("POST", "/im/file?session=" + mySession + "&name="
                                    + URLEncoder.encode(file.getName(), "UTF-8"), Files.readAllBytes(file.toPath()));
                            if (answer == null) {
                                throw new IOException("session ended");
                            }
                            media.setMediaUrl(Uri.parse(System.getProperty("nine.backend")
                                    + GSON.fromJson(answer, JsonObject.class).get("url").getAsString()));
                        }
                        wire.url = media.getMediaUrl() == null ? null : media.getMediaUrl().toString();
                    }
                    if (http("POST", "/im/send?session=" + mySession, GSON.toJson(wire).getBytes(StandardCharsets.UTF_8)) != null) {
                        main(() -> {
                            // Progress is reported once, as 100, after the relay accepts the
                            // message, whereas the SDK reports intermediate steps while the media
                            // uploads.
                            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
                            }
                            callback.onSuccess(message);
                        });
                        return;
                    }
                }
            } catch (IOException e) {
                error = ErrorCode.RC_NET_UNAVAILABLE;
            }
            ErrorCode result = error;
            main(() -> callback.onError(message, result));
        });
    }

    /** Inserts messages into this user's conversations, as read. */
    public synchronized void batchInsertMessage(List<Message> messages, ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            main(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        for (Message message : messages) {
            add(store, message);
        }
        main(() -> callback.onSuccess(true));
    }

    /**
     * A page of at most count messages older than the message oldestMessageId (or the latest
     * ones when it is not in the conversation, e.g. -1), newest first.
     */
    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                                int count, ResultCallback<List<Message>> callback) {
        Store store = store();
        if (store == null) {
            main(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        List<Message> all = new ArrayList<>(store.conversations.getOrDefault(type + "/" + targetId, Collections.emptyList()));
        all.sort((a, b) -> Long.compare(a.getSentTime(), b.getSentTime()));
        int end = all.size();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getMessageId() == oldestMessageId) {
                end = i;
            }
        }
        List<Message> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        main(() -> callback.onSuccess(page));
    }

    /** The conversations of the given types, the one with the newest message first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        Store store = store();
        if (store == null) {
            main(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        List<Conversation> list = new ArrayList<>();
        for (List<Message> messages : store.conversations.values()) {
            Message latest = null;
            int unread = 0;
            for (Message message : messages) {
                if (latest == null || message.getSentTime() >= latest.getSentTime()) {
                    latest = message;
                }
                if (store.unread.contains(message)) {
                    unread++;
                }
            }
            if (Arrays.asList(types).contains(latest.getConversationType())) {
                list.add(new Conversation(latest, unread));
            }
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        main(() -> callback.onSuccess(list));
    }

    /** Marks the conversation's messages sent up to timestamp as read. */
    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                                       OperationCallback callback) {
        Store store = store();
        if (store == null) {
            main(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        for (Message message : store.conversations.getOrDefault(type + "/" + targetId, Collections.emptyList())) {
            if (message.getSentTime() <= timestamp) {
                store.unread.remove(message);
            }
        }
        main(callback::onSuccess);
    }

    public synchronized void getTotalUnreadCount(ResultCallback<Integer> callback) {
        Store store = store();
        if (store == null) {
            main(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        int total = store.unread.size();
        main(() -> callback.onSuccess(total));
    }

    /** Removes the conversation with its messages; the result says whether there was one. */
    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Store store = store();
        if (store == null) {
            main(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        List<Message> removed = store.conversations.remove(type + "/" + targetId);
        if (removed != null) {
            store.unread.removeAll(removed);
        }
        main(() -> callback.onSuccess(removed != null));
    }

    private Store store() {
        return userId == null ? null : stores.computeIfAbsent(userId, k -> new Store());
    }

    private void add(Store store, Message message) {
        message.setMessageId(++lastMessageId);
        store.conversations.computeIfAbsent(message.getConversationType() + "/" + message.getTargetId(),
                k -> new ArrayList<>()).add(message);
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The answer's body, or null for 401 (unknown token or session). */
    private static String http(String method, String path, byte[] body) throws IOException {
        String base = System.getProperty("nine.backend");
        if (base == null) {
            throw new IOException("nine.backend is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int code = connection.getResponseCode();
        if (code == 401) {
            return null;
        }
        if (code != 200) {
            throw new IOException("HTTP " + code + " for " + path);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
