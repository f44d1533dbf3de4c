/*
 * Robolectric job tests that drive Flash Meet from start to finish against the stub backend. The
 * app user taps the flash button on Discover's second tab, and the other users enter the pool
 * through HTTP calls. Each test then follows the floating windows tagged FLOAT_WAIT and FLOAT_USER
 * through to a one-to-one chat. Every seeker a test makes through seeker is recorded in the static
 * POOL. tearDown makes each of them leave the pool and then empties it, so a test's waiting users
 * cannot be matched in the next one.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.kt.ChatOneToOneActivity;
import com.jalritec.nine.util.ImUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalritec.nine.FriendsJobsTest.click;
import static com.jalritec.nine.FriendsJobsTest.friends;
import static com.jalritec.nine.FriendsJobsTest.text;
import static com.jalritec.nine.FriendsJobsTest.until;
import static com.jalritec.nine.FriendsJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J21 Flash Meet: a random timed chat with someone online, from the discover tab. */
@RunWith(RobolectricTestRunner.class)
public class FlashMeetJobsTest {
    @Before
    public void setUp() {
        // The stub backend is reached before a fresh app process is started, and IM is logged out
        // so that no earlier session lingers into the test.
        AppRun.backend();
        AppRun.newProcess();
        ImUtils.logout();
    }

    /** Everyone who entered the pool leaves it, as their apps would. */
    @After
    public void tearDown() {
        ImUtils.logout();
        AppRun.newProcess();
        // Each leave call is made as that user, with no body, after the app process is already
        // replaced.
        POOL.forEach(u -> u.call("GET", "/api/flash/leave", null));
        POOL.clear();
    }

    /**
     * Shared by all tests of the class: seeker adds to it, and only tearDown empties it.
     */
    private static final java.util.List<Api> POOL = new java.util.ArrayList<>();

    /** A user looking for the other gender, so that only this test's pair can meet. */
    static Api seeker(String phone, String name, String gender, String wants) {
        // The user is fully set up and given a gender first, and then a gender preference. With
        // Ann female wanting male and Bob male wanting female, each fits the other's preference.
        Api u = user(phone, name, gender);
        u.call("PATCH", "/api/user/preference", "[{\"key\":\"genderPreference\",\"answer\":\"" + wants + "\"}]");
        POOL.add(u);
        return u;
    }

