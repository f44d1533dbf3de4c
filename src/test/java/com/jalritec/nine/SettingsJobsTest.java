/*
 * Drives the profile editor, settings screen, language popup, legal page, log-out and account
 * deletion through Robolectric, checking both what the screens show and what the server stores.
 * Each test signs a complete user in with Api.complete(...).signInHere(), often seeds a preference
 * with PATCH /api/user/preference, launches a screen through AppRun, taps views, and reads GET
 * /api/user to confirm the stored fields. Screen hand-offs go through AppRun.next, which yields
 * the activity the previous one started. AppRun.waitFor, advance and waitForReplies let server
 * replies and delayed UI steps land before the next tap or assertion.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LanguageUtils;
import com.google.gson.JsonObject;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.BaseWebActivity;
import com.jalritec.nine.activity.EditUserInfoActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.RegisterActivity;
import com.jalritec.nine.activity.SettingActivity;
import com.jalritec.nine.activity.SplashActivity;
import com.jalritec.nine.activity.question.QuestionConsumeAlcohol;
import com.jalritec.nine.activity.question.QuestionWithInfo;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.popup.ChangeLanguagePopup;
import com.jalritec.nine.ui.pup.DeleteAccountReasonActivity;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J49–J54: editing the profile, the settings screen, language, legal pages, logging out and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh process state, so no session or late reply from an earlier
        // test can reach it.
        AppRun.newProcess();
        // Only ensures the backend is ready before any Api call; the returned object is not needed
        // here.
        AppRun.backend();
    }

    @After
    public void tearDown() {
        // Ends this test's sessions and pending replies so they cannot reach the next test class.
        AppRun.newProcess();
    }

    @Test
    public void editMyProfileFromTheMeTab() {
        // The self-description is put on the server before the app loads, so the editor has a
        // known text to show and later replace.
        Api me = Api.complete("1350490001", "Hal").signInHere();
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"selfDescription\",\"answer\":\"I like long walks by the sea.\"}]");
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.tap(home.findViewById(R.id.setting));
        // The setting view opens the Me tab; waiting for the name there means the profile load
        // finished before editing starts.
        AppRun.waitFor(() -> "Hal".equals(text(home, R.id.tv_name)));
        AppRun.tap(home.findViewById(R.id.layout_edit_info));
        // The editor is built from the intent the home screen started and kept as a controller, so
        // the test can pause and resume it later.
        ActivityController<EditUserInfoActivity> editing = Robolectric.buildActivity(EditUserInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity edit = editing.get();
        AppRun.waitFor(() -> "I like long walks by the sea.".equals(text(edit, R.id.tv_user_info)));

        AppRun.tap(edit.findViewById(R.id.tv_user_info));
        Activity question = AppRun.next(edit);
        assertEquals(QuestionWithInfo.class, question.getClass());
        assertEquals("I like long walks by the sea.", text(question, R.id.tv_input));
        ((EditText) question.findViewById(R.id.tv_input)).setText("I like long walks in the mountains.");
        AppRun.tap(question.findViewById(R.id.btn_next));
        AppRun.waitFor(question::isFinishing);
        // The question screen reports a saved answer with CommonContent.REQUEST_CODE as its result
        // code.
        assertEquals(CommonContent.REQUEST_CODE, shadowOf(question).getResultCode());

        // The resume is what should bring the edited text into the editor; the wait below proves
        // the server kept the new answer.
        editing.pause().resume();
        AppRun.waitFor(() -> "I like long walks in the mountains.".equals(text(edit, R.id.tv_user_info)));
    }

    @Test
    public void answerTheDrinkQuestionFromTheProfileEditorKeepingTheOfferedPreference() {
        Api me = Api.complete("1350490003", "Ivo").signInHere();
        ActivityController<EditUserInfoActivity> editing = Robolectric.buildActivity(EditUserInfoActivity.class).setup();
        Activity edit = editing.get();
        RecyclerView photos = edit.findViewById(R.id.recycle_view_photo);
        // Waiting for the photo list to fill shows the profile has loaded before the drink row is
        // tapped.
        AppRun.waitFor(() -> photos.getAdapter().getItemCount() == 3);

        AppRun.tap(edit.findViewById(R.id.tv_user_drink));
        Activity question = AppRun.next(edit);
        assertEquals(QuestionConsumeAlcohol.class, question.getClass());
        // Only the user's own answer is chosen; the preference row is left as the screen offers
        // it.
        AppRun.tap(question.findViewById(R.id.tv_sometimes));
        int chosen = question.getResources().getColor(R.color.res_color_00C4CC);
        // The "No" option drawn in the highlight colour is the preference the screen picked on its
        // own, and the server later stores it as "no".
        assertEquals("\"No\" is offered as the preference", chosen, ((TextView) question.findViewById(R.id.tv_no)).getCurrentTextColor());
        AppRun.tap(question.findViewById(R.id.btn_next));
        AppRun.waitFor(question::isFinishing);
        assertEquals(CommonContent.REQUEST_CODE, shadowOf(question).getResultCode());
        // Both the answer and the untouched offered preference must reach the server, as the two
        // assertions below check.
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        assertEquals("sometimes", user.get("alcohol").getAsString());
        assertEquals("no", user.get("alcoholPreference").getAsString());

        editing.pause().resume();
        AppRun.waitFor(() -> "sometimes".equals(text(edit, R.id.tv_user_drink)));
    }

    @Test
    public void anAlbumKeepsAtLeastTwoPhotos() {
        Api me = Api.complete("1350490002", "Ida").signInHere();
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"albumPictures\",\"answer\":[\"a\",\"b\",\"c\"]}]");
        Activity edit = AppRun.launch(EditUserInfoActivity.class);
        RecyclerView photos = edit.findViewById(R.id.recycle_view_photo);
        // Three seeded pictures give four list items, so the adapter holds one entry more than the
        // album.
        AppRun.waitFor(() -> photos.getAdapter().getItemCount() == 4);
        // Deleting at position 0 removes "a", the first picture, which the ordered JSON text below
        // confirms.
        AppRun.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        AppRun.waitFor(() -> photos.getAdapter().getItemCount() == 3);
        assertEquals("[\"b\",\"c\"]", album(me));

        // With two pictures left, a further delete must change neither the list nor the server.
        AppRun.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        // Nothing is awaited here, so a fixed second gives any reply or UI change time to happen
        // before the checks.
        AppRun.advance(1000);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals("[\"b\",\"c\"]", album(me));
    }

    @Test
    public void privacySwitchesAreStoredFromTheSettingsScreen() {
        Api me = Api.complete("1350500001", "Jo").signInHere();
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.tap(home.findViewById(R.id.setting));
        AppRun.tap(home.findViewById(R.id.layout_setting));
        Activity settings = AppRun.next(home);
        assertEquals(SettingActivity.class, settings.getClass());
        // Gives the settings screen time to load its switch states before anything is tapped.
        AppRun.advance(500);
        AppRun.tap(settings.findViewById(R.id.iv_luck_draw));
        // The info icon's popup is opened and closed with its got-it button before the switches
        // are used.
        AppRun.tap(AppRun.popupView(R.id.tv_got_it));
        AppRun.advance(100);

        AppRun.tap(settings.findViewById(R.id.layout_hide_online));
        AppRun.waitForReplies(); // a loading popup covers the screen until the server answers
        AppRun.tap(settings.findViewById(R.id.layout_luck_draw));
        AppRun.waitForReplies();
        // Hiding the account asks for confirmation first; the wait below treats the confirm button
        // vanishing as the popup having closed.
        AppRun.tap(settings.findViewById(R.id.layout_setting));
        AppRun.tap(AppRun.popupView(R.id.btn_confirm));
        AppRun.waitFor(() -> AppRun.popupView(R.id.btn_confirm) == null);
        // All three privacy fields must now be true on the server.
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        assertTrue(user.get("hiddenOnlineStatus").getAsBoolean());
        assertTrue(user.get("luckyDrawState").getAsBoolean());
        assertTrue(user.get("hidden").getAsBoolean());

        // A new settings screen must show the stored states; waiting on the hide switch covers the
        // load, and the other two are expected checked by then.
        Activity again = AppRun.launch(SettingActivity.class);
        AppRun.waitFor(() -> ((SwitchButton) again.findViewById(R.id.btn_setting)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.btn_hide_online)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.btn_luck_draw)).isChecked());
    }

    @Test
    public void notificationsOnAtTheServerShowOnAndOneTapTurnsThemOff() {
        Api me = Api.complete("1350500003", "Lu").signInHere();
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"notifications\",\"answer\":true}]");
        Activity settings = AppRun.launch(SettingActivity.class);
        // The switch mirrors the server's notifications value before any tap.
        AppRun.waitFor(() -> ((SwitchButton) settings.findViewById(R.id.btn_notification)).isChecked());
        // One tap on the row turns notifications off and sends the change, whose reply is awaited
        // before reading the server.
        AppRun.tap(settings.findViewById(R.id.layout_notification));
        AppRun.waitForReplies();
        assertFalse(me.call("GET", "/api/user", null).getAsJsonObject().get("notifications").getAsBoolean());
        // The back arrow finishes the settings screen.
        AppRun.tap(settings.findViewById(R.id.iv_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void hidingTheAccountWaitsForConfirmationButShowingItDoesNot() {
        Api me = Api.complete("1350500002", "Ky").signInHere();
        Activity settings = AppRun.launch(SettingActivity.class);
        AppRun.advance(500);
        AppRun.tap(settings.findViewById(R.id.layout_setting));
        // Cancelling the hide confirmation must leave the switch off.
        AppRun.tap(AppRun.popupView(com.jalritec.commonbase.R.id.tv_cancel));
        AppRun.advance(500);
        assertFalse(((SwitchButton) settings.findViewById(R.id.btn_setting)).isChecked());
        // The server never received a hidden field at all, not even false.
        assertFalse(me.call("GET", "/api/user", null).getAsJsonObject().has("hidden"));

        // Marks the account hidden on the server, so a new settings screen starts with the switch
        // on.
        me.call("PATCH", "/api/user/preference", "[{\"key\":\"hidden\",\"answer\":true}]");
        Activity shown = AppRun.launch(SettingActivity.class);
        AppRun.waitFor(() -> ((SwitchButton) shown.findViewById(R.id.btn_setting)).isChecked());
        AppRun.tap(shown.findViewById(R.id.layout_setting));
        // Showing the account again is written at once with no confirmation, which the absent
        // confirm button below also shows.
        AppRun.waitFor(() -> !me.call("GET", "/api/user", null).getAsJsonObject().get("hidden").getAsBoolean());
        assertNull(AppRun.popupView(R.id.btn_confirm));
    }

    @Test
    public void changeTheLanguageToChineseAndBack() {
        Api.complete("1350510001", "Mo").signInHere();
        try {
            Activity settings = chooseLanguage(AppRun.launch(SettingActivity.class), R.id.layout_chinese);
            // After the switch the row label and the chosen-language text are in Chinese; the
            // English ones come back after switching again.
            assertEquals("语言", text(settings, R.id.layout_change_lag));
            assertEquals("中文", text(settings, R.id.tv_change_language));
            settings = chooseLanguage(settings, R.id.layout_english);
            assertEquals("Language", text(settings, R.id.layout_change_lag));
            assertEquals("English", text(settings, R.id.tv_change_language));
        } finally { // the choice is kept where later tests in this JVM would read it; it recreates the open screens
            AppRun.newProcess();
            // Sets the app back to the device language, and the advance lets the recreation this
            // causes finish.
            LanguageUtils.applySystemLanguage();
            AppRun.advance(1000);
        }
    }

    @Test
    public void choosingTheLanguageInUseOnlySaysSo() {
        // No one is signed in; the popup is opened on its own.
        Activity language = AppRun.launch(ChangeLanguagePopup.class);
        // English is already the app language, so confirming it only shows the toast and keeps
        // "en".
        AppRun.tap(language.findViewById(R.id.layout_english));
        AppRun.tap(language.findViewById(R.id.btn_allow));
        // Gives the popup its delayed handling time before the toast and language are read.
        AppRun.advance(1000);
        assertEquals(language.getString(R.string.language_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("en", LanguageUtils.getAppContextLanguage().getLanguage());
    }

    @Test
    public void readThePrivacyPolicy() {
        Api.complete("1350520001", "Ned").signInHere();
        Activity settings = AppRun.launch(SettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.layout_privacy_policy));
        Activity page = AppRun.next(settings);
        assertEquals(BaseWebActivity.class, page.getClass());
        // The web screen must have loaded the privacy policy address from HttpConstants.
        assertEquals(HttpConstants.USER_PRIVACY_URL, shadowOf((WebView) page.findViewById(R.id.web_base)).getLastLoadedUrl());
    }

    @Test
    public void logOut() {
        Api.complete("1350530001", "Ole").signInHere();
        Activity settings = AppRun.launch(SettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.layout_logout));
        // Cancelling the log-out confirmation keeps the access token.
        AppRun.tap(AppRun.popupView(com.jalritec.commonbase.R.id.tv_cancel));
        assertFalse(MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN).isEmpty());
        // Lets the closed popup settle before the log-out row is tapped again.
        AppRun.advance(100);

        AppRun.tap(settings.findViewById(R.id.layout_logout));
        // Confirming opens the sign-in screen, finishes settings and clears the access token, IM
        // token and user id to empty strings.
        AppRun.tap(AppRun.popupView(R.id.btn_confirm));
        assertEquals(RegisterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        for (String key : new String[]{CommonContent.X_ACCESS_TOKEN, CommonContent.IM_TOKEN, CommonContent.USER_ID}) {
            assertEquals("", MmkvUtils.getString(key));
        }
    }

    @Test
    public void deleteMyAccount() {
        Api me = Api.complete("1350540001", "Pia").signInHere();
        Activity reasons = deleteReasons();
        // With no reason chosen, confirm must not bring up the final popup.
        AppRun.tap(reasons.findViewById(R.id.btn_confirm));
        assertNull(AppRun.popupView(R.id.btn_allow));
        AppRun.tap(reasons.findViewById(R.id.tv_reason_3));
        AppRun.tap(reasons.findViewById(R.id.btn_confirm));
        AppRun.tap(AppRun.popupView(R.id.btn_allow));
        // Deletion finishes after a server reply, so the test waits until a screen is started.
        AppRun.waitFor(() -> shadowOf(reasons).peekNextStartedActivity() != null);
        assertEquals(RegisterActivity.class.getName(), shadowOf(reasons).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN));
        // The backend records the chosen reason as its number and text for this account.
        assertEquals("3: I'm not meeting the right people", AppRun.backend.deletionReason("1350540001"));
        // Api.call fails with an AssertionError on a refused request; its message containing 401
        // shows the account no longer signs in.
        try {
            me.call("GET", "/api/user", null);
            fail("the account is still there");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("401"));
        }
    }

    @Test
    public void leavingForAnotherPersonFirstAsksForAContact() {
        Api me = Api.complete("1350540002", "Quin").signInHere();
        Activity reasons = deleteReasons();
        AppRun.tap(reasons.findViewById(R.id.tv_reason_2));
        AppRun.tap(reasons.findViewById(R.id.btn_confirm));
        // tv_sure leads to the contact form; submitting it empty only shows the toast below.
        AppRun.tap(reasons.findViewById(R.id.tv_sure));
        AppRun.tap(reasons.findViewById(R.id.tv_submit_info));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) reasons.findViewById(R.id.et_name)).setText("Quin");
        ((EditText) reasons.findViewById(R.id.et_phone)).setText("13800000000");
        // With name and phone filled in, the form submits and the final popup appears once the
        // server answers.
        AppRun.tap(reasons.findViewById(R.id.tv_submit_info));
        AppRun.waitFor(() -> AppRun.popupView(R.id.btn_allow) != null);
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        // The phone number typed into the form is stored as the user's contact.
        assertEquals("13800000000", user.get("contact").getAsString());
    }

    /** Picks a language in the settings screen's popup; the app restarts, and the user opens the settings screen again. */
    private static Activity chooseLanguage(Activity settings, int language) {
        AppRun.waitForReplies(); // the change recreates the open screens, which have their answers by then
        AppRun.tap(settings.findViewById(R.id.layout_change_lag));
        Activity popup = AppRun.next(settings);
        assertEquals(ChangeLanguagePopup.class, popup.getClass());
        AppRun.tap(popup.findViewById(language));
        AppRun.tap(popup.findViewById(R.id.btn_allow));
        AppRun.advance(1100); // applied after 1 s, checked 16 ms later
        // The popup restarts the app through SplashActivity once the language is applied.
        assertEquals(SplashActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        // The settings screen is reopened so its labels are read in the new language.
        return AppRun.launch(SettingActivity.class);
    }

    /** The delete-account reasons, reached from the settings screen through its confirmation. */
    private static Activity deleteReasons() {
        Activity settings = AppRun.launch(SettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.delete_user));
        // The delete row asks for confirmation; confirming opens the reasons screen.
        AppRun.tap(AppRun.popupView(R.id.btn_confirm));
        Activity reasons = AppRun.next(settings);
        assertEquals(DeleteAccountReasonActivity.class, reasons.getClass());
        return reasons;
    }

    /**
     * Gson prints the array as compact JSON, so after deleting "a" from a, b, c this returns
     * ["b","c"] and tests compare plain strings.
     */
    private static String album(Api user) {
        return user.call("GET", "/api/user", null).getAsJsonObject().get("albumPictures").toString();
    }

    /**
     * Reads the view's current text; the id must belong to a TextView or a subclass such as
     * EditText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
