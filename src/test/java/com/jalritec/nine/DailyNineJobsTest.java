/*
 * Robolectric tests that drive the Daily 9 page of the home screen against a test backend:
 * browsing cards, friend requests, passing and undoing, shuffling, and crayon-paid direct
 * messages. Each test creates users through Api and sets their preferences with PATCH calls, so
 * that a seeker's one-year age preference matches only the women that test creates. It then
 * launches home for the seeker and taps views found either on the page itself (own) or on a card
 * (card). Replies and delayed steps are awaited by polling with until, which moves the app's clock
 * on between checks.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.bean.DiscoverFriendsBean.DataEntity.DiscoveriesEntity;
import com.jalritec.nine.ui.pup.BuyCrayonPopup;
import com.jalritec.nine.ui.pup.DailyNineQAPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.jalritec.nine.AppRun.popupView;
import static com.jalritec.nine.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 browse Daily 9, J17 friend request, J18 pass / undo, J19 shuffle, J20 paid direct message. */
@RunWith(RobolectricTestRunner.class)
public class DailyNineJobsTest {

    @Before
    public void setUp() {
        AppRun.newProcess();
        AppRun.freshBackend();
        HomeJobsTest.version("4.0.0");
    }

    /** Lets the last replies come in, so that they reach this test's screens and not the next test. */
    @After
    public void tearDown() {
        HomeJobsTest.settle();
    }

