package com.jalritec.nine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.kt.ChatActivity;
import com.jalritec.nine.bean.im.IMExtraBean;
import com.jalritec.nine.util.ImUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.jalritec.nine.FriendsJobsTest.click;
import static com.jalritec.nine.FriendsJobsTest.friends;
import static com.jalritec.nine.FriendsJobsTest.texts;
import static com.jalritec.nine.FriendsJobsTest.until;
import static com.jalritec.nine.FriendsJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** J29 conversation list, J30 one-to-one chat, J31 emotional compass, J32 the Nine assistant. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @Before
    public void setUp() {
        AppRun.backend();
        // Drops what an earlier test left behind: late HTTP replies, the default EventBus and the
        // other statics newProcess clears.
        AppRun.newProcess();
        ImUtils.logout();
    }

    /** The IM client is one instance per JVM: the next test signs in afresh. */
    @After
    public void tearDown() {
        ImUtils.logout();
        AppRun.newProcess();
    }

    @Test
    public void friendsMessagesShowInTheChatTabToSearchAndOpen() {
        Api ann = user("1350290001", "Ann", "female"), bob = user("1350290002", "Bob", "male"), cat = user("1350290003", "Cat", "male");
        ann.befriend(bob);
        ann.befriend(cat);
        say(bob, ann, "Hi Ann");
        say(cat, ann, "Coffee?");
        MmkvUtils.put("IS_FIRST_GET_HISTORY_MSG", 1); // an earlier launch fetched the history: the conversations are restored from their list alone
        Activity home = FriendsJobsTest.home(ann);
        click(home.findViewById(R.id.chat)); // the Chat tab
        ViewGroup list = home.findViewById(R.id.rec_chat_list);
        // Waits until both friends' rows are listed; their order is not checked here.
        until(() -> texts(list, "tv_user_name").containsAll(java.util.Arrays.asList("Bob", "Cat")));
        // The top row shows the unread marker; both messages arrived before the app was opened.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_new_chat).getVisibility());

        // stored answers -1 until the IM client's callback has run, so this waits until each
        // conversation holds exactly its one message before the search filters them.
        AppRun.waitFor(() -> stored(bob.id) == 1 && stored(cat.id) == 1);
        ((EditText) home.findViewById(R.id.et_search)).setText("ca");
        // The search text "ca" leaves only Cat's row, so the last-message column reads just his
        // message.
        until(() -> "[Coffee?]".equals(texts(list, "tv_last_news").toString()));
        click(list.getChildAt(0));
        Activity chat = AppRun.next(home);
        // The chat screen receives the friend's id as TARGET_ID.
        assertEquals(cat.id, chat.getIntent().getStringExtra("TARGET_ID"));
        until(() -> messages(chat).contains("Coffee?"));
    }

    @Test
    public void chatWithAFriendFromTheirProfile() {
        Api ann = user("1350300001", "Ann", "female"), bob = user("1350300002", "Bob", "male");
        ann.befriend(bob);
        say(bob, ann, "Hi Ann");
        // Bob's message went out before the chat opened, and it is expected among the rows once
        // they load.
        Activity chat = chat(ann, bob);
        until(() -> messages(chat).contains("Hi Ann"));
        ((EditText) chat.findViewById(R.id.et_input)).setText("Hello Bob");
        click(chat.findViewById(R.id.tv_send));
        // Bob's relay session was opened by his earlier say, so polling that session finds what
        // the app sent him through the relay.
        AppRun.waitFor(() -> received(bob).contains("Hello Bob"));
        // The server's record of the conversation holds the same text, so the app also posted it
        // there.
        assertEquals("Hello Bob", lastMessage(bob));

        say(bob, ann, "How are you?");
        // A message that arrives while the chat is open is added to it.
        until(() -> messages(chat).contains("How are you?"));
    }

    @Test
    public void aFirstChatOpensWithNinesGreetingAndAnIceBreaker() {
        Api ann = user("1350300101", "Ann", "female"), bob = user("1350300102", "Bob", "male");
        ann.befriend(bob);
        Activity chat = chat(ann, bob);
        // The greeting is read from the app's own string resource, so the check follows the app's
        // language.
        String greeting = chat.getString(R.string.chat_new_match_nine_msg);
        List<String> bobGot = new java.util.ArrayList<>();
        // The non-short-circuit | makes each pass poll and keep what arrived, so the greeting and
        // the ice-breaker image may come in different polls. An image has no content and is listed
        // as "ImageMessage".
        AppRun.waitFor(() -> bobGot.addAll(received(bob)) | bobGot.containsAll(java.util.Arrays.asList(greeting, "ImageMessage")));
        until(() -> messages(chat).contains(greeting));
    }

    @Test
    public void setTheEmotionalCompassForAFriend() {
        Api ann = user("1350310001", "Ann", "female"), bob = user("1350310002", "Bob", "male");
        ann.befriend(bob);
        say(bob, ann, "Hi Ann");
        Activity chat = chat(ann, bob);
        AppRun.waitFor(() -> !MmkvUtils.getString("SEND_ICON").isEmpty()); // the user's own profile has come
        // Opens the emotional-compass popup; the clicks below step through it.
        click(chat.findViewById(R.id.iv_message));
        click(AppRun.popupView(R.id.layout_begin));
        click(AppRun.popupView(R.id.layout_friends));
        click(AppRun.popupView(R.id.layout_begin));
        click(AppRun.popupView(R.id.layout_begin));
        AppRun.waitFor(() -> ((ChatActivity) chat).getEmotionalCompass() == 1); // the friend's profile, read again
        // The server now holds compass 1 for this friendship as well.
        assertEquals(1, ann.call("GET", "/api/friends/" + bob.id, null).getAsJsonObject().get("emotionalCompass").getAsInt());
        click(AppRun.popupView(R.id.layout_begin));

        click(chat.findViewById(R.id.iv_message));
        assertNotNull(AppRun.popupView(R.id.tv_time)); // the compass in use, not a new one
    }

    @Test
    public void blockAFriendFromTheChatAndTheConversationGoes() {
        Api ann = user("1350280101", "Ann", "female"), bob = user("1350280102", "Bob", "male");
        ann.befriend(bob);
        bob.form("/api/chat/friends/" + ann.id + "/message/text", "message", "Hi Ann"); // known to the server only
        Activity chat = chat(ann, bob);
        // The conversation with Bob must exist in the IM client first, so that its removal after
        // the block can be seen.
        AppRun.waitFor(() -> conversations().contains(bob.id));
        // The phone button opens the menu with the block action, which leads to the delete screen.
        click(chat.findViewById(R.id.iv_phone));
        click(AppRun.popupView(R.id.layout_block));
        Activity delete = AppRun.next(chat);
        click(delete.findViewById(R.id.btn_next));
        click(AppRun.popupView(R.id.btn_confirm));
        AppRun.waitFor(() -> FriendsJobsTest.popup() != null); // the deleted notice
        click(FriendsJobsTest.popup().findViewById(R.id.btn_allow));
        assertFalse(friends(ann, bob));
        // Blocking also removes the conversation from the IM client's list.
        AppRun.waitFor(() -> conversations().isEmpty());
    }

    @Test
    public void askNineForHelpFromTheEventsTab() {
        Api ann = user("1350320001", "Ann", "female");
        Activity home = FriendsJobsTest.home(ann);
        click(home.findViewById(R.id.friends)); // the Events tab
        click(home.findViewById(R.id.tv_bottome));
        click(AppRun.popupView(R.id.btn_allow));
        Activity chat = AppRun.next(home);
        assertEquals(CommonContent.NINE_ID, chat.getIntent().getStringExtra("TARGET_ID"));
        // Nine's chat hides the phone button once it is set up; the compass button is checked
        // right after.
        AppRun.waitFor(() -> chat.findViewById(R.id.iv_phone).getVisibility() == View.GONE);
        assertEquals(View.GONE, chat.findViewById(R.id.iv_message).getVisibility());

        ((EditText) chat.findViewById(R.id.et_input)).setText("How do I change my age?");
        click(chat.findViewById(R.id.tv_send));
        until(() -> messages(chat).contains("How do I change my age?"));
        // The server's firstMessage flag turns true once the question has reached it.
        AppRun.waitFor(() -> ann.call("GET", "/v2/chat/firstMessage", null).getAsJsonObject().get("firstMessage").getAsBoolean());
    }

    /** Runs the app as me from the home screen (which connects the IM) to the friend's profile and its chat button. */
    static Activity chat(Api me, Api friend) {
        Activity home = FriendsJobsTest.home(me);
        Activity profile = FriendsJobsTest.profile(friend);
        click(profile.findViewById(R.id.iv_chat));
        Activity chat = AppRun.next(profile);
        assertEquals(ChatActivity.class, chat.getClass());
        return chat;
    }

    /** The texts of the message rows shown in a chat. */
    static List<String> messages(Activity chat) {
        return texts(chat.findViewById(R.id.recyc_chat), "tv");
    }

    /** The ids of the IM conversations of the signed-in user. */
    static List<String> conversations() {
        List<String> ids = new java.util.ArrayList<>();
        // The conversation list comes by callback. Advancing the main looper 10 ms lets that
        // callback run, and an answer that comes later is not counted.
        ImUtils.getConversationList(l -> l.forEach(c -> ids.add(c.getTargetId())));
        AppRun.advance(10);
        return ids;
    }

    /** How many messages of the conversation with this user the IM client holds. */
    static int stored(String id) {
        // The value stays -1 when no answer comes within the advance below, or when the call
        // fails, so callers never take it for a count.
        int[] n = {-1};
        ImUtils.getChatHistory(id, -1, new io.rong.imlib.RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                n[0] = messages.size();
            }

            @Override
            public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
            }
        });
        AppRun.advance(10);
        return n[0];
    }

    // ---- the other user's IM client, through the relay's HTTP endpoints ----

    /** Sends text from one user to the other as their app does: through the IM relay, and to the server's last-message record. */
    static void say(Api from, Api to, String text) {
        tell(from, to, text);
        // The relay delivers the text to the app's IM client, and the form post updates the
        // server's last-message record that lastMessage reads.
        from.form("/api/chat/friends/" + to.id + "/message/text", "message", text);
    }

    /** Sends text through the IM relay alone, as a flash chat does. */
    static void tell(Api from, Api to, String text) {
        IMExtraBean extra = new IMExtraBean();
        extra.setSenderId(from.id);
        // The sender's name is read from the server's profile, as the app puts it into the
        // message's extra.
        extra.setSenderName(from.call("GET", "/api/user", null).getAsJsonObject().get("nickName").getAsString());
        extra.setReceiverId(to.id);
        JsonObject wire = new JsonObject();
        wire.addProperty("to", to.id);
        wire.addProperty("type", "TextMessage");
        wire.addProperty("content", text);
        // extra travels as a JSON string inside the message, not as a nested object.
        wire.addProperty("extra", new Gson().toJson(extra));
        wire.addProperty("sentTime", System.currentTimeMillis());
        im("/im/send?session=" + session(from), wire.toString());
    }

    /** The last message the server records in this user's latest conversation. */
    static String lastMessage(Api user) {
        // Entry 0 of the friend list is taken as the latest conversation, and an empty list
        // throws.
        return user.call("GET", "/api/chat/friends", null).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("lastMessage").get("message").getAsString();
    }

    /** The texts of the messages waiting for this user at the relay. */
    static List<String> received(Api user) {
        List<String> l = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement m : JsonParser.parseString(im("/im/poll?session=" + session(user), null)).getAsJsonObject().getAsJsonArray("messages"))
            l.add(m.getAsJsonObject().has("content") ? m.getAsJsonObject().get("content").getAsString() : m.getAsJsonObject().get("type").getAsString());
        return l;
    }

    /**
     * Kept for the whole JVM and keyed by user id, so each user connects to the relay once and
     * later calls reuse that session.
     */
    private static final java.util.Map<String, String> SESSIONS = new java.util.HashMap<>();

    private static String session(Api user) {
        return SESSIONS.computeIfAbsent(user.id, k -> JsonParser.parseString(im("/im/connect", "{\"token\":\"" + user.imToken + "\"}"))
                .getAsJsonObject().get("session").getAsString());
    }

    private static String im(String path, String json) {
        Request.Builder r = new Request.Builder().url(AppRun.backend().url() + path);
        // With a body the call is a POST; without one it is a GET.
        if (json != null) r.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(r.build()).execute()) {
            // The body is returned whatever the status code, unlike Api.call, which fails on a
            // non-2xx reply.
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
