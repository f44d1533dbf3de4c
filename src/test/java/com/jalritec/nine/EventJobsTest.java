/*
 * Robolectric tests for the events area: browsing and liking events, signing up for free and paid
 * events and cancelling, full and past events, my events, articles and messages, and sharing to
 * WeChat. Each test makes a user with Api and often seeds crayons or sign-ups over the API before
 * signInHere. It then opens the home screen's events tab and reaches the next screen through
 * started. row finds an event's row by title in the EventListAdapter data once it is bound, and
 * event reads the same event's state from the server by title. Tests that sign others up to e2
 * cancel those sign-ups afterwards, because the backend is fetched, not made fresh, before each
 * test.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.jalritec.nine.activity.ArticleDetailActivity;
import com.jalritec.nine.activity.ArticleMessageActivity;
import com.jalritec.nine.activity.EventActivity;
import com.jalritec.nine.activity.EventDetailActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.MyEventActivity;
import com.jalritec.nine.adapter.EventListAdapter;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.fragment.event.CurrentEventFragment;
import com.jalritec.nine.fragment.event.OffLineFragment;
import com.jalritec.nine.fragment.event.OnlineEventFragment;
import com.jalritec.nine.fragment.event.PastEventFragment;
import com.jalritec.nine.fragment.im.EventFragment;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static com.jalritec.nine.PebbleJobsTest.buyCrayons;
import static com.jalritec.nine.PebbleJobsTest.clickItem;
import static com.jalritec.nine.PebbleJobsTest.started;
import static com.jalritec.nine.PebbleJobsTest.startedIntent;
import static com.jalritec.nine.PebbleJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36–J40: events (browse, like, sign up, cancel, my events), articles and messages, sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    /**
     * Titles of the backend's events: the quiz is online (eventType 1, e1), coffee is offline and
     * paid (eventType 2, e2, X10), and the hike is offline and over.
     */
    private static final String ONLINE = "Online quiz night", COFFEE = "Coffee tasting", HIKE = "Hiking day";

    @Before
    public void setUp() {
        // The backend is only fetched here, not reset, so sign-ups left by one test can show in
        // the next.
        AppRun.backend();
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
    }

    @Test
    public void browseEventsAndLikeOne() {
        Api me = Api.complete("1353600001", "Jo").signInHere();
        Activity events = events(R.id.layout_online_event);
        assertEquals(events.getString(R.string.event_online), text(events.getWindow().getDecorView(), R.id.tv_top));
        AppRun.tap(row(events, OnlineEventFragment.class, ONLINE).findViewById(R.id.event_like));
        // A like shows once the icon's drawable comes from the active like resource; the row is
        // found anew on each poll in case it is rebound.
        AppRun.waitFor(() -> drawn(row(events, OnlineEventFragment.class, ONLINE), R.id.event_like) == R.mipmap.events_icon_like_active);
        assertTrue(event(me, "1", ONLINE).get("like").getAsBoolean());
        ((ViewPager) events.findViewById(R.id.event_vp)).setCurrentItem(1);
        assertEquals(events.getString(R.string.event_offline), text(events.getWindow().getDecorView(), R.id.tv_top));
        // On the offline page, the hike's button reads over and the coffee row shows its price
        // X10.
        assertEquals(events.getString(R.string.event_detail_over), text(row(events, OffLineFragment.class, HIKE), R.id.tv_button));
        assertEquals("X10", text(row(events, OffLineFragment.class, COFFEE), R.id.tv_crayons));
    }

    /** J37: sign up for a free event on its page, then cancel from the list. */
    @Test
    public void signUpForAFreeEventAndCancel() {
        Api me = Api.complete("1353700001", "Kim").signInHere();
        Activity events = events(R.id.layout_online_event);
        AppRun.tap(row(events, OnlineEventFragment.class, ONLINE));
        Activity detail = started(events);
        assertEquals(EventDetailActivity.class, detail.getClass());
        AppRun.waitFor(() -> ONLINE.equals(text(detail.getWindow().getDecorView(), R.id.event_name)));
        assertEquals(detail.getString(R.string.event_detail_free), text(detail.getWindow().getDecorView(), R.id.tv_is_free));
        // Join opens a pop-up whose tv_btn confirms the sign-up.
        AppRun.tap(detail.findViewById(R.id.tv_join));
        AppRun.tap(AppRun.popupView(R.id.tv_btn));
        AppRun.waitFor(() -> detail.getString(R.string.event_detail_cancel).equals(text(detail.getWindow().getDecorView(), R.id.tv_join)));
        assertEquals(detail.getString(R.string.event_join_popup_join_success), text(AppRun.popupView(R.id.join_title), R.id.join_title));
        // After a sign-up, the server marks it and the detail page disables its button.
        assertTrue(event(me, "1", ONLINE).get("signUp").getAsBoolean());
        assertFalse(detail.findViewById(R.id.tv_join).isEnabled());

        AppRun.tap(detail.findViewById(R.id.back_button));
        // The list was loaded before the sign-up, so it is pulled down to reload and show the
        // cancel label.
        pullDown(events.findViewById(R.id.smart_refresh_layout));
        AppRun.waitFor(() -> events.getString(R.string.event_list_cancel).equals(text(row(events, OnlineEventFragment.class, ONLINE), R.id.tv_button)));
        AppRun.tap(row(events, OnlineEventFragment.class, ONLINE).findViewById(R.id.tv_button));
        // Cancelling from the list also asks through tv_btn; the row then offers join again and
        // the server drops the sign-up.
        AppRun.tap(AppRun.popupView(R.id.tv_btn));
        AppRun.waitFor(() -> events.getString(R.string.event_list_join).equals(text(row(events, OnlineEventFragment.class, ONLINE), R.id.tv_button)));
        assertFalse(event(me, "1", ONLINE).get("signUp").getAsBoolean());
    }

    /** J37: a paid event takes the crayons the confirm pop-up shows. */
    @Test
    public void joinAPaidEventWithCrayons() {
        Api me = Api.complete("1353700011", "Lee");
        buyCrayons(me, "gold-10");
        // With the same steps, fullAndPastEventsTakeNoSignUps finds 15 crayons; paying X10 leaves
        // the 5 the pay page shows and the server then holds.
        me.call("POST", "/v2/user/signIn", "{\"timeZone\":\"Asia/Shanghai\"}");
        me.signInHere();
        Activity events = events(R.id.layout_offline_event);
        AppRun.tap(row(events, OffLineFragment.class, COFFEE).findViewById(R.id.tv_button));
        Activity pay = started(events);
        assertEquals(ByCrayonCommonPopup.class, pay.getClass());
        assertEquals("X10", text(pay.getWindow().getDecorView(), R.id.tv_right));
        assertEquals("5", text(pay.getWindow().getDecorView(), R.id.balance));
        AppRun.tap(pay.findViewById(R.id.layout_confirm));
        // The pay page finishes only once the sign-up is accepted.
        AppRun.waitFor(pay::isFinishing);
        AppRun.waitFor(() -> events.getString(R.string.event_list_cancel).equals(text(row(events, OffLineFragment.class, COFFEE), R.id.tv_button)));
        assertEquals("5", me.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString());
        assertTrue(event(me, "2", COFFEE).get("signUp").getAsBoolean());
        me.call("GET", "/v2/event/cancelSignUp/e2", null); // frees the place for later tests
    }

    /**
     * J37: when the event fills up after the list was loaded, the sign-up is refused with the
     * server's reason and no crayons are taken; the list and the event's page then show it full,
     * and an event that is over takes no sign-up either.
     */
    @Test
    public void fullAndPastEventsTakeNoSignUps() {
        Api me = Api.complete("1353700021", "Max");
        buyCrayons(me, "gold-10");
        me.call("POST", "/v2/user/signIn", "{\"timeZone\":\"Asia/Shanghai\"}");
        me.signInHere();
        Activity events = events(R.id.layout_offline_event);
        // The list is loaded while the coffee event is still open, so its row still offers join
        // after others fill it.
        assertEquals(events.getString(R.string.event_list_join), text(row(events, OffLineFragment.class, COFFEE), R.id.tv_button));
        List<Api> others = new ArrayList<>();
        try {
            // Guests join e2, each with bought crayons, until the server's signUpStatus is no
            // longer "join"; phones run 1353700030, 1353700031 and on.
            for (int i = 0; event(me, "2", COFFEE).get("signUpStatus").getAsString().equals("join"); i++) {
                Api other = Api.complete("135370003" + i, "Guest" + i);
                buyCrayons(other, "gold-10");
                other.call("GET", "/v2/event/signUp/e2", null);
                others.add(other);
            }
            AppRun.tap(row(events, OffLineFragment.class, COFFEE).findViewById(R.id.tv_button));
            Activity pay = started(events);
            AppRun.tap(pay.findViewById(R.id.layout_confirm));
            // The refusal shows the server's reason as a toast, the pay page stays open, and the
            // 15 crayons are untouched.
            AppRun.waitFor(() -> "sign-up not open: full".equals(AppRun.toastText()));
            assertFalse(pay.isFinishing());
            assertEquals("15", me.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString());

            pullDown(events.findViewById(R.id.smart_refresh_layout));
            AppRun.waitFor(() -> events.getString(R.string.event_list_full).equals(text(row(events, OffLineFragment.class, COFFEE), R.id.tv_button)));
            AppRun.tap(row(events, OffLineFragment.class, COFFEE).findViewById(R.id.tv_button));
            // The clock is moved on so that any delayed start would have happened before nothing
            // started is asserted.
            AppRun.advance(100);
            assertNothingStarted();
            AppRun.tap(row(events, OffLineFragment.class, COFFEE));
            Activity detail = started(events);
            AppRun.waitFor(() -> detail.getString(R.string.event_detail_full).equals(text(detail.getWindow().getDecorView(), R.id.tv_join)));
            assertFalse(detail.findViewById(R.id.tv_join).isEnabled());

            AppRun.tap(row(events, OffLineFragment.class, HIKE));
            Activity over = started(events);
            AppRun.waitFor(() -> over.getString(R.string.event_detail_over).equals(text(over.getWindow().getDecorView(), R.id.tv_join)));
            assertFalse(over.findViewById(R.id.tv_join).isEnabled());
        } finally {
            // Runs even when an assertion fails, so e2 has its places back for later tests.
            others.forEach(other -> other.call("GET", "/v2/event/cancelSignUp/e2", null));
        }
    }

    /** J38: my events list what I signed up for; cancelling there takes it off. */
    @Test
    public void myEventsListMySignUps() {
        Api me = Api.complete("1353800001", "Ned");
        // The sign-up to e1 is made over the API before sign-in, so my events should list it under
        // current and nothing under past.
        me.call("GET", "/v2/event/signUp/e1", null);
        me.signInHere();
        FragmentActivity home = eventsTab();
        click(eventTab(home), R.id.layout_my_events);
        Activity mine = started(home);
        assertEquals(MyEventActivity.class, mine.getClass());
        View current = row(mine, CurrentEventFragment.class, ONLINE);
        assertEquals(mine.getString(R.string.event_list_cancel), text(current, R.id.tv_button));
        AppRun.waitFor(() -> fragment(mine, PastEventFragment.class).getView().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        AppRun.tap(current.findViewById(R.id.tv_button));
        AppRun.tap(AppRun.popupView(R.id.tv_btn));
        AppRun.waitFor(() -> fragment(mine, CurrentEventFragment.class).getView().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        // The server's in_progress list is empty after the cancel.
        assertEquals(0, me.call("GET", "/v2/event/myEvents/in_progress", null).getAsJsonArray().size());
    }

    /** J39: articles and messages from the knowledge corner; an article opens on its page. */
    @Test
    public void readArticlesAndMessages() {
        Api.complete("1353900001", "Oda").signInHere();
        FragmentActivity home = eventsTab();
        click(eventTab(home), R.id.layout_knowledge);
        Activity corner = started(home);
        assertEquals(ArticleMessageActivity.class, corner.getClass());
        RecyclerView articles = fragment(corner, com.jalritec.nine.fragment.event.ArticleFragment.class).getView().findViewById(R.id.recycle_article_message);
        // The backend supplies two articles and one message, and the waits hold until the adapters
        // have them.
        AppRun.waitFor(() -> articles.getAdapter().getItemCount() == 2);
        RecyclerView messages = fragment(corner, com.jalritec.nine.fragment.event.MessageFragment.class).getView().findViewById(R.id.recycle_article_message);
        AppRun.waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Events are here", text(messages.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        ViewPager pages = corner.findViewById(R.id.article_vp);
        pages.setCurrentItem(1, false); // the Messages tab
        clickItem(messages, 0);
        // A message opens a screen with its title passed as the title extra.
        assertEquals("Events are here", started(corner).getIntent().getStringExtra("title"));
        pages.setCurrentItem(0, false); // back to the Articles tab
        clickItem(articles, 1);
        Activity article = started(corner);
        assertEquals(ArticleDetailActivity.class, article.getClass());
        assertEquals("Staying safe on a first date", article.getIntent().getStringExtra("title"));
        // The article screen gets its title and a url ending in the article's page.
        assertTrue(article.getIntent().getStringExtra("url").endsWith("/legal/article-2.html"));
    }

    /** J40: an event's share button hands WeChat a web page with the event's title, text and link (WeChat itself is not here). */
    @Test
    public void shareAnEventToWeChat() {
        Api.complete("1354000001", "Pam").signInHere();
        Activity events = events(R.id.layout_online_event);
        AppRun.tap(row(events, OnlineEventFragment.class, ONLINE));
        Activity detail = started(events);
        AppRun.waitFor(() -> ONLINE.equals(text(detail.getWindow().getDecorView(), R.id.event_name)));
        AppRun.tap(detail.findViewById(R.id.iv_share));
        AppRun.tap(AppRun.popupView(R.id.tv_share_wechat));
        // startedIntent gives the intent that the share started; its component must be in WeChat's
        // package.
        Intent toWeChat = startedIntent();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The extras are decoded with the WeChat SDK's own Req, which checks the timeline scene,
        // title, description and web page link.
        req.fromBundle(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(ONLINE, req.message.title);
        assertEquals("Meet people over a quiz.", req.message.description);
        assertTrue(((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/legal/event.html"));
        // The share pop-up is still shown after the WeChat intent is sent.
        assertTrue(AppRun.popupView(R.id.share_cancel).isShown());
    }

    // ---- helpers ----

    /** The home screen on the events tab. */
    private static FragmentActivity eventsTab() {
        FragmentActivity home = (FragmentActivity) AppRun.launch(HomePageActivity.class);
        // The friends id is the tab that shows EventFragment.
        AppRun.tap(home.findViewById(R.id.friends));
        return home;
    }

    private static View eventTab(FragmentActivity home) {
        // The first EventFragment held by home; its view holds the my-events, knowledge and event
        // entries.
        return fragment(home, EventFragment.class).getView();
    }

    /** From the events tab, the online or offline events. */
    private static Activity events(int entry) {
        // entry is layout_online_event or layout_offline_event; both lead to EventActivity.
        FragmentActivity home = eventsTab();
        click(eventTab(home), entry);
        Activity events = started(home);
        assertEquals(EventActivity.class, events.getClass());
        return events;
    }

    /** A click on a ButterKnife-bound view, then the main looper idles (its debouncer re-enables clicks there). */
    private static void click(View root, int id) {
        AppRun.tap(root.findViewById(id));
        AppRun.advance(0);
    }

    private static Fragment fragment(Activity host, Class<? extends Fragment> type) {
        // The first fragment of that type; get throws NoSuchElementException when there is none.
        return ((FragmentActivity) host).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
    }

    /** The row of the event with this title in the given list, once shown. */
    private static View row(Activity host, Class<? extends Fragment> list, String title) {
        // A one-slot array lets the lambda hand the found view back out.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            RecyclerView rows = fragment(host, list).getView().findViewById(R.id.recycle_event);
            // Before the list is set up its adapter is null, which counts as no rows, and the wait
            // goes on.
            List<EventListBean.DataDTO> data = rows.getAdapter() == null ? new ArrayList<>() : ((EventListAdapter) rows.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                // Only a title match with a bound holder counts, so a row that is in the data but
                // off screen keeps the wait going.
                if (title.equals(data.get(i).getTitle()) && holder != null) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** No screen of the app was started (system screens, such as the permission request, aside). */
    private static void assertNothingStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started intents without a component, such as system screens, are consumed and skipped;
        // any app screen left fails the test.
        while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
            app.getNextStartedActivity();
        }
        assertNull(app.peekNextStartedActivity());
    }

    /** The user pulls the list down to refresh it. */
    private static void pullDown(View layout) {
        // Down at y 0, a move to y 400 and up at 400, all at x 10, form a 400-pixel downward drag.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 10, step[1], 0));
        }
    }

    private static int drawn(View root, int id) {
        // The resource id that the ImageView's current drawable was created from, as Robolectric
        // records it.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The event with this title as the server lists it for the user (eventType 1 online, 2 offline). */
    private static com.google.gson.JsonObject event(Api user, String type, String title) {
        // Searches the server's list for that eventType and returns the first event with the
        // title.
        for (JsonElement e : user.call("GET", "/v2/event/list?eventType=" + type, null).getAsJsonArray()) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no event " + title);
    }
}
