/*
 * Drives the pebble screens under Robolectric. Each test seeds users and pebbles through Api
 * calls, signs one user in, and opens the home screen's pebble tab or a pebble screen. It then
 * taps views through AppRun and checks both the views and what the server returns. Screens opened
 * by a tap are taken from the application's started-intent queue by startedIntent and started.
 * Results of finished screens are handed back by hand with receiveResult. The static helpers post,
 * pebble, buyCrayons, clickItem, started, startedIntent and text are also imported by
 * PreferenceJobsTest.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.NewRegistrationPopupActivity;
import com.jalritec.nine.bean.pebble.PebbleMatchedBean;
import com.jalritec.nine.ui.pebble.MyPebbleActivity;
import com.jalritec.nine.ui.pebble.PebbleAdapter;
import com.jalritec.nine.ui.pebble.PebbleDetailActivity;
import com.jalritec.nine.ui.pebble.PebbleFragment;
import com.jalritec.nine.ui.pebble.PebbleSendActivity;
import com.jalritec.nine.ui.pup.BuyCrayonPopup;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33–J35: the pebble wall, posting, editing and deleting pebbles, a pebble's detail and who viewed it. */
@RunWith(RobolectricTestRunner.class)
public class PebbleJobsTest {

    /**
     * Runs before each test; the same backend object is where buyCrayons marks orders paid.
     */
    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
    }

    /**
     * J33: a like on the wall is a toggle, and both the tile's count and the server's likeCount
     * and isiLike follow each tap.
     */
    @Test
    public void browsePebblesAndLikeOne() {
        Api ann = Api.complete("1353300001", "Ann");
        // Ann posts before Me signs in, so the pebble is already on the server when the wall first
        // loads.
        String id = post(ann, "Sunny day");
        Api me = Api.complete("1353300002", "Me").signInHere();
        FragmentActivity home = wall();
        // The wall's card puts the 💡 mark before the pebble's content, so "Sunny day" shows as
        // "💡Sunny day".
        assertEquals("💡Sunny day", text(row(home, "Ann"), R.id.tv_info));
        AppRun.tap(row(home, "Ann").findViewById(R.id.iv_like));
        // The count is polled rather than read once, because the like goes to the server and the
        // tile updates only when the reply arrives.
        AppRun.waitFor(() -> "1".equals(text(row(home, "Ann"), R.id.tv_like_num)));
        assertTrue(pebble(me, id).get("isiLike").getAsBoolean());
        // A second tap on the same heart takes the like back, bringing the count from 1 to 0.
        AppRun.tap(row(home, "Ann").findViewById(R.id.iv_like));
        AppRun.waitFor(() -> "0".equals(text(row(home, "Ann"), R.id.tv_like_num)));
        assertEquals(0, pebble(me, id).get("likeCount").getAsInt());
    }

    /** A pebble with only text (no picture) shows its text on the wall's card like any other. */
    @Test
    public void aTextOnlyPebbleShowsItsTextOnTheWall() {
        // Posted straight through the API with an empty imageUrls array, unlike post, which always
        // sends a background picture.
        Api.complete("1353300021", "Tia").call("POST", "/v2/pebble/add",
                "{\"type\":1,\"position\":4,\"content\":\"Just words\",\"imageUrls\":[]}");
        Api.complete("1353300022", "Uma").signInHere();
        FragmentActivity home = wall();
        assertEquals("💡Just words", text(row(home, "Tia"), R.id.tv_info));
    }

    /** An unfinished profile may look at pebbles but not like them: the registration pop-up (2) opens instead. */
    @Test
    public void anUnfinishedProfileIsAskedToFinishItInsteadOfLiking() {
        String id = post(Api.complete("1353300011", "Ada"), "Hello");
        // newUser makes a profile that is not complete, which is what makes the like tap open the
        // pop-up.
        Api me = Api.newUser("1353300012").signInHere();
        FragmentActivity home = wall();
        AppRun.tap(row(home, "Ada").findViewById(R.id.iv_like));
        // The pop-up is only checked as a queued intent, so its code extra is read from that
        // intent.
        Intent popup = startedIntent();
        assertEquals(NewRegistrationPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(2, popup.getIntExtra("code", 0));
        // Read without waiting: the like was never sent, so the tile keeps 0.
        assertEquals("0", text(row(home, "Ada"), R.id.tv_like_num));
        assertEquals(0, pebble(me, id).get("likeCount").getAsInt());
    }

    /** J35 from the wall: the detail opens, a like there comes back to the wall, and the owner sees who looked. */
    @Test
    public void openAPebbleLikeItThereAndTheWallFollows() {
        Api bea = Api.complete("1353500001", "Bea");
        String id = post(bea, "Rainy day");
        Api.complete("1353500002", "Cy").signInHere();
        FragmentActivity home = wall();
        AppRun.tap(row(home, "Bea").findViewById(R.id.iv_head));
        // Tapping the author's head on the tile is what opens the detail.
        Activity detail = started(home);
        assertEquals(PebbleDetailActivity.class, detail.getClass());
        AppRun.waitFor(() -> "Bea".equals(text(detail.getWindow().getDecorView(), R.id.tv_user_name)));
        // The edit icon is hidden because Cy, not Bea, is looking at the pebble.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_edit_pebble).getVisibility());
        AppRun.tap(detail.findViewById(R.id.iv_pebble_like));
        // The liked state is told by the drawable's resource id, which Robolectric's shadow
        // records when the image is set.
        AppRun.waitFor(() -> shadowOf(((ImageView) detail.findViewById(R.id.iv_pebble_like)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_pebble_like);
        assertEquals(detail.getString(R.string.pebble_liked_num, 1), text(detail.getWindow().getDecorView(), R.id.tv_like_num));
        AppRun.tap(detail.findViewById(R.id.iv_close));
        // Closing finishes the detail, but Robolectric does not deliver its result to the wall.
        assertTrue(detail.isFinishing());
        // The detail's result code and intent are handed to the home screen by hand, which is what
        // lets the wall update its count.
        shadowOf(home).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppRun.waitFor(() -> "1".equals(text(row(home, "Bea"), R.id.tv_like_num)));
        // Read as Bea, the owner: the look Cy made by opening the detail is counted, and Cy is
        // listed first.
        JsonObject seen = pebble(bea, id);
        assertEquals("1", seen.get("lookedCountStr").getAsString());
        assertEquals("Cy", seen.getAsJsonArray("lookedUsers").get(0).getAsJsonObject().get("nickName").getAsString());
    }

    /** J35: from a pebble, its author's profile leads to all their pebbles, which open without the owner's tools. */
    @Test
    public void browseTheAuthorsPebbles() {
        // Both users get a gender because the profile screen opened in this test needs one.
        Api joy = gendered("1353500031", "Joy", "female");
        post(joy, "Older");
        // Posted second, so it is the newest; the list of Joy's pebbles shows it at position 0.
        String newer = post(joy, "Newer");
        gendered("1353500032", "Ken", "male").signInHere();
        FragmentActivity home = wall();
        AppRun.tap(row(home, "Joy").findViewById(R.id.iv_head));
        Activity detail = started(home);
        AppRun.waitFor(() -> "Joy".equals(text(detail.getWindow().getDecorView(), R.id.tv_user_name)));
        AppRun.tap(detail.findViewById(R.id.tv_user_name));
        Activity profile = started(detail);
        assertTrue(profile.getIntent().getBooleanExtra("is_from_pebble", false));
        AppRun.waitForReplies(); // the profile is shown before the user scrolls to its pebbles
        // Lets 100 ms of posted work run on the profile before its pebble row is tapped.
        AppRun.advance(100);
        AppRun.tap(profile.findViewById(R.id.layout_my_pebble));
        Activity theirs = started(profile);
        assertEquals(MyPebbleActivity.class, theirs.getClass());
        // The send button is hidden because the list belongs to Joy, not to the signed-in Ken.
        assertEquals(View.GONE, theirs.findViewById(R.id.iv_send).getVisibility());
        RecyclerView list = theirs.findViewById(R.id.rv_pebble);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickItem(list, 0);
        Activity opened = started(theirs);
        assertEquals(newer, opened.getIntent().getStringExtra("pebble_id"));
        // The default is true, so the check passes only if the extra is present and false.
        assertFalse(opened.getIntent().getBooleanExtra("is_edit", true));
    }

    /**
     * J34: the send screen walks through its steps on one bottom button: type, then background and
     * text, then preview and post.
     */
    @Test
    public void postAPebbleWithABackground() {
        Api me = Api.complete("1353400001", "Dan").signInHere();
        FragmentActivity home = wall();
        AppRun.tap(fragment(home).getView().findViewById(R.id.iv_send));
        Activity send = started(home);
        assertEquals(PebbleSendActivity.class, send.getClass());
        View next = send.findViewById(R.id.btn_bottom);
        // Disabled until a type is chosen.
        assertFalse(next.isEnabled());
        AppRun.tap(send.findViewById(R.id.layout_type_2));
        AppRun.tap(next);
        // Still disabled on the next step until a background and some text are given.
        assertFalse(next.isEnabled());
        // Background 3 is the one the server later holds as pebble_bg_3.png.
        clickItem(send.findViewById(R.id.rv_bg), 3);
        ((EditText) send.findViewById(R.id.et_pebble)).setText("Thinking of tea");
        AppRun.tap(next);
        assertEquals("Thinking of tea", text(send.getWindow().getDecorView(), R.id.tv_preview));
        // The second tap on the preview step posts the pebble.
        AppRun.tap(next);
        AppRun.waitFor(() -> send.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        // The success panel stays for a while before the screen closes itself; 3500 ms is enough
        // for that here.
        AppRun.advance(3500);
        assertTrue(send.isFinishing());
        // Element 0 is the pebble just posted, since Dan has no other.
        JsonObject mine = me.call("GET", "/v2/pebble/list/" + me.id, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Thinking of tea", mine.get("content").getAsString());
        // Layout 2 chosen above is stored as type "2", held as a string.
        assertEquals("2", mine.get("type").getAsString());
        assertTrue(mine.getAsJsonArray("imageUrls").get(0).getAsString().endsWith("/pebble_bg_3.png"));
    }

    /** A profile waiting for review can't post: pop-up 6 opens, nothing is stored and the button comes back. */
    @Test
    public void aProfileUnderReviewIsRefusedPosting() {
        Api me = Api.newUser("1353400011");
        // Album pictures and a real picture are filled in while the profile is not approved, which
        // leaves it waiting for review.
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"albumPictures\",\"answer\":[\"a\",\"b\"]},{\"key\":\"realPicture\",\"answer\":\"r\"}]");
        me.signInHere();
        // Opened directly rather than from the wall, since only the send screen matters here.
        Activity send = AppRun.launch(PebbleSendActivity.class);
        AppRun.tap(send.findViewById(R.id.layout_type_1));
        // This tap moves from the type step to the background and text step.
        AppRun.tap(send.findViewById(R.id.btn_bottom));
        clickItem(send.findViewById(R.id.rv_bg), 0);
        ((EditText) send.findViewById(R.id.et_pebble)).setText("Hi");
        // The first tap shows the preview, and the second one tries to post.
        AppRun.tap(send.findViewById(R.id.btn_bottom));
        AppRun.tap(send.findViewById(R.id.btn_bottom));
        Intent popup = startedIntent();
        assertEquals(NewRegistrationPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(6, popup.getIntExtra("code", 0));
        // The button is enabled again after the refusal, so the user can try again.
        assertTrue(send.findViewById(R.id.btn_bottom).isEnabled());
        assertFalse(send.isFinishing());
        assertEquals(0, me.call("GET", "/v2/pebble/list/" + me.id, null).getAsJsonArray().size());
    }

    /**
     * J34: the owner reaches the editor through the detail's edit icon, and the same editor offers
     * deletion.
     */
    @Test
    public void editThenDeleteMyPebble() {
        Api me = Api.complete("1353400021", "Eve").signInHere();
        String id = post(me, "First draft");
        FragmentActivity home = wall();
        AppRun.tap(fragment(home).getView().findViewById(R.id.layout_my_pebble));
        Activity mine = started(home);
        assertEquals(MyPebbleActivity.class, mine.getClass());

        // Kept to check that editing only the text leaves the pictures as they were.
        com.google.gson.JsonArray images = pebble(me, id).getAsJsonArray("imageUrls");
        Activity edit = editor(mine, id);
        assertEquals("First draft", ((EditText) edit.findViewById(R.id.et_pebble)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_pebble)).setText("Second draft");
        AppRun.tap(edit.findViewById(R.id.btn_bottom));
        // The editor closes itself once the server has accepted the change, and the toast is shown
        // by then.
        AppRun.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.pebble_edit_toast), ShadowToast.getTextOfLatestToast());
        JsonObject edited = pebble(me, id);
        assertEquals("Second draft", edited.get("content").getAsString());
        assertEquals(images, edited.getAsJsonArray("imageUrls"));

        // A second trip through the detail opens a fresh editor for the same pebble.
        Activity delete = editor(mine, id);
        AppRun.tap(delete.findViewById(R.id.layout_delete));
        // Deletion needs the confirm button of the pop-up that the delete row opens.
        AppRun.tap(AppRun.popupView(R.id.btn_confirm));
        AppRun.waitFor(delete::isFinishing);
        // My pebbles refreshes its list after the deletion, down to no rows.
        AppRun.waitFor(() -> ((RecyclerView) mine.findViewById(R.id.rv_pebble)).getAdapter().getItemCount() == 0);
        assertEquals(0, me.call("GET", "/v2/pebble/list/" + me.id, null).getAsJsonArray().size());
    }

    /**
     * J35: the first look at a pebble's viewers each day is free, the next costs the crayons the
     * pop-up shows, and the viewers' panel opens once paid.
     */
    @Test
    public void seeWhoViewedMyPebbles() {
        Api me = Api.complete("1353500011", "Fay");
        // Two pebbles, so the free look can be spent on one and the paid look tried on the other.
        String first = post(me, "One"), second = post(me, "Two");
        Api gus = Api.complete("1353500012", "Gus");
        // Gus reads both pebbles through the API, which records him as a viewer of each.
        pebble(gus, first);
        pebble(gus, second);
        // A paid crayon order, so Fay can afford the second look.
        buyCrayons(me, "gold-10");
        me.signInHere();
        FragmentActivity home = wall();
        AppRun.tap(fragment(home).getView().findViewById(R.id.layout_my_pebble));
        Activity mine = started(home);

        Activity detail = detail(mine, first);
        AppRun.waitFor(() -> detail.findViewById(R.id.layout_view_me).getVisibility() == View.VISIBLE);
        // The lock shows that the viewers are not yet open.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_lock).getVisibility());
        AppRun.tap(detail.findViewById(R.id.layout_view_me));
        AppRun.waitFor(() -> detail.findViewById(R.id.view_pebble_seen).getVisibility() == View.VISIBLE);
        // The first look is free: no pop-up opens, the panel shows and the lock goes.
        AppRun.waitFor(() -> detail.findViewById(R.id.iv_lock).getVisibility() == View.GONE);
        // The shown rows' text includes Gus's nickname, quoted as visibleViews prints it.
        assertTrue(AppRun.visibleViews(detail.findViewById(R.id.rv_user)).toString().contains("\"Gus\""));

        Activity other = detail(mine, second);
        AppRun.waitFor(() -> other.findViewById(R.id.layout_view_me).getVisibility() == View.VISIBLE);
        AppRun.tap(other.findViewById(R.id.layout_view_me));
        // The same tap on a second pebble opens the crayon pop-up instead.
        Activity pay = started(other);
        assertEquals(ByCrayonCommonPopup.class, pay.getClass());
        // The pop-up's price field reads X5 and its balance field 5; after paying, the success
        // panel and the server's gold both read 5.
        assertEquals("X5", text(pay.getWindow().getDecorView(), R.id.tv_right));
        assertEquals("5", text(pay.getWindow().getDecorView(), R.id.balance));
        AppRun.tap(pay.findViewById(R.id.layout_confirm));
        AppRun.waitFor(() -> pay.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        assertEquals("5", text(pay.getWindow().getDecorView(), R.id.tv_crayons_num_success));
        // The success panel closes the pop-up after a delay; 2000 ms is enough here.
        AppRun.advance(2000);
        assertTrue(pay.isFinishing());
        assertEquals("5", me.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString());
        // Robolectric does not resume the screen under a finished pop-up, so the detail is resumed
        // by hand, which makes it show the paid state.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(other); // back on the pebble
        AppRun.waitFor(() -> other.findViewById(R.id.iv_lock).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, other.findViewById(R.id.view_pebble_seen).getVisibility()); // opened by the paid event
    }

    /** Without crayons the paid look is not sent: the pop-up offers crayons and the pebble stays locked. */
    @Test
    public void tooFewCrayonsLeadToBuyingCrayons() {
        // Hal buys no crayons, so the paid look cannot be afforded.
        Api me = Api.complete("1353500021", "Hal");
        String free = post(me, "One"), locked = post(me, "Two");
        Api ivy = Api.complete("1353500022", "Ivy");
        // Ivy's read makes her a viewer, so the locked pebble has someone to show.
        pebble(ivy, locked);
        // Spends the free look on the first pebble through the API, so the app's tap on the second
        // one needs paying.
        me.call("GET", "/v2/pebble/showSeen/" + free + "?payment=", null);
        me.signInHere();
        FragmentActivity home = wall();
        AppRun.tap(fragment(home).getView().findViewById(R.id.layout_my_pebble));
        Activity detail = detail(started(home), locked);
        AppRun.waitFor(() -> detail.findViewById(R.id.layout_view_me).getVisibility() == View.VISIBLE);
        AppRun.tap(detail.findViewById(R.id.layout_view_me));
        Activity pay = started(detail);
        // With too few crayons, the confirm button reads as the offer to buy more.
        assertEquals(pay.getString(R.string.buy_more_crayons), text(pay.getWindow().getDecorView(), R.id.tv_conf));
        AppRun.tap(pay.findViewById(R.id.layout_confirm));
        // Confirming then opens the crayon shop pop-up rather than paying.
        assertEquals(BuyCrayonPopup.class, started(pay).getClass());
        // The viewers stay hidden on the server too.
        assertFalse(pebble(me, locked).get("showSeenUser").getAsBoolean());
    }

    // ---- helpers ----

    /** Posts a pebble through the API as the user's app would, with a preset background; returns its id. */
    static String post(Api user, String text) {
        // The text goes into the JSON as it is, so it must hold no quotes or backslashes.
        user.call("POST", "/v2/pebble/add", "{\"type\":1,\"position\":4,\"content\":\"" + text
                + "\",\"imageUrls\":[\"https://oss.pebble-assets.example/backend/pebble-default-bg/pebble_bg_4.png\"]}");
        // Takes element 0 of the user's list as the new pebble, the newest-first order the tests
        // also see in the app.
        return user.call("GET", "/v2/pebble/list/" + user.id, null).getAsJsonArray().get(0).getAsJsonObject().get("_id").getAsString();
    }

    /** A complete user with the gender that sign-up asks for (a profile screen needs it). */
    private static Api gendered(String phone, String name, String gender) {
        Api user = Api.complete(phone, name);
        user.call("PATCH", "/api/user/preference", "[{\"key\":\"gender\",\"answer\":\"" + gender + "\"}]");
        return user;
    }

    /**
     * Fetches one pebble as the given viewer; the tests use it to read counts and flags and, for
     * non-owners, to record a look.
     */
    static JsonObject pebble(Api viewer, String id) {
        return viewer.call("GET", "/v2/pebble/get/" + id, null).getAsJsonObject();
    }

    /** Crayons bought with WeChat Pay and paid by the test (the payment provider's notice). */
    static void buyCrayons(Api user, String goods) {
        // Submits an order for the goods, reads its orderId and has the backend mark it paid, so
        // the crayons are on the account before sign-in.
        AppRun.backend().markPaid(user.form("/v2/gold/submit/weChatPay", "goodsId", goods).getAsJsonObject().get("orderId").getAsString());
    }

    /** The home screen on the pebble tab. */
    private static FragmentActivity wall() {
        FragmentActivity home = (FragmentActivity) AppRun.launch(HomePageActivity.class);
        // The pebble fragment only needs finding after this tab tap, which is what fragment does.
        AppRun.tap(home.findViewById(R.id.pebble));
        return home;
    }

    /**
     * Picks the first PebbleFragment among the home screen's fragments; Optional.get throws if
     * there is none.
     */
    private static PebbleFragment fragment(FragmentActivity home) {
        return (PebbleFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PebbleFragment).findFirst().get();
    }

    /** The wall's tile of the user with this name, once shown. */
    private static View row(FragmentActivity home, String name) {
        RecyclerView grid = fragment(home).getView().findViewById(R.id.rv_pebble);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the view out.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            List<PebbleMatchedBean.DataDTO> rows = ((PebbleAdapter) grid.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) {
                // A row counts only once its holder is laid out; an unbound row gives null and the
                // wait goes on.
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                if (name.equals(rows.get(i).getNickName()) && holder != null) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** From my pebbles, the detail of one pebble (opened as its owner). */
    private static Activity detail(Activity mine, String id) {
        RecyclerView list = mine.findViewById(R.id.rv_pebble);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The adapter's data gives the pebble ids, which the rows' views don't show.
        List<?> rows = ((com.jalritec.nine.ui.pebble.MyPebbleAdapter) list.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            // The loop keeps the last match; if the id is absent, position stays -1 and clickItem
            // waits for a row that never appears.
            if (id.equals(((com.jalritec.nine.bean.pebble.PebbleUserListData) rows.get(i)).get_id())) {
                position = i;
            }
        }
        clickItem(list, position);
        Activity detail = started(mine);
        // The detail counts as opened by its owner once the edit icon shows and the author's name
        // has loaded.
        AppRun.waitFor(() -> detail.findViewById(R.id.iv_edit_pebble).getVisibility() == View.VISIBLE
                && !text(detail.getWindow().getDecorView(), R.id.tv_user_name).isEmpty());
        return detail;
    }

    /** From my pebbles, the pebble's detail, then its edit button. */
    private static Activity editor(Activity mine, String id) {
        Activity detail = detail(mine, id);
        AppRun.tap(detail.findViewById(R.id.iv_edit_pebble));
        Activity edit = started(detail);
        assertEquals(PebbleSendActivity.class, edit.getClass());
        return edit;
    }

    /** Clicks a list row once it is laid out. */
    static void clickItem(RecyclerView list, int position) {
        // Waits until the row is bound, taps its whole item view, then lets 100 ms pass for the
        // click to be handled.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        AppRun.tap(list.findViewHolderForAdapterPosition(position).itemView);
        AppRun.advance(100);
    }

    /** The screen the given one started (created and resumed), once it has. */
    static Activity started(Activity from) {
        // Waits for an explicit intent to be queued before handing over to AppRun.next.
        startedIntent();
        return AppRun.next(from);
    }

    /** The next screen of the app that was started (system screens such as permission requests are passed over). */
    static Intent startedIntent() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppRun.waitFor(() -> {
            // Intents with no component, such as system requests, are taken off the queue and
            // dropped; an explicit one is only peeked, so it stays queued.
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        });
        return app.peekNextStartedActivity();
    }

    /**
     * Casts to TextView, so the id must belong to a TextView or a subclass such as EditText.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
