/*
 * Drives the matching-preference screen, reached from the pebble tab's setting icon, and the
 * screens it opens, then reads the saved values back from the server through Api. Users are built
 * in layers: user answers the sign-up questions on what they look for, and premium adds an MBTI,
 * crayons and the unlocked advanced filter, then signs in. Gestures are made from raw MotionEvents
 * in touch, which drag and longPressDrag build on. Moving between screens reuses PebbleJobsTest's
 * started and startedIntent helpers.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.MBTIPreferenceChooseActivity;
import com.jalritec.nine.activity.MbtiCenterActivity;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.activity.PreferenceRankingActivity;
import com.jalritec.nine.activity.UserPreferenceSettingActivity;
import com.jalritec.nine.activity.question.QuestionWithAstrology;
import com.jalritec.nine.activity.question.QuestionWithHopeGender;
import com.jalritec.nine.fragment.MbtiPreferenceFragment;
import com.jalritec.nine.ui.pebble.PebbleFragment;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalritec.nine.PebbleJobsTest.buyCrayons;
import static com.jalritec.nine.PebbleJobsTest.clickItem;
import static com.jalritec.nine.PebbleJobsTest.started;
import static com.jalritec.nine.PebbleJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41–J43: matching preferences and the advanced-filter gate, MBTI preference and centre, ranking priorities. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceJobsTest {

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
     * J41: age range and distance are saved by the save button, while the wider-matching switch
     * reaches the server at once.
     */
    @Test
    public void setAgeDistanceAndWiderMatching() {
        Api me = user("1354100001", "Quin").signInHere();
        Activity settings = settings();
        View age = settings.findViewById(R.id.age_seek_bar);
        drag(age, 0, 20);
        assertEquals("18 - 38", text(settings.getWindow().getDecorView(), R.id.tv_user_age));
        ((SeekBar) settings.findViewById(R.id.distance_seek_bar)).setProgress(30);
        click(settings, R.id.layout_user_info_top);
        // Tapping the top row switches wider matching, which reaches the server without saving.
        AppRun.waitFor(() -> me.call("GET", "/api/user", null).getAsJsonObject().has("expandMatching"));
        click(settings, R.id.tv_save);
        // Saving first asks through a pop-up, and its allow button closes the screen.
        AppRun.tap(AppRun.popupView(R.id.btn_allow));
        assertTrue(settings.isFinishing());
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        assertEquals("18 - 38", user.get("agePreference").getAsString());
        assertEquals("<30km", user.get("locationPreference").getAsString());
        assertTrue(user.get("expandMatching").getAsBoolean());
    }

    /** Edits of the free items reuse the sign-up question page, and the screen shows the new answer. */
    @Test
    public void changeTheGenderIWantToMeet() {
        Api me = user("1354100011", "Ray");
        // Starts from male, so the change to female can be seen on the screen.
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"genderPreference\",\"answer\":\"male\"}]");
        me.signInHere();
        Activity settings = settings();
        AppRun.waitFor(() -> settings.getString(R.string.question_gender_male).equals(text(settings.getWindow().getDecorView(), R.id.tv_user_gender)));
        click(settings, R.id.layout_user_gender);
        Activity question = started(settings);
        assertEquals(QuestionWithHopeGender.class, question.getClass());
        click(question, R.id.tv_female);
        click(question, R.id.btn_next);
        AppRun.waitFor(question::isFinishing);
        // The question page's result is handed back by hand, with no data intent; the screen then
        // shows the answer the question page saved.
        shadowOf(settings).receiveResult(question.getIntent(), shadowOf(question).getResultCode(), null);
        AppRun.waitFor(() -> settings.getString(R.string.question_gender_female).equals(text(settings.getWindow().getDecorView(), R.id.tv_user_gender)));
        assertEquals("female", me.call("GET", "/api/user", null).getAsJsonObject().get("genderPreference").getAsString());
    }

    /**
     * J41's gate: without the advanced filter the premium items are locked and open the crayon
     * offer; paying unlocks them for the configured days and the items open.
     */
    @Test
    public void premiumFiltersAreUnlockedWithCrayons() {
        Api me = user("1354100021", "Sal");
        // Enough crayons for the 30-crayon filter offer, with 30 left after paying.
        buyCrayons(me, "gold-60");
        me.signInHere();
        Activity settings = settings();
        // A locked item shows the lock, and the horoscope answer is hidden.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_mbti_lock).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_user_horoscope).getVisibility());
        click(settings, R.id.layout_user_mbti);
        Activity offer = started(settings);
        assertEquals(ByCrayonCommonPopup.class, offer.getClass());
        // The type extra tells the offer which purchase it is for.
        assertEquals(CommonContent.CRAYON_FILTER, offer.getIntent().getStringExtra("type"));
        assertEquals("X30", text(offer.getWindow().getDecorView(), R.id.tv_right));
        // The offer also shows how many days the filter lasts, here 30.
        assertEquals("30 " + offer.getString(R.string.days), text(offer.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("30", text(offer.getWindow().getDecorView(), R.id.balance));
        AppRun.tap(offer.findViewById(R.id.layout_confirm));
        AppRun.waitFor(() -> offer.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        AppRun.advance(2000);
        assertTrue(offer.isFinishing());
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        assertTrue(user.get("advancedFilter").getAsBoolean());
        assertEquals("30", user.get("gold").getAsString());

        // Resumed by hand, since under Robolectric a finished pop-up does not resume the screen
        // beneath it; the screen then shows the unlocked state.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings); // back on the screen
        AppRun.waitFor(() -> settings.findViewById(R.id.iv_mbti_lock).getVisibility() == View.GONE);
        assertTrue(text(settings.getWindow().getDecorView(), R.id.expirationTime).startsWith("Premium Filters active until "));
        click(settings, R.id.layout_user_horoscope);
        Activity horoscope = started(settings);
        assertEquals(QuestionWithAstrology.class, horoscope.getClass());
        // The question page opens in edit mode, not as part of sign-up.
        assertTrue(horoscope.getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false));
    }

    /** J42: the types picked are saved as the MBTI preference; the server's suggestions are marked. */
    @Test
    public void chooseTheMbtiTypesIWant() {
        Api me = premium("1354200001", "Tia");
        Activity settings = settings();
        click(settings, R.id.layout_user_mbti);
        Activity choose = started(settings);
        assertEquals(MBTIPreferenceChooseActivity.class, choose.getClass());
        RecyclerView types = choose.findViewById(R.id.recycle_mbti);
        // Waits until the grid is drawn and the suggestion mark shows on type 1, so the server's
        // suggestions have arrived.
        AppRun.waitFor(() -> holder(types, 1) != null && holder(types, 1).findViewById(R.id.iv_system).getVisibility() == View.VISIBLE);
        // An unsuggested type keeps its mark INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, holder(types, 0).findViewById(R.id.iv_system).getVisibility());
        // Types 0 and 5 are saved in the order picked, as INFP then ENTP.
        pick(types, 0);
        pick(types, 5);
        click(choose, R.id.tv_confirm);
        AppRun.waitFor(choose::isFinishing);
        assertEquals("[\"INFP\",\"ENTP\"]", me.call("GET", "/api/user", null).getAsJsonObject().get("MBTIPreference").getAsString());
    }

    /** J42: the MBTI centre shows my saved picks, saves changes, and its preview leads to retaking the type. */
    @Test
    public void theMbtiCentreSavesMyPicksAndOffersTheTest() {
        Api me = premium("1354200011", "Uma");
        // The preference is a JSON array held as a string, so its quotes are escaped twice in this
        // Java literal.
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"MBTIPreference\",\"answer\":\"[\\\"INFP\\\"]\"}]");
        Activity settings = settings();
        click(settings, R.id.layout_mbti_center);
        Activity centre = started(settings);
        assertEquals(MbtiCenterActivity.class, centre.getClass());
        RecyclerView types = ((FragmentActivity) centre).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MbtiPreferenceFragment).findFirst().get().getView().findViewById(R.id.recycle_mbti);
        // The heart on type 0 shows the selected drawable once the saved INFP has loaded.
        AppRun.waitFor(() -> holder(types, 0) != null && drawn(holder(types, 0)) == R.mipmap.mbti_btn_like_selected);
        // Tapping type 0 again unselects INFP, and type 7 adds ENTJ, leaving only ENTJ.
        pick(types, 0);
        pick(types, 7);
        click(centre, R.id.tv_save);
        AppRun.waitFor(() -> "[\"ENTJ\"]".equals(me.call("GET", "/api/user", null).getAsJsonObject().get("MBTIPreference").getAsString()));

        ((ViewPager) centre.findViewById(R.id.center_vp)).setCurrentItem(2, false);
        // The save button shows only on the editing pages.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_save).getVisibility());
        View preview = ((FragmentActivity) centre).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.jalritec.nine.fragment.MbtiPreviewFragment).findFirst().get().getView();
        click(preview, R.id.iv_input);
        Activity test = started(centre);
        assertEquals(MbtiInputActivity.class, test.getClass());
        // The MBTI test opens in edit mode, to retake the type rather than to sign up.
        assertTrue(test.getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false));
    }

    /** J43: dragging a priority to a new place and saving stores the new order. */
    @Test
    public void rankWhatMattersMost() {
        Api me = premium("1354300001", "Val");
        Activity settings = settings();
        click(settings, R.id.layout_rank);
        Activity rank = started(settings);
        assertEquals(PreferenceRankingActivity.class, rank.getClass());
        RecyclerView list = rank.findViewById(R.id.recycle_list);
        // Seven priorities; the third row must be laid out because its bottom is the drop target.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 7 && holder(list, 2) != null);
        assertEquals(rank.getString(R.string.preference_rank_mbti), text(holder(list, 0), R.id.tv_rank));
        View first = holder(list, 0), third = holder(list, 2);
        // MBTI, the first row, is dragged from the middle of row 0 to just below row 2, which puts
        // it third.
        longPressDrag(list, first.getTop() + first.getHeight() / 2f, third.getBottom() + 1);
        AppRun.tap(rank.findViewById(R.id.tv_save));
        AppRun.waitFor(rank::isFinishing);
        // The stored order matches the list on screen after the drop.
        assertEquals("[\"Expect\",\"Horoscope\",\"MBTI\",\"Education\",\"Salary\",\"Alcohol\",\"Smoke\"]",
                me.call("GET", "/v2/daily9/getScoreSorting", null).getAsJsonObject().get("sorting").toString());
    }

    // ---- helpers ----

    /** A complete user who has answered the sign-up questions on what they look for (J8). */
    private static Api user(String phone, String name) {
        Api me = Api.complete(phone, name);
        // The patch is a list of key-answer pairs using the sign-up question keys.
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"genderPreference\",\"answer\":\"everyone\"},{\"key\":\"heightPreference\",\"answer\":\"any\"},"
                + "{\"key\":\"expect\",\"answer\":\"any\"},{\"key\":\"educationPreference\",\"answer\":\"no\"},{\"key\":\"salaryPreference\",\"answer\":\"doesn't matter\"}]");
        return me;
    }

    /** Such a user whose MBTI is INTJ, with the advanced filter bought, signed in here. */
    private static Api premium(String phone, String name) {
        Api me = user(phone, name);
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"MBTI\",\"answer\":\"INTJ\"}]");
        // Crayons are bought and the filter unlocked through the API, so the app opens with the
        // premium items already open.
        buyCrayons(me, "gold-60");
        me.call("POST", "/v2/user/unlockAdvancedFilter", "{}");
        return me.signInHere();
    }

    /** The preference screen, opened from the pebble tab's setting icon and loaded. */
    private static Activity settings() {
        FragmentActivity home = (FragmentActivity) AppRun.launch(HomePageActivity.class);
        AppRun.tap(home.findViewById(R.id.pebble));
        AppRun.tap(home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PebbleFragment).findFirst().get()
                .getView().findViewById(R.id.pre_setting));
        Activity settings = started(home);
        assertEquals(UserPreferenceSettingActivity.class, settings.getClass());
        // The distance label fills in when the user's preferences have loaded, so an empty label
        // means the screen is not ready.
        AppRun.waitFor(() -> !text(settings.getWindow().getDecorView(), R.id.tv_user_distance).isEmpty());
        // A further 100 ms for work posted after loading.
        AppRun.advance(100);
        return settings;
    }

    /** A click on a ButterKnife-bound view; the main looper then idles, as its debouncer needs. */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        AppRun.tap(root.findViewById(id));
        AppRun.advance(0);
    }

    /**
     * Null while the row is not laid out, which the waits use as their condition.
     */
    private static View holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the heart of an MBTI type in the grid (scrolled to it first). */
    private static void pick(RecyclerView types, int position) {
        // Scrolling first binds a type that is off screen, since findViewHolderForAdapterPosition
        // finds only laid-out rows.
        types.scrollToPosition(position);
        AppRun.waitFor(() -> holder(types, position) != null);
        AppRun.tap(holder(types, position).findViewById(R.id.iv_is_selected));
        AppRun.advance(100);
    }

    /**
     * The resource id the heart's drawable was made from, as Robolectric's shadow records it; it
     * tells a selected heart from an empty one.
     */
    private static int drawn(View item) {
        return shadowOf(((android.widget.ImageView) item.findViewById(R.id.iv_is_selected)).getDrawable()).getCreatedFromResId();
    }

    /** Drags the age bar's thumb from one value to another (the bar's values run 0..32, its thumbs are 10dp round). */
    private static void drag(View bar, int from, int to) {
        // r is the thumb radius in pixels (10dp times density). Value v sits at r + (width −
        // 2r)·v/32; with width 340 and density 1, r is 10 and value 20 lands at 10 + 320·20/32 =
        // 210.
        float r = 10 * bar.getResources().getDisplayMetrics().density, y = bar.getHeight() / 2f;
        // The press lands on the thumb's current place, so the bar picks up that thumb.
        touch(bar, MotionEvent.ACTION_DOWN, r + (bar.getWidth() - 2 * r) * from / 32f, y);
        touch(bar, MotionEvent.ACTION_MOVE, r + (bar.getWidth() - 2 * r) * to / 32f, y);
        // The release is where the last move ended, so the value stays there.
        touch(bar, MotionEvent.ACTION_UP, r + (bar.getWidth() - 2 * r) * to / 32f, y);
    }

    /** Presses a row long enough to pick it up, moves it down to y and lets go. */
    private static void longPressDrag(RecyclerView list, float fromY, float toY) {
        // Middle of the list's width, so the press falls inside the row.
        float x = list.getWidth() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, fromY);
        // Held for a second, well past the platform's long-press timeout, so the row is picked up
        // before it moves.
        AppRun.advance(1000);
        // Steps of 10 px, 20 ms apart, let the list follow the finger as it goes; the last move
        // lands within 10 px above toY, and the release lands on toY.
        for (float y = fromY; y <= toY; y += 10) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
            AppRun.advance(20);
        }
        touch(list, MotionEvent.ACTION_UP, x, toY);
        // Time for the drop to settle and the adapter to take its new order.
        AppRun.advance(1000);
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event gets the current time as both down and event time, and no meta state.
        MotionEvent event = MotionEvent.obtain(android.os.SystemClock.uptimeMillis(), android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled after dispatch, which returns it to MotionEvent's pool.
        event.recycle();
    }
}
