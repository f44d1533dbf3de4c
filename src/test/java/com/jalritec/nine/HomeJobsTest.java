/*
 * Drives the home screen under Robolectric against the backend that AppRun.backend() brings up. A
 * test creates users through Api, signs one in and launches HomePageActivity through home or
 * launchHome. It then polls with AppRun.waitFor until pop-over views, MMKV values or backend
 * replies reach the expected state, and asserts on them. setUp sets the installed version to
 * 4.0.0, so only the update test, which lowers it, sees an update pop-over. Before a second
 * launch, tests call ShadowDialog.reset, so the null checks that follow concern only what that
 * launch shows.
 */
package com.jalritec.nine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.EventDetailActivity;
import com.jalritec.nine.activity.FlashMeetOneToOneActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.NewRegistrationPopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import q.rorbin.badgeview.QBadgeView;

import static com.jalritec.nine.AppRun.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 home start-up checks and pop-overs, J13 location, J14 daily check-in, J15 invite codes. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        AppRun.newProcess();
        AppRun.backend();
        // Every test starts at 4.0.0; at that version the update test's first launch shows no
        // update pop-over.
        version("4.0.0");
    }

    /** Lets the last replies come in, so that they reach this test's screens and not the next test. */
    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void openingHomeShowsTheDaysPopoversOnce() {
        Api ann = Api.complete("13501201", "Ann");
        // Read from the backend before launch, so the code shown on screen can be compared with
        // it.
        String code = inviteCode(ann);
        Activity home = home(ann);
        // Waits until both pop-overs of the day are on screen together: the invite-code one with
        // tv_btn, and the one whose tv_experience_now leads to FlashMeetOneToOneActivity.
        AppRun.waitFor(() -> popupView(R.id.tv_btn) != null && popupView(R.id.tv_experience_now) != null);
        // The code is spread over four text views, tv_1 to tv_4; joined in order, they must equal
        // the code taken from the invite URL.
        assertEquals(code, text(R.id.tv_1) + text(R.id.tv_2) + text(R.id.tv_3) + text(R.id.tv_4));
        AppRun.tap(popupView(R.id.tv_btn));
        assertEquals(home.getString(R.string.invite_code_message) + code, ClipboardUtils.getText().toString());
        assertEquals(home.getString(R.string.invite_code_popp_copied), AppRun.toastText());
        AppRun.tap(popupView(R.id.tv_experience_now));
        assertEquals(FlashMeetOneToOneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The start-up replies also leave the invite URL, the message price and the registration
        // status in MMKV, and the stored URL ends with the same code.
        assertTrue(MmkvUtils.getString(CommonContent.INVITE_URL).endsWith(code));
        assertEquals("20", MmkvUtils.getString(CommonContent.DIRECT_MESSAGE_PRICE));
        assertEquals("fully_verified", MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS));

        // Forgets the dialogs that the first launch showed, so a null below means the second
        // launch showed nothing.
        ShadowDialog.reset();
        // Same user, same day: neither pop-over may appear again.
        home(ann);
        assertNull(popupView(R.id.tv_btn));
        assertNull(popupView(R.id.tv_experience_now));
    }

    @Test
    public void anOutdatedAppMustUpdateAndAnOlderOneMay() {
        Api ann = Api.complete("13501202", "Ann");
        home(ann);
        assertNull(popupView(R.id.btn_allow));

        // At 3.5.0 the update pop-over appears with cancel visible, so the update is optional and
        // cancelling closes it.
        version("3.5.0");
        home(ann);
        AppRun.waitFor(() -> popupView(R.id.btn_allow) != null);
        assertEquals(View.VISIBLE, popupView(R.id.update_pop_cancel).getVisibility());
        AppRun.tap(popupView(R.id.update_pop_cancel));
        assertNull(popupView(R.id.btn_allow));

        // At 2.0.0 cancel is GONE, leaving btn_allow, which opens a VIEW intent for the download
        // page.
        version("2.0.0");
        Activity home = home(ann);
        AppRun.waitFor(() -> popupView(R.id.btn_allow) != null);
        assertEquals(View.GONE, popupView(R.id.update_pop_cancel).getVisibility());
        AppRun.tap(popupView(R.id.btn_allow));
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString(), market.getDataString().endsWith("/legal/download.html"));
    }

    @Test
    public void aRejectedProfileIsToldAndAnIncompleteOneIsAskedToFinish() {
        Api rejected = Api.newUser("13501203");
        // Album and real pictures are set and the backend then reviews the user as rejected, so
        // the home launch itself starts NewRegistrationPopupActivity with code 4.
        rejected.call("PATCH", "/api/user/preference", "[{\"key\":\"albumPictures\",\"answer\":[\"a\",\"b\"]},{\"key\":\"realPicture\",\"answer\":\"r\"}]");
        AppRun.backend().review("13501203", false);
        Activity home = home(rejected);
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(NewRegistrationPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(4, popup.getIntExtra("code", 0));

        Activity incomplete = home(Api.newUser("13501204"));
        // drain throws away whatever the launch started, so the next intent read is the one caused
        // by tapping setting, which carries code 2.
        drain(incomplete);
        AppRun.tap(incomplete.findViewById(R.id.setting));
        popup = shadowOf(incomplete).getNextStartedActivity();
        assertEquals(NewRegistrationPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(2, popup.getIntExtra("code", 0));
    }

    @Test
    public void luckyDrawMatchesAreShownOnceAndAnEventSoonIsRemindedOf() {
        // Preference patch that switches luckyDrawState on; three other completed users and Ann
        // all send it.
        String lucky = "[{\"key\":\"luckyDrawState\",\"answer\":true}]";
        Api ann = Api.complete("13501205", "Ann");
        for (String phone : new String[]{"13501206", "13501207", "13501208"}) {
            Api.complete(phone, "Lucky").call("PATCH", "/api/user/preference", lucky);
        }
        ann.call("PATCH", "/api/user/preference", lucky);
        // Signs Ann up for event e1, which the home launch then reminds her of.
        ann.call("GET", "/v2/event/signUp/e1", null);
        Activity home = home(ann);
        // Waits for tv_got_it, btn_allow and tv_info to be shown at once; btn_allow then opens
        // EventDetailActivity with eventId e1.
        AppRun.waitFor(() -> popupView(R.id.tv_got_it) != null && popupView(R.id.btn_allow) != null && popupView(R.id.tv_info) != null);
        assertEquals("Online quiz night", text(R.id.tv_name));
        AppRun.tap(popupView(R.id.btn_allow));
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("e1", event.getStringExtra("eventId"));
        // Counts "luckyDraw":true in the friends reply: splitting on the marker gives one piece
        // more than it has matches, so 3 matches give 4 pieces, minus one. This holds because a
        // JSON reply ends with a bracket, never with the marker, so split drops no trailing empty
        // piece.
        assertEquals(3, ann.call("GET", "/api/friends", null).toString().split("\"luckyDraw\":true").length - 1);

        ShadowDialog.reset();
        // On the second launch, the lucky-draw pop-over is not shown again.
        home(ann);
        assertNull(popupView(R.id.tv_got_it));
    }

    @Test
    public void theDaily9DotMarksTheDaysCardsUntilDiscoverIsOpened() {
        DailyNineJobsTest.woman("13501209", "Bea", 28);
        Api sam = DailyNineJobsTest.seeker("13501210", 28);
        home(sam);
        Activity home = home(sam);
        // The badge shows on the tabs until discover is tapped. After that, the backend's daily9
        // red-dot flag is false as well.
        AppRun.waitFor(() -> dot(home) != null);
        AppRun.tap(home.findViewById(R.id.discover));
        AppRun.waitFor(() -> dot(home) == null);
        assertFalse(sam.call("GET", "/v2/RedDotStatus/getRedDotStatus", null).getAsJsonObject().get("daily9").getAsBoolean());
    }

    @Test
    public void aGrantedLocationIsStoredAsTheUsersCity() {
        Api ann = Api.complete("13501301", "Ann");
        ann.signInHere();
        // Permission is granted up front, and the coordinates come from the nine.latitude and
        // nine.longitude properties, which the stored X_LATITUDE and X_LONGITUDE must equal
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("nine.latitude", "31.2");
        System.setProperty("nine.longitude", "121.5");
        // The properties are cleared in finally, so they do not outlive this test even if the wait
        // times out.
        try {
            // launchHome instead of home, because home marks the location question as answered and
            // the launch would skip it.
            launchHome();
            AppRun.waitFor(() -> "Shanghai".equals(location(ann)));
        } finally {
            System.clearProperty("nine.latitude");
            System.clearProperty("nine.longitude");
        }
        assertEquals("31.2", MmkvUtils.getString(CommonContent.X_LATITUDE));
        assertEquals("121.5", MmkvUtils.getString(CommonContent.X_LONGITUDE));
    }

    @Test
    public void aDeniedLocationIsAskedForOnceAndSentAsUnknown() {
        Api bob = Api.complete("13501302", "Bob");
        bob.signInHere();
        System.setProperty("nine.latitude", "31.2");
        System.setProperty("nine.longitude", "121.5");
        try {
            Activity home = launchHome();
            // Without the permission, the launch asks for it. The test answers that request
            // itself, passing the same request code and DENIED.
            ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
            home.onRequestPermissionsResult(ask.requestCode, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new int[]{PackageManager.PERMISSION_DENIED});
            // A denial stores 1 as latitude; after settling, the backend holds no location for
            // Bob, so location returns "".
            assertEquals("1", MmkvUtils.getString(CommonContent.X_LATITUDE));
            settle();
            assertEquals("", location(bob));
            // The second launch requests nothing, since the question was answered once.
            Activity again = launchHome();
            assertNull(shadowOf(again).getNextStartedActivityForResult());
            assertEquals("", location(bob));
        } finally {
            System.clearProperty("nine.latitude");
            System.clearProperty("nine.longitude");
        }
    }

    @Test
    public void checkingInAddsCrayonsOncePerDay() {
        Api ann = Api.complete("13501401", "Ann");
        Activity home = home(ann);
        // Waits for the start-up reply that stores a balance of 0 before looking at the check-in
        // icon.
        AppRun.waitFor(() -> "0".equals(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_sign).getVisibility());
        AppRun.tap(home.findViewById(R.id.iv_sign));
        // Checking in raises the balance from 0 to 5 and hides iv_sign.
        AppRun.waitFor(() -> "5".equals(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)));
        assertEquals(home.getString(R.string.check_success), AppRun.toastText());
        assertEquals(View.GONE, home.findViewById(R.id.iv_sign).getVisibility());

        // Blanking the stored balance means the next wait passes only once the second launch has
        // stored it again. It must still be 5 with the icon hidden, so a second check-in on the
        // same day adds nothing.
        MmkvUtils.put(CommonContent.CRAYONS_BALANCE, "");
        Activity later = home(ann);
        AppRun.waitFor(() -> "5".equals(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)));
        assertEquals(View.GONE, later.findViewById(R.id.iv_sign).getVisibility());
    }

    @Test
    public void sharingCopiesTheInviteLink() {
        Api ann = Api.complete("13501501", "Ann");
        Activity home = home(ann);
        // The start-up invite pop-over is closed first, so that tv_btn below belongs to the share
        // pop-over opened by iv_share.
        AppRun.waitFor(() -> !MmkvUtils.getString(CommonContent.INVITE_URL).isEmpty() && popupView(R.id.tv_btn) != null);
        AppRun.tap(popupView(R.id.iv_close));
        AppRun.tap(home.findViewById(R.id.iv_share));
        AppRun.tap(popupView(R.id.tv_btn));
        assertEquals(home.getString(R.string.nine_mbti_dating_use_my_invite_link_and_get_50_in_credit) + MmkvUtils.getString(CommonContent.INVITE_URL),
                ClipboardUtils.getText().toString());
        // The copied link ends with the user's invite code, the part after the last '=' that
        // inviteCode extracts.
        assertTrue(ClipboardUtils.getText().toString().endsWith(inviteCode(ann)));
        assertEquals(home.getString(R.string.invite_code_popp_copied), AppRun.toastText());
        // Copying also closes the share pop-over.
        assertNull(popupView(R.id.tv_btn));
    }

    @Test
    public void aSharedInviteLinkIsRedeemedOnce() {
        Api bob = Api.complete("13501502", "Bob");
        Api ann = Api.complete("13501503", "Ann");
        // Puts Bob's invite link, with the same lead text that sharing uses, on the clipboard
        // before Ann opens home.
        ClipboardUtils.copyText(RuntimeEnvironment.getApplication().getString(R.string.nine_mbti_dating_use_my_invite_link_and_get_50_in_credit)
                + bob.call("GET", "/v2/user/getInvite", null).getAsJsonObject().get("inviteUrl").getAsString());
        home(ann);
        // Ann is offered the redeem pop-over and backs out of it.
        AppRun.waitFor(() -> popupView(R.id.btn_back) != null);
        AppRun.tap(popupView(R.id.btn_back));
        assertNull(popupView(R.id.btn_back));

        // A bare invite code of another user on the clipboard brings up no redeem pop-over on
        // Ann's next launch.
        ClipboardUtils.copyText(inviteCode(Api.complete("13501504", "Cat")));
        home(ann);
        assertNull(popupView(R.id.btn_back));
    }

    // ---- helpers ----

    /** The app as this user after sign-in, the location question already answered (denied), once its start-up replies are in. */
    static Activity home(Api user) {
        user.signInHere();
        // With this key set, the launch makes no permission request. The location tests call
        // launchHome directly to reach that request.
        MmkvUtils.put("isFirstLocation", "1");
        return launchHome();
    }

    /** The home screen once the replies to its start-up requests (and its MQTT connection) are in. */
    static Activity launchHome() {
        Activity home = AppRun.launch(HomePageActivity.class);
        settle();
        return home;
    }

    /** The installed app's version name. */
    static void version(String name) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager hands out this PackageInfo, so changing versionName here
        // changes the version the app reads as installed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    /** Lets the replies to the screen's requests arrive. */
    static void settle() {
        // Fixed 1.5 s of wall-clock time, polled through AppRun.waitFor. The condition ignores the
        // app, so the wait never ends early, and replies slower than that are not waited for.
        long end = System.currentTimeMillis() + 1500;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Forgets the screens this activity started so far. */
    private static void drain(Activity activity) {
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // next
        }
    }

    private static String inviteCode(Api user) {
        String url = user.call("GET", "/v2/user/getInvite", null).getAsJsonObject().get("inviteUrl").getAsString();
        // Everything after the last '=' of the invite URL: a URL ending in "=AB12" gives "AB12".
        // With no '=', lastIndexOf gives -1 and the whole URL comes back.
        return url.substring(url.lastIndexOf('=') + 1);
    }

    /** The red dot shown on the home tabs, or null. */
    private static View dot(Activity home) {
        // Badges are searched among the children of view_1's parent. Only a QBadgeView that
        // isShown counts, so a hidden badge gives null.
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.view_1).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof QBadgeView && tabs.getChildAt(i).isShown()) {
                return tabs.getChildAt(i);
            }
        }
        return null;
    }

    private static String location(Api user) {
        com.google.gson.JsonElement location = user.call("GET", "/api/user", null).getAsJsonObject().get("location");
        // An absent location field becomes "", the value the denied-location test expects.
        return location == null ? "" : location.getAsString();
    }

    private static String text(int id) {
        // Casts the pop-over view to TextView; if no such view is shown, popupView returns null
        // and the call throws NullPointerException.
        return ((TextView) popupView(id)).getText().toString();
    }
}