    @Test
    public void meetSomeoneChatAndAddThemAsAFriend() {
        Api ann = seeker("1350210001", "Ann", "female", "male"), bob = seeker("1350210002", "Bob", "male", "female");
        Activity home = FriendsJobsTest.home(ann);
        flashMeetTab(home);
        // Starting a search makes the app show the FLOAT_WAIT float while Ann waits in the pool.
        click(home.findViewById(R.id.tv_flash_one));
        AppRun.waitFor(() -> EasyFloat.getAppFloatView("FLOAT_WAIT") != null);
        // Ann is already waiting, so Bob joining through the flash call is answered as matched.
        assertEquals("matched", bob.call("GET", "/api/flash", null).getAsJsonObject().get("message").getAsString());

        until(() -> floatText("FLOAT_USER", R.id.tv_name).equals("Bob"));
        click(EasyFloat.getAppFloatView("FLOAT_USER").findViewById(R.id.btn_allow));
        // Once Ann allows, her float shows the wait-for-the-other status until Bob agrees.
        until(() -> floatText("FLOAT_USER", R.id.tv_status).equals(home.getString(R.string.flash_popup_wait_other)));
        // Bob's agreement completes the match from his side, which is what lets the app open the
        // chat screen next.
        bob.call("GET", "/v2/flash/confirm/agree", null);
        Activity chat = FriendsJobsTest.nextScreen(home);
        assertEquals(ChatOneToOneActivity.class, chat.getClass());
        until(() -> "Bob".equals(text(chat, R.id.user_name)));

        ((EditText) chat.findViewById(R.id.et_input)).setText("Hi Bob");
        click(chat.findViewById(R.id.tv_send));
        // Delivery is checked on Bob's side of the server, not on Ann's screen.
        AppRun.waitFor(() -> ChatJobsTest.received(bob).contains("Hi Bob"));
        click(chat.findViewById(R.id.iv_option)); // the photo and file options
        // A short clock advance lets the opened option panel lay out its entries before they are
        // counted.
        AppRun.advance(100);
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.recyc)).getChildCount());
        click(chat.findViewById(R.id.iv_add));
        // Bob adds Ann through the flash endpoint. Together with Ann's tap on iv_add, this makes
        // them friends on the server.
        bob.call("POST", "/api/chat/friends/" + ann.id + "/flash", "{}");
        AppRun.waitFor(() -> friends(ann, bob));
    }

    @Test
    public void leaveAFlashChatWithoutAddingBlocksTheOther() {
        Api ann = seeker("1350210101", "Ann", "female", "male"), bob = seeker("1350210102", "Bob", "male", "female");
        Activity chat = matched(ann, bob);
        click(chat.findViewById(R.id.iv_quit));
        click(FriendsJobsTest.popup().findViewById(R.id.tv_leave));
        click(FriendsJobsTest.popup().findViewById(R.id.btn_allow)); // the rating, as it stands
        click(FriendsJobsTest.popup().findViewById(R.id.btn_back));
        assertTrue(chat.isFinishing());
        // After Ann leaves without adding him, Bob's view of Ann reports that adding is no longer
        // allowed.
        AppRun.waitFor(() -> !bob.call("GET", "/api/friends/" + ann.id, null).getAsJsonObject().get("allowAdd").getAsBoolean());
        // Leaving clears the stored flash id and removes the flash float.
        assertEquals("", MmkvUtils.getString("FLASH_ID"));
        assertNull(EasyFloat.getAppFloatView("FLOAT_FLASH"));
    }

    /** Bob hides his photo; after leaving him, Ann's chat with the next match shows that one's messages. */
    @Test
    public void aMatchTheOtherDoesNotConfirmInTimeCanBeLeftForTheNext() {
        Api ann = seeker("1350210201", "Ann", "female", "male"), bob = seeker("1350210202", "Bob", "male", "female");
        // meetPreferenceShow set to true is the same setting that the privacy switch turns on in
        // hideMyPhotoInFlashMeet.
        bob.call("PATCH", "/api/user/preference", "[{\"key\":\"meetPreferenceShow\",\"answer\":true}]");
        Activity home = FriendsJobsTest.home(ann);
        flashMeetTab(home);
        click(home.findViewById(R.id.tv_flash_one));
        AppRun.waitFor(() -> EasyFloat.getAppFloatView("FLOAT_WAIT") != null);
        bob.call("GET", "/api/flash", null);
        until(() -> floatText("FLOAT_USER", R.id.tv_name).equals("Bob"));
        click(EasyFloat.getAppFloatView("FLOAT_USER").findViewById(R.id.btn_allow));
        // Bob never confirms, so once the window passes Ann's allow button turns into the
        // try-again label.
        AppRun.advance(17_000); // the 15 s to confirm, then the state is asked for
        until(() -> floatText("FLOAT_USER", R.id.btn_allow).equals(home.getString(R.string.flash_popup_try_again_1)));
        click(EasyFloat.getAppFloatView("FLOAT_USER").findViewById(R.id.tv_leave));
        AppRun.waitFor(() -> EasyFloat.getAppFloatView("FLOAT_USER") == null);
        assertEquals("", MmkvUtils.getString("FLASH_ID"));
        // After Ann leaves, the server has no confirmation state for her.
        assertTrue(ann.call("GET", "/v2/flash/confirmState", null).isJsonNull());

        // Cat joins the pool and Bob leaves it, so Cat is the only possible next match for Ann.
        Api cat = seeker("1350210203", "Cat", "male", "female");
        bob.call("GET", "/api/flash/leave", null);
        click(home.findViewById(R.id.tv_flash_one));
        AppRun.waitFor(() -> EasyFloat.getAppFloatView("FLOAT_WAIT") != null);
        cat.call("GET", "/api/flash", null);
        until(() -> floatText("FLOAT_USER", R.id.tv_name).equals("Cat"));
        // Here the other side agrees first, so Ann's float reports the other as confirmed, and her
        // own allow then opens the chat directly.
        cat.call("GET", "/v2/flash/confirm/agree", null);
        until(() -> floatText("FLOAT_USER", R.id.tv_status).equals(home.getString(R.string.flash_popup_other_confirmed)));
        click(EasyFloat.getAppFloatView("FLOAT_USER").findViewById(R.id.btn_allow));
        Activity chat = FriendsJobsTest.nextScreen(home);
        until(() -> "Cat".equals(text(chat, R.id.user_name)));
        // A message from Cat showing up proves the chat is bound to the new match and not to Bob.
        ChatJobsTest.tell(cat, ann, "Hi Ann");
        until(() -> ChatJobsTest.messages(chat).contains("Hi Ann"));
    }

    @Test
    public void aNewMatchRequestAfterTheWaitRanOutWaitsAfresh() {
        Api ann = seeker("1350210401", "Ann", "female", "male");
        Activity home = FriendsJobsTest.home(ann);
        flashMeetTab(home);
        click(home.findViewById(R.id.tv_flash_one));
        AppRun.waitFor(() -> EasyFloat.getAppFloatView("FLOAT_WAIT") != null);
        // Allowing on the wait float keeps Ann in the pool while the float shrinks.
        click(EasyFloat.getAppFloatView("FLOAT_WAIT").findViewById(R.id.btn_allow)); // waits on behind the small float
        AppRun.advance(10 * 60_000 + 1000); // the catalogue's 10 minutes in the pool
        String sorry = home.getString(R.string.flash_popup_wait_so_sorry);
        until(() -> floatText("FLOAT_WAIT", R.id.tv_title).equals(sorry));
        // Pending replies are let through before tapping again, so the new request starts from the
        // settled sorry state.
        AppRun.waitForReplies();
        click(home.findViewById(R.id.tv_flash_one));
        // A fresh request shows the wait float again, with a title other than the sorry one.
        until(() -> EasyFloat.getAppFloatView("FLOAT_WAIT").isShown());
        assertNotEquals(sorry, floatText("FLOAT_WAIT", R.id.tv_title));
    }

    @Test
    public void hideMyPhotoInFlashMeet() {
        Api ann = seeker("1350210301", "Ann", "female", "male");
        Activity home = FriendsJobsTest.home(ann);
        // The switch starts unchecked for a new user. Tapping the switch layout on the flash page
        // must check it and store meetPreferenceShow as true on the server.
        SwitchButton privacy = home.findViewById(R.id.btn_privacy);
        assertFalse(privacy.isChecked());
        flashMeetTab(home);
        click(home.findViewById(R.id.layout_switch));
        until(privacy::isChecked);
        assertTrue(ann.call("GET", "/api/user", null).getAsJsonObject().get("meetPreferenceShow").getAsBoolean());
    }

    /** From the flash tab to the chat with the other, both having confirmed the match. */
    static Activity matched(Api me, Api other) {
        Activity home = FriendsJobsTest.home(me);
        flashMeetTab(home);
        click(home.findViewById(R.id.tv_flash_one));
        AppRun.waitFor(() -> EasyFloat.getAppFloatView("FLOAT_WAIT") != null);
        other.call("GET", "/api/flash", null);
        // Any non-empty name will do, so this helper works for whichever user is passed as other.
        until(() -> floatText("FLOAT_USER", R.id.tv_name).length() > 0);
        other.call("GET", "/v2/flash/confirm/agree", null);
        until(() -> floatText("FLOAT_USER", R.id.tv_status).equals(home.getString(R.string.flash_popup_other_confirmed)));
        click(EasyFloat.getAppFloatView("FLOAT_USER").findViewById(R.id.btn_allow));
        Activity chat = FriendsJobsTest.nextScreen(home);
        assertEquals(ChatOneToOneActivity.class, chat.getClass());
        // The chat has loaded its partner once the name is no longer empty.
        until(() -> text(chat, R.id.user_name).length() > 0);
        return chat;
    }

    /** Opens Discover's Flash meet page with its tab, as a user does. */
    static void flashMeetTab(Activity home) {
        // Tab index 1 is the Flash meet page in Discover's tab layout.
        AppRun.tap(((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).view);
        // Running the main looper lets the selected page attach before its views are looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Returns an empty string while the float is absent, so polling with until keeps waiting
     * instead of throwing. For example, before FLOAT_USER appears, floatText("FLOAT_USER",
     * R.id.tv_name).equals("Bob") is simply false.
     */
    static String floatText(String tag, int id) {
        View f = EasyFloat.getAppFloatView(tag);
        return f == null ? "" : ((TextView) f.findViewById(id)).getText().toString();
    }
}
