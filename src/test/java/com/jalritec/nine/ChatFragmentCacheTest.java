package com.jalritec.nine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.bean.LatestFriendsBean.DataEntity.FriendsEntity;
import com.jalritec.nine.fragment.im.ChatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.stream.Collectors;

import io.rong.imlib.RongIMClient;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26/J29 on the chat tab (ChatFragment, tab 1 of the home screen). */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentCacheTest {

    /**
     * The latest friends the server lists are cached in SQLite, one row per user, replaced when
     * the list changes, and shown when the server cannot be reached.
     */
    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
    }

    @Test
    public void latestFriendsAreCached() {
        Api ann = Api.complete("17708810101", "Ann").signInHere();
        Api bob = Api.complete("17708810102", "Bob"), cat = Api.complete("17708810103", "Cat");
        ann.befriend(bob);
        ann.befriend(cat);
        assertEquals("[Cat, Bob]", names(show("2")));
        ann.call("DELETE", "/api/friends/" + cat.id, "{\"reason\":\"\"}");
        assertEquals("[Bob]", names(show("1")));

        String url = System.getProperty("nine.backend");
        System.setProperty("nine.backend", "http://127.0.0.1:1");
        try {
            Activity home = AppRun.launch(HomePageActivity.class);
            AppRun.advance(100);
            assertEquals("[Bob]", names(home));
        } finally {
            System.setProperty("nine.backend", url);
        }
    }

    /** Offline, the chat tab shows the friend cached on an earlier launch; tapping them opens their profile. */
    @Test
    public void tappingCachedFriendOfflineOpensTheirProfile() {
        Api ann = Api.complete("17708810106", "Ann").signInHere(), bob = Api.complete("17708810107", "Bob");
        ann.befriend(bob);
        show("1");

        String url = System.getProperty("nine.backend");
        System.setProperty("nine.backend", "http://127.0.0.1:1");
        try {
            Activity home = AppRun.launch(HomePageActivity.class);
            AppRun.advance(100);
            AppRun.tap(home.findViewById(R.id.chat)); // the Chat tab
            assertEquals("[Bob]", names(home));
            AppRun.tap(((ViewGroup) chat(home).findViewById(R.id.rec_new_friends)).getChildAt(0));
            Activity profile = AppRun.next(home);
            assertEquals(FriendsUserInfoActivity.class, profile.getClass());
            assertEquals(bob.id, profile.getIntent().getStringExtra(CommonContent.USER_ID));
        } finally {
            System.setProperty("nine.backend", url);
        }
    }

    /** A friend's message through the IM relay shows in the conversation list, unread. */
    @Test
    public void friendsMessageShowsUnread() throws IOException {
        Api ann = Api.complete("17708810104", "Ann").signInHere(), bob = Api.complete("17708810105", "Bob");
        ann.befriend(bob);
        RongIMClient.getInstance().logout(); // a new process: no IM session left from an earlier test
        RuntimeEnvironment.getApplication().onCreate(); // a later launch: the SDKs, IM among them, are set up
        Activity home = AppRun.launch(HomePageActivity.class);
        String session = relay("/im/connect", "{\"token\":\"" + bob.imToken + "\"}").replaceAll(".*\"session\":\"([^\"]*)\".*", "$1");
        relay("/im/send?session=" + session, "{\"to\":\"" + ann.id + "\",\"type\":\"TextMessage\",\"content\":\"Hi Ann\",\"sentTime\":"
                + System.currentTimeMillis() + "}");
        AppRun.waitFor(() -> {
            AppRun.advance(20);
            return views(home, R.id.rec_chat_list).contains("#tv_last_news \"Hi Ann\"");
        });
        assertTrue(views(home, R.id.rec_chat_list).matches("(?s).*#tv_user_name \"Bob\".*#tv_new_chat.*"));
    }

    /** Opens the home screen; waits until the chat tab shows count latest friends, and for their cache to be saved. */
    private static Activity show(String count) {
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.waitFor(() -> count.equals(((TextView) chat(home).findViewById(R.id.tv_new_friends_count)).getText().toString()));
        AppRun.advance(1000);
        assertEquals(names(home), LitePal.findAll(FriendsEntity.class).stream().map(FriendsEntity::getNickName).collect(Collectors.toList()).toString());
        return home;
    }

    private static View chat(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatFragment).findFirst().get().getView();
    }

    private static String views(Activity home, int id) {
        return String.join("\n", AppRun.visibleViews(chat(home).findViewById(id)));
    }

    /** The names in the chat tab's latest-friends row. */
    private static String names(Activity home) {
        return AppRun.visibleViews(chat(home).findViewById(R.id.rec_new_friends)).stream().filter(l -> l.contains("#tv_tab_name"))
                .map(l -> l.replaceAll(".*\"(.*)\"", "$1")).collect(Collectors.toList()).toString();
    }

    /** A call to the IM relay, as the second user's own IM client makes it. */
    private static String relay(String path, String json) throws IOException {
        Request request = new Request.Builder().url(AppRun.backend().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (ResponseBody body = new OkHttpClient().newCall(request).execute().body()) {
            return body.string();
        }
    }
}
