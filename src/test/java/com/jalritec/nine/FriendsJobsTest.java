/*
 * Robolectric job tests that build users and their relations through the stub backend's HTTP API,
 * each wrapped as an Api. The tests then launch the app's screens as one of those users, tap
 * through them, and check both what the screens show and what the server then holds. The static
 * helpers at the end are also imported by FlashMeetJobsTest. They create users, start the app at
 * its home screen, tap views, read texts, find the next screen or popup, and poll for conditions.
 * Waiting is built on AppRun.waitFor, and until additionally advances the app's clock by 20 ms on
 * each poll.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.fragment.im.InviteWithMeFragment;
import com.jalritec.nine.ui.pup.BuyVIPActivity;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.util.ImUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 profile, J23 signal, J24 invitations, J26 new friends, J27 who viewed me, J28 delete a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
    @Before
    public void setUp() {
        // The backend is reached before each test gets its own fresh app process.
        AppRun.backend();
        AppRun.newProcess();
    }

    /** The IM client is one instance per JVM, and the home screen signs it in. */
    @After
    public void tearDown() {
        ImUtils.logout();
        AppRun.newProcess();
    }

    @Test
    public void acceptAnInvitationOnTheInvitersProfile() {
        // signInHere makes Ann the app's signed-in user, while Bob exists only on the server.
        Api ann = user("1350220001", "Ann", "female").signInHere();
        Api bob = user("1350220002", "Bob", "male");
        // The daily9 call sends Bob's invitation to Ann.
        bob.call("POST", "/api/chat/friends/" + ann.id + "/daily9", "{}");
        Activity profile = profile(bob);
        assertEquals("Bob", text(profile, R.id.user_name));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_accept).getVisibility());

        // Accepting shows the say-hello popup and the chat icon. The server then has them as
        // friends and lists Ann among those who looked at Bob's profile.
        click(profile.findViewById(R.id.tv_accept));
        AppRun.waitFor(() -> AppRun.popupView(R.id.tv_say_hello) != null);
        assertEquals("Bob", ((TextView) AppRun.popupView(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_chat).getVisibility());
        assertTrue(friends(ann, bob));
        assertEquals(1, bob.call("GET", "/v2/friends/seenMeList", null).getAsJsonObject().getAsJsonArray("lookedMeList").size());
    }

    @Test
    public void aMemberUnlocksAFriendsSignalWithCrayons() {
        Api ann = user("1350230001", "Ann", "female");
        Api bob = user("1350230002", "Bob", "male");
        ann.befriend(bob);
        gold(ann, "gold-60");
        // The membership order is submitted as a form, and the backend marks it paid as the
        // payment provider's notice would.
        backend().markPaid(ann.form("/v2/orders/submit/weChatPay", "goodsId", "vip-30", "count", "1").getAsJsonObject().get("orderId").getAsString());
        // The home screen is reached first because it stores the balance and the prices that later
        // screens read.
        home(ann);
        Activity profile = profile(bob);
        click(profile.findViewById(R.id.iv_signal));
        AppRun.waitFor(() -> AppRun.popupView(R.id.layout_bottom_lock) != null);
        click(AppRun.popupView(R.id.layout_bottom_lock));
        Activity buy = AppRun.next(profile);
        assertEquals(ByCrayonCommonPopup.class, buy.getClass());
        assertEquals("50", text(buy, R.id.balance));
        click(buy.findViewById(R.id.layout_confirm));
        AppRun.waitFor(() -> AppRun.popupView(R.id.layout_buy) != null && AppRun.popupView(R.id.layout_buy).getVisibility() == View.VISIBLE);
        // The server's crayon balance is checked after the unlock was confirmed.
        assertEquals(50, ann.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsInt());
    }

    @Test
    public void rejectOneInvitationAndAcceptAnother() {
        Api ann = user("1350240001", "Ann", "female").signInHere();
        Api bob = user("1350240002", "Bob", "male"), cat = user("1350240003", "Cat", "male");
        bob.call("POST", "/api/chat/friends/" + ann.id + "/daily9", "{}");
        cat.call("POST", "/api/chat/friends/" + ann.id + "/daily9", "{}");
        Activity pending = AppRun.launch(FriendsPendingActivity.class);
        // The first visible card is Cat's, while the counter counts both invitations.
        until(() -> "[Cat]".equals(cards(pending).toString()));
        assertEquals("2", text(pending, R.id.tv_num));

        click(card(pending).findViewById(R.id.layout_delete));
        click(AppRun.popupView(R.id.btn_confirm));
        until(() -> "[Bob]".equals(cards(pending).toString()));
        assertEquals("1", text(pending, R.id.tv_num));
        // Cat's sent invitation now reads rejected on the server.
        assertEquals("rejected", cat.call("GET", "/api/friends/sent", null).getAsJsonObject().getAsJsonArray("friends")
                .get(0).getAsJsonObject().getAsJsonObject("meta").get("relationship").getAsString());

        click(card(pending).findViewById(R.id.layout_accept));
        AppRun.waitFor(() -> AppRun.popupView(R.id.tv_say_hello) != null);
        assertEquals("Bob", ((TextView) AppRun.popupView(R.id.tv_name)).getText().toString());
        assertTrue(friends(ann, bob));
    }

    @Test
    public void acceptingPastTheDailyQuotaCostsCrayons() {
        Api ann = user("1350240101", "Ann", "female");
        gold(ann, "gold-10");
        // For i from 2 to 5 this makes U2 to U5, all inviting Ann. The first three are accepted
        // through the server, and U5 stays pending. The phone numbers come out as "1350240102" and
        // so on.
        for (int i = 2; i <= 5; i++) {
            Api other = user("135024010" + i, "U" + i, "male");
            other.call("POST", "/api/chat/friends/" + ann.id + "/daily9", "{}");
            if (i < 5) ann.call("POST", "/api/chat/friends/" + other.id + "/accept", "{}"); // today's 3 free accepts
        }
        home(ann);
        Activity pending = AppRun.launch(FriendsPendingActivity.class);
        until(() -> "[U5]".equals(cards(pending).toString()));
        click(card(pending).findViewById(R.id.layout_accept));
        // Accepting past the quota leads to the crayon payment screen instead of accepting at
        // once.
        Activity pay = nextScreen(pending);
        assertEquals(ByCrayonCommonPopup.class, pay.getClass());
        assertEquals("5", text(pay, R.id.balance));
        click(pay.findViewById(R.id.layout_confirm));
        AppRun.waitFor(() -> AppRun.popupView(R.id.tv_say_hello) != null);
        assertEquals("U5", ((TextView) AppRun.popupView(R.id.tv_name)).getText().toString());
        assertEquals("5", ann.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString());
    }

    @Test
    public void theSignalIsForMembersOnly() {
        Api ann = user("1350230101", "Ann", "female"), bob = user("1350230102", "Bob", "male");
        ann.befriend(bob);
        home(ann);
        Activity profile = profile(bob);
        click(profile.findViewById(R.id.iv_signal));
        AppRun.waitFor(() -> AppRun.popupView(R.id.layout_bottom_lock) != null);
        click(AppRun.popupView(R.id.layout_bottom_lock));
        // For Ann, who has no membership, the lock offers membership, and allowing opens the
        // membership screen.
        click(AppRun.popupView(R.id.btn_allow)); // "become a member"
        assertEquals(BuyVIPActivity.class.getName(), opened(profile).getComponent().getClassName());

        home(bob);
        Activity his = profile(ann);
        click(his.findViewById(R.id.iv_signal)); // men are always offered membership
        click(AppRun.popupView(R.id.btn_allow));
        assertEquals(BuyVIPActivity.class.getName(), opened(his).getComponent().getClassName());
    }

    @Test
    public void superBoostASentInvitationPaidWithWeChat() {
        Api bob = user("1350250001", "Bob", "male").signInHere();
        Api ann = user("1350250002", "Ann", "female");
        bob.call("POST", "/api/chat/friends/" + ann.id + "/daily9", "{}");
        // A bare FragmentActivity hosts the sent-invitations fragment, since the test needs only
        // that list.
        FragmentActivity sent = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sent.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InviteWithMeFragment()).commitNow();
        until(() -> "[Ann]".equals(cards(sent).toString()));
        click(card(sent).findViewById(R.id.iv_by_boost));
        Activity boost = AppRun.next(sent);
        AppRun.waitFor(() -> "12".equals(text(boost, R.id.tv_supper_boost_price)));
        click(boost.findViewById(R.id.btn_allow));
        ((EditText) boost.findViewById(R.id.supper_edit)).setText("Coffee?");
        click(boost.findViewById(R.id.supper_btn_pay));
        click(boost.findViewById(R.id.preview_supper_btn_pay));
        click(boost.findViewById(R.id.buy_layout_go_pay));
        // A non-empty boost order id in MMKV shows the order was placed.
        AppRun.waitFor(() -> !MmkvUtils.getString(CommonContent.BOOST_ORDER_ID).isEmpty());

        // A WeChat success return alone does not show the boost as bought while the server still
        // has the order unpaid.
        AppRun.weChatReturns(BaseResp.ErrCode.ERR_OK); // before the payment notice: not paid
        AppRun.advance(1000);
        assertEquals(View.GONE, boost.findViewById(R.id.view_boost_by_success).getVisibility());
        // Once the order is paid, the same return makes the success view appear.
        backend().markPaid(MmkvUtils.getString(CommonContent.BOOST_ORDER_ID));
        AppRun.weChatReturns(BaseResp.ErrCode.ERR_OK);
        AppRun.waitFor(() -> boost.findViewById(R.id.view_boost_by_success).getVisibility() == View.VISIBLE);
        click(boost.findViewById(R.id.iv_close));
        assertTrue(boost.isFinishing());

        // Switching to Ann checks that the boost's message reached the receiving side.
        ann.signInHere();
        Activity pending = AppRun.launch(FriendsPendingActivity.class);
        until(() -> "[Bob]".equals(cards(pending).toString()));
        click(card(pending).findViewById(R.id.layout_message));
        assertEquals("Coffee?", text(AppRun.next(pending), R.id.tv_message));
    }

    @Test
    public void seeAllNewFriendsAndOpenOne() {
        Api ann = user("1350260001", "Ann", "female");
        Api bob = user("1350260002", "Bob", "male"), cat = user("1350260003", "Cat", "male");
        ann.befriend(bob);
        ann.befriend(cat);
        Activity home = home(ann);
        click(home.findViewById(R.id.chat)); // the Chat tab
        click(home.findViewById(R.id.tv_see_all));
        Activity all = AppRun.next(home);
        // Cat, befriended later, is listed before Bob.
        until(() -> "[Cat, Bob]".equals(texts(all.findViewById(R.id.rec_new_friends), "tv_user_name").toString()));
        // The second item is Bob, and the intent it starts carries his id.
        click(((ViewGroup) all.findViewById(R.id.rec_new_friends)).getChildAt(1));
        assertEquals(bob.id, opened(all).getStringExtra(CommonContent.USER_ID));
        // opened only reads the started intent, so Bob's profile is built directly to test closing
        // it.
        Activity his = profile(bob);
        click(his.findViewById(R.id.iv_cancel)); // and closes it again
        assertTrue(his.isFinishing());
    }

    @Test
    public void aLuckyDrawMatchStaysLockedUntilMyProfileIsVerified() {
        // newUser gives a user who is not yet complete. The patch adds a name, gender, photos and
        // lucky-draw state, but not verification.
        Api ann = Api.newUser("1350260101"); // photos given, not yet reviewed
        ann.call("PATCH", "/api/user/preference", "[{\"key\":\"nickName\",\"answer\":\"Ann\"},{\"key\":\"gender\",\"answer\":\"female\"},"
                + "{\"key\":\"albumPictures\",\"answer\":[\"a\",\"b\"]},{\"key\":\"realPicture\",\"answer\":\"r\"},{\"key\":\"luckyDrawState\",\"answer\":true}]");
        for (int i = 2; i <= 4; i++) // the draw matches three others in it
            user("135026010" + i, "U" + i, "male").call("PATCH", "/api/user/preference", "[{\"key\":\"luckyDrawState\",\"answer\":true}]");
        Activity home = home(ann);
        click(home.findViewById(R.id.chat)); // the Chat tab
        ViewGroup strip = home.findViewById(R.id.rec_new_friends);
        // The first strip item is ready once its animation view is visible.
        until(() -> strip.getChildCount() > 0 && strip.getChildAt(0).findViewById(R.id.lottie_view).getVisibility() == View.VISIBLE);
        click(strip.getChildAt(0));
        assertNotNull(AppRun.popupView(R.id.tv_got_it));
        // Every started intent is drained, and none of them may be the profile screen.
        for (Intent i = opened(home); i != null; i = opened(home)) assertNotEquals(FriendsUserInfoActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void unlockWhoViewedMeAndOpenAViewer() {
        Api ann = user("1350270001", "Ann", "female");
        Api bob = user("1350270002", "Bob", "male"), cat = user("1350270003", "Cat", "male");
        // Each of these reads of Ann's profile records a viewer for her.
        bob.call("GET", "/api/friends/" + ann.id, null);
        cat.call("GET", "/api/friends/" + ann.id, null);
        Activity home = home(ann);
        click(home.findViewById(R.id.chat)); // the Chat tab
        AppRun.waitFor(() -> ((ViewGroup) home.findViewById(R.id.rec_see_me)).getChildCount() == 2);
        click(home.findViewById(R.id.tv_see_mee_all));
        Activity seen = AppRun.next(home);
        until(() -> ((ViewGroup) seen.findViewById(R.id.rvUser)).getChildCount() == 2);
        assertEquals(View.VISIBLE, seen.findViewById(R.id.layout_red_lock).getVisibility());
        click(((ViewGroup) seen.findViewById(R.id.rvUser)).getChildAt(0));
        // While locked, tapping a viewer opens nothing.
        assertNull(opened(seen));

        click(seen.findViewById(R.id.layout_red_lock));
        until(() -> seen.findViewById(R.id.layout_lock).getVisibility() == View.VISIBLE);
        // After unlocking, the first viewer is Cat, the later of the two, and tapping opens his
        // profile.
        click(((ViewGroup) seen.findViewById(R.id.rvUser)).getChildAt(0));
        assertEquals(cat.id, opened(seen).getStringExtra(CommonContent.USER_ID));
    }

    @Test
    public void deleteAFriendFromTheirProfileGivingAReason() {
        Api ann = user("1350280001", "Ann", "female").signInHere();
        Api bob = user("1350280002", "Bob", "male");
        ann.befriend(bob);
        Activity profile = profile(bob);
        click(profile.findViewById(R.id.layout_delete));
        Activity delete = AppRun.next(profile);
        assertEquals("Bob", text(delete, R.id.tv_user_name));
        // The reason list is waited on until its 5 items are laid out, and the third one is
        // picked.
        until(() -> ((ViewGroup) delete.findViewById(R.id.recycle_reason)).getChildCount() == 5);
        click(((ViewGroup) delete.findViewById(R.id.recycle_reason)).getChildAt(2));
        click(delete.findViewById(R.id.btn_next));
        click(AppRun.popupView(R.id.btn_confirm));
        // After confirming, the server no longer has them as friends, and the final popup's allow
        // leads back to the home screen.
        AppRun.waitFor(() -> AppRun.popupView(R.id.btn_allow) != null);
        assertFalse(friends(ann, bob));
        click(AppRun.popupView(R.id.btn_allow));
        assertEquals(HomePageActivity.class.getName(), opened(delete).getComponent().getClassName());
    }

    // ---- helpers shared with the other job tests ----

    static com.jalritec.stub.server.Backend backend() {
        return AppRun.backend();
    }

    /** A fully verified user with a gender, as registration leaves one. */
    static Api user(String phone, String name, String gender) {
        // Api.complete makes the registered user, and a gender is then set through the preference
        // call.
        Api u = Api.complete(phone, name);
        u.call("PATCH", "/api/user/preference", "[{\"key\":\"gender\",\"answer\":\"" + gender + "\"}]");
        return u;
    }

    /** Whether the server has a and b as friends. */
    static boolean friends(Api a, Api b) {
        // Reads isFriend from a's view of b, so it reflects the relation as the server reports it
        // to a.
        return a.call("GET", "/api/friends/" + b.id, null).getAsJsonObject().get("isFriend").getAsBoolean();
    }

    /** Buys crayons, paid by the payment provider's notice. */
    static void gold(Api u, String goods) {
        // The crayon order's id is taken from the submit reply and marked paid directly on the
        // backend.
        backend().markPaid(u.form("/v2/gold/submit/weChatPay", "goodsId", goods).getAsJsonObject().get("orderId").getAsString());
    }

    /** Runs the app as u up to the home screen, which stores the balance and the prices. */
    static Activity home(Api u) {
        AppRun.newProcess(); // this user's own app: no late MQTT or HTTP callbacks of an earlier home
        u.signInHere();
        // Running onCreate again sets up the SDKs, IM among them, for the signed-in user before
        // home launches.
        org.robolectric.RuntimeEnvironment.getApplication().onCreate(); // a later launch: the SDKs, IM among them, are set up
        Activity home = AppRun.launch(HomePageActivity.class);
        // A stored signal price shows that the home screen's startup requests have answered.
        AppRun.waitFor(() -> !MmkvUtils.getString(CommonContent.SIGNAL_PRICE).isEmpty());
        return home;
    }

    static Activity profile(Api other) {
        // The profile is built directly with the other user's id in its intent, not reached by
        // navigation, and then settled.
        Activity a = Robolectric.buildActivity(FriendsUserInfoActivity.class, new Intent().putExtra(CommonContent.USER_ID, other.id)).setup().get();
        settle();
        return a;
    }

    /** Lets the app's requests finish and their replies reach the screens. */
    static void settle() {
        // The app's OkHttp client sits in the private static CLIENT field and is read through
        // reflection. A reflection failure is turned into an AssertionError, so the test fails.
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field client = com.jalritec.commonbase.http.CommonOkHttpClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Waits until the dispatcher has no running or queued calls. The 10 ms advance then lets
        // replies posted to the main thread reach the views.
        AppRun.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        AppRun.advance(10);
    }

    /** The names on the cards of the invitation list. */
    static java.util.List<String> cards(Activity a) {
        // The id name is used exactly as the layout defines it.
        return texts(a.findViewById(R.id.rec_invite_list), "tv_nikc_name");
    }

    /** Waits as AppRun.waitFor does, letting the app's clock run so that layout passes and short delays happen. */
    static void until(java.util.function.BooleanSupplier condition) {
        AppRun.waitFor(() -> {
            AppRun.advance(20);
            return condition.getAsBoolean();
        });
    }

    /** The first card of the invitation list. */
    static View card(Activity a) {
        // Only the first child laid out is returned, so callers first wait until the list has
        // cards.
        return ((ViewGroup) a.findViewById(R.id.rec_invite_list)).getChildAt(0);
    }

    /** The texts of the views with this id name under root, in order. */
    static java.util.List<String> texts(View root, String idName) {
        java.util.List<String> l = new java.util.ArrayList<>();
        // The "#" and the trailing space make the match exact, so one id name does not also match
        // a longer one that starts with it. The regex keeps the text inside the last quoted pair,
        // so a line ending in "Bob" in quotes gives Bob.
        for (String line : AppRun.visibleViews(root)) if (line.contains("#" + idName + " ")) l.add(line.replaceAll(".*\"(.*)\"", "$1"));
        return l;
    }

    /** The screen the app opens next, once it does. */
    static Activity nextScreen(Activity a) {
        // A one-element array lets the lambda hand out the activity it found.
        Activity[] next = new Activity[1];
        AppRun.waitFor(() -> (next[0] = AppRun.next(a)) != null);
        return next[0];
    }

    /** The next screen the app opened (skipping system requests such as permission dialogs), or null. */
    static Intent opened(Activity a) {
        Intent i;
        do {
            // Started intents without a component, such as system requests, are skipped until a
            // screen intent or null comes.
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps as a user does and lets the main looper run (ButterKnife re-enables clicks through a post). */
    static void click(View v) {
        // Asserting a listener first makes a tap on a view that does nothing fail at once, instead
        // of timing out later.
        assertTrue(v.hasOnClickListeners());
        AppRun.tap(v);
        ShadowLooper.idleMainLooper();
    }

    /** The content of the popup shown last, while it shows. */
    static View popup() {
        // Returns null when no dialog was shown or when the latest one is already closed.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }
}