    @Test
    public void browsingDaily9ShowsTheDaysMatches() {
        // Bea is the only woman aged 21 made here, and the seeker wants exactly 21, so she is his
        // match.
        Api bea = woman("13501601", "Bea", 21);
        Activity home = home(seeker("13501602", 21));
        View card = card(home, "Bea");
        // tv_time is a direct child of the page, so it is looked up with own rather than on a
        // card; only its being non-empty is checked.
        assertFalse(text(own(home, R.id.tv_time)).isEmpty());
        AppRun.tap(card.findViewById(R.id.layout_number));
        // The score pop-up's name is read through the root view of its tv_score, because both
        // views sit in the same pop-up window.
        assertEquals("Bea", text(popupView(R.id.tv_score).getRootView().findViewById(R.id.tv_name)));
        AppRun.tap(popupView(R.id.iv_close));
        AppRun.tap(card.findViewById(R.id.layout_head));
        // Tapping the head starts the profile screen, and Bea's id must travel as the USER_ID
        // extra.
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(FriendsUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bea.id, profile.getStringExtra(CommonContent.USER_ID));
        AppRun.tap(own(home, R.id.iv_qa));
        assertEquals(DailyNineQAPopup.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDaily9PageSaysWhyThereAreNoCards() {
        Activity incomplete = home(Api.newUser("13501603"));
        // A user made with newUser and not completed gets the wait title in place of cards.
        until(() -> text(own(incomplete, R.id.tv_title)).equals(incomplete.getString(R.string.daily_9_wait_popup_title)));

        Api hidden = Api.complete("13501604", "Hal");
        // A completed user whose hidden preference is true gets the hidden tips rather than a
        // title.
        hidden.call("PATCH", "/api/user/preference", "[{\"key\":\"hidden\",\"answer\":true}]");
        Activity hiddenHome = home(hidden);
        until(() -> text(own(hiddenHome, R.id.tv_tips)).equals(hiddenHome.getString(R.string.daily_9_hidden_popup_tips)));

        Api alone = Api.complete("13501605", "Ada");
        // A woman who wants women: this test creates no one else of that kind, so she has no
        // matches, and the page must show the no-data title and the shuffle button for that case.
        alone.call("PATCH", "/api/user/preference", "[{\"key\":\"gender\",\"answer\":\"female\"},{\"key\":\"genderPreference\",\"answer\":\"female\"}]");
        Activity aloneHome = home(alone);
        until(() -> text(own(aloneHome, R.id.tv_title)).equals(aloneHome.getString(R.string.daily_9_no_data_popup_title)));
        assertEquals(View.VISIBLE, own(aloneHome, R.id.layout_shuffle_no_data).getVisibility());
    }

    @Test
    public void addingACardSendsAFriendRequest() {
        Api bea = woman("13501701", "Bea", 22);
        Api sam = seeker("13501702", 22);
        Activity home = home(sam);
        AppRun.tap(card(home, "Bea").findViewById(R.id.iv_add));
        until(() -> home.getString(R.string.daily_9_sent_popup).equals(AppRun.toastText()));
        until(() -> status(home, "Bea").equals(home.getString(R.string.requested)));
        assertEquals(View.GONE, card(home, "Bea").findViewById(R.id.iv_add).getVisibility());
        // The request must also reach the server: Sam's id appears in Bea's pending friends.
        assertTrue(bea.call("GET", "/api/friends/pending", null).toString().contains(sam.id));
    }

    @Test
    public void invitesBeyondTheDailyQuotaArePaidWithCrayons() {
        String[] names = {"Ava", "Bo", "Cy", "Di"};
        for (int i = 0; i < names.length; i++) {
            // Phones 13501710 to 13501713, all aged 23, so all four are the seeker's matches.
            woman("1350171" + i, names[i], 23);
        }
        Api sam = seeker("13501715", 23);
        buyCrayons(sam);
        Activity home = home(sam);
        // Each add waits for its requested status before the next tap, so the three go in one at a
        // time and the fourth is the one beyond the quota.
        for (int i = 0; i < 3; i++) {
            String name = names[i];
            AppRun.tap(card(home, name).findViewById(R.id.iv_add));
            until(() -> status(home, name).equals(home.getString(R.string.requested)));
        }
        AppRun.tap(card(home, "Di").findViewById(R.id.iv_add));
        // The crayon page starts only after the app's delayed steps run, so until polls while
        // moving the clock on.
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity pay = AppRun.next(home);
        assertEquals(CommonContent.CRAYON_INVITE, pay.getIntent().getStringExtra("type"));
        // Of the 60 crayons bought, the page shows 55, and 55 is also what the server holds once
        // the invite is paid.
        assertEquals("55", text(pay.findViewById(R.id.balance)));
        AppRun.tap(pay.findViewById(R.id.layout_confirm));
        until(() -> gold(sam).equals("55"));
        until(() -> status(home, "Di").equals(home.getString(R.string.requested)));
    }

    @Test
    public void passingACardAsksOnceAndCanBeUndone() {
        woman("13501801", "Bea", 24);
        woman("13501802", "Cleo", 24);
        Activity home = home(seeker("13501803", 24));
        // The first pass asks for confirmation through a pop-up with btn_confirm.
        AppRun.tap(card(home, "Bea").findViewById(R.id.iv_delete));
        AppRun.tap(popupView(R.id.btn_confirm));
        until(() -> status(home, "Bea").equals(home.getString(R.string.passed)));
        assertEquals(home.getString(R.string.daily_9_reject), AppRun.toastText());
        // iv_back undoes the pass, and the card shows its add button again.
        AppRun.tap(card(home, "Bea").findViewById(R.id.iv_back));
        until(() -> card(home, "Bea").findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);

        AppRun.tap(card(home, "Cleo").findViewById(R.id.iv_delete));
        // The second pass asks nothing: no confirm pop-up is open.
        assertNull(popupView(R.id.btn_confirm));
        until(() -> status(home, "Cleo").equals(home.getString(R.string.passed)));
    }

    @Test
    public void shufflingDealsNewMatchesThenCostsCrayons() {
        woman("13501901", "Bea", 25);
        Activity home = home(seeker("13501902", 25));
        RecyclerView cards = home.findViewById(R.id.bvp_top);
        card(home, "Bea");
        // One shuffle is shown as available before any is used.
        assertEquals("1x", text(own(home, R.id.tv_shuffle_count)));
        shuffle(home);
        // With no new matches, the shuffle shows a pop-up with tv_confirm, and the count stays at
        // 1x, so that shuffle was not spent.
        until(() -> popupView(R.id.tv_confirm) != null);
        AppRun.tap(popupView(R.id.tv_confirm));
        assertEquals("1x", text(own(home, R.id.tv_shuffle_count)));

        // Dora is created after the page has loaded, so only a shuffle can bring her in, and she
        // replaces Bea.
        woman("13501903", "Dora", 25);
        shuffle(home);
        until(() -> position(cards, "Dora") >= 0 && position(cards, "Bea") < 0);
        assertEquals(View.GONE, own(home, R.id.tv_shuffle_count).getVisibility());

        // With the free shuffle used, the next one opens the crayon page of type CRAYON_SHUFFLE.
        shuffle(home);
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CommonContent.CRAYON_SHUFFLE, shadowOf(home).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void directMessagingANonFriendCostsCrayons() {
        Api bea = woman("13502001", "Bea", 26);
        Api sam = seeker("13502002", 26);
        // Without crayons, the confirm button reads buy-more and opens BuyCrayonPopup; no
        // friendship is made.
        Activity pay = directMessage(home(sam), "Bea");
        assertEquals(pay.getString(R.string.buy_more_crayons), text(pay.findViewById(R.id.tv_conf)));
        AppRun.tap(pay.findViewById(R.id.layout_confirm));
        assertEquals(BuyCrayonPopup.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sam.call("GET", "/api/friends", null).toString().contains(bea.id));

        buyCrayons(sam);
        // Home is launched again after the purchase, and the pay page now shows 40 of the 60
        // bought.
        pay = directMessage(home(sam), "Bea");
        assertEquals("40", text(pay.findViewById(R.id.balance)));
        AppRun.tap(pay.findViewById(R.id.layout_confirm));
        until(() -> popupView(R.id.tv_say_hello) != null);
        assertEquals("Bea", text(popupView(R.id.tv_say_hello).getRootView().findViewById(R.id.tv_name)));
        assertTrue(sam.call("GET", "/api/friends", null).toString().contains(bea.id));
        // After the say-hello pop-up, Bea is Sam's friend and the server's gold matches the 40 the
        // page showed.
        assertEquals("40", gold(sam));
    }

    @Test
    public void anUnverifiedUserIsSentToVerificationInsteadOfPaying() {
        woman("13502003", "Bea", 27);
        Api sam = seeker("13502004", 27);
        sam.call("PATCH", "/api/user/preference", "[{\"key\":\"realPicture\",\"answer\":\"r2\"}]"); // a new photo: re-verifying
        Activity home = home(sam);
        AppRun.tap(card(home, "Bea").findViewById(R.id.ivTalk));
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Talk goes to a screen started with code 6 in place of the crayon page.
        assertEquals(6, shadowOf(home).getNextStartedActivity().getIntExtra("code", 0));
        AppRun.tap(card(home, "Bea").findViewById(R.id.iv_add));
        until(() -> "profile re_verifying".equals(AppRun.toastText()));

        woman("13502005", "Cleo", 27);
        // The first shuffle still deals Cleo; the second, where the shuffle test meets the crayon
        // page, starts the code 6 screen again.
        shuffle(home);
        until(() -> position(home.findViewById(R.id.bvp_top), "Cleo") >= 0);
        shuffle(home);
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(6, shadowOf(home).getNextStartedActivity().getIntExtra("code", 0));
    }

    // ---- helpers ----

    /** Taps talk on this user's card and goes through the first-times notice to the crayon page. */
    private static Activity directMessage(Activity home, String name) {
        // Talk first shows a notice with btn_back; tapping it leads to the crayon page, which must
        // be of type CRAYON_DIRECT_MESSAGE.
        AppRun.tap(card(home, name).findViewById(R.id.ivTalk));
        until(() -> popupView(R.id.btn_back) != null);
        AppRun.tap(popupView(R.id.btn_back));
        Activity pay = AppRun.next(home);
        assertEquals(CommonContent.CRAYON_DIRECT_MESSAGE, pay.getIntent().getStringExtra("type"));
        return pay;
    }

    /** Taps the page's shuffle button and confirms. */
    private static void shuffle(Activity home) {
        AppRun.tap(own(home, R.id.layout_shuffle));
        // Confirm is tapped right after the shuffle tap, so the confirm pop-up must already be
        // open by then.
        AppRun.tap(popupView(R.id.btn_confirm));
    }

    /** 60 crayons bought and paid for. */
    private static void buyCrayons(Api user) {
        // The order is created as a WeChat Pay order for goods gold-60, and the backend marks it
        // paid, with no payment app involved.
        String order = user.call("POST", "/v2/gold/submit/weChatPay?goodsId=gold-60", "{}").getAsJsonObject().get("orderId").getAsString();
        AppRun.backend().markPaid(order);
    }

    private static String gold(Api user) {
        // Gold is read from the server as a string, so the tests compare it with "55" or "40".
        return user.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString();
    }

    /** Waits while the app's clock runs on (its delayed steps fall due). */
    private static void until(BooleanSupplier condition) {
        AppRun.waitFor(() -> {
            // Each poll moves the clock on by 100 before checking, so posted and delayed work can
            // fall due; the time limit is the one in AppRun.waitFor.
            AppRun.advance(100);
            return condition.getAsBoolean();
        });
    }

    private static String status(Activity home, String name) {
        return text(card(home, name).findViewById(R.id.tv_status));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** A woman of this age who wants to meet men. */
    static Api woman(String phone, String name, int age) {
        Api woman = Api.complete(phone, name);
        // The birth date is today minus age years minus one day, so the birthday has just passed
        // and her age is exactly age, e.g. 21 gives a date 21 years and a day ago.
        woman.call("PATCH", "/api/user/preference", "[{\"key\":\"gender\",\"answer\":\"female\"},{\"key\":\"genderPreference\",\"answer\":\"male\"},"
                + "{\"key\":\"age\",\"answer\":\"" + LocalDate.now().minusYears(age).minusDays(1) + "\"}]");
        return woman;
    }

    /** A man who wants to meet women of this age (so the women of other tests are not his matches). */
    static Api seeker(String phone, int age) {
        Api man = Api.complete(phone, "Sam");
        // The age preference is a one-year range written as "age-age", e.g. "23-23".
        man.call("PATCH", "/api/user/preference", "[{\"key\":\"gender\",\"answer\":\"male\"},{\"key\":\"genderPreference\",\"answer\":\"female\"},"
                + "{\"key\":\"agePreference\",\"answer\":\"" + age + "-" + age + "\"}]");
        return man;
    }

    /** The Daily 9 card of this user, shown once the cards came in. */
    private static View card(Activity home, String name) {
        RecyclerView cards = home.findViewById(R.id.bvp_top);
        // Waits until the user is in the adapter's data, then scrolls there; the holder exists
        // only after layout, hence the second wait.
        AppRun.waitFor(() -> position(cards, name) >= 0);
        int i = position(cards, name);
        cards.scrollToPosition(i);
        AppRun.waitFor(() -> cards.findViewHolderForAdapterPosition(i) != null);
        return cards.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int position(RecyclerView cards, String name) {
        // A linear search of the adapter's data by nickname: it returns the first match, or -1
        // when the user is not dealt.
        List<?> data = ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((DiscoveriesEntity) data.get(i)).getNickName())) {
                return i;
            }
        }
        return -1;
    }

    /** A view of the Daily 9 page itself (not of a card). */
    private static View own(Activity home, int id) {
        // Only direct children of the card list's parent are searched, so nested views and views
        // on cards are not found and the AssertionError is thrown.
        ViewGroup page = (ViewGroup) home.findViewById(R.id.bvp_top).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == id) {
                return page.getChildAt(i);
            }
        }
        throw new AssertionError("no such view on the page");
    }
}
