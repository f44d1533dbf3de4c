/*
 * Drives the sign-up question pages under Robolectric with AppRun's backend running, then reads
 * the user back from the server to see what each answer stored. Each test signs in a fresh user,
 * launches a page and moves on through answer(), which checks the page class, fills the page
 * through an Answer lambda, taps Next and waits for the next started activity. Small helpers tap
 * views, type text, pick a birth date, reach RecyclerView rows and find a view by its text. setUp
 * starts the backend before every test and endProcess starts a new process after it, so replies
 * and sessions do not reach the next test.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.LoadingDialog;
import com.jalritec.nine.activity.AgeActivity;
import com.jalritec.nine.activity.InputNameActivity;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.activity.PageInputEmailActivity;
import com.jalritec.nine.activity.PhotoUploadActivity;
import com.jalritec.nine.activity.kt.NewRegistrationPage;
import com.jalritec.nine.activity.question.ActivityHearUs;
import com.jalritec.nine.activity.question.QuestionConsumeAlcohol;
import com.jalritec.nine.activity.question.QuestionWithAnnualSalary;
import com.jalritec.nine.activity.question.QuestionWithAppreciate;
import com.jalritec.nine.activity.question.QuestionWithAstrology;
import com.jalritec.nine.activity.question.QuestionWithDescribeYourself;
import com.jalritec.nine.activity.question.QuestionWithEducation;
import com.jalritec.nine.activity.question.QuestionWithFeelInLife;
import com.jalritec.nine.activity.question.QuestionWithFocusMore;
import com.jalritec.nine.activity.question.QuestionWithFocusMoreHope;
import com.jalritec.nine.activity.question.QuestionWithGender;
import com.jalritec.nine.activity.question.QuestionWithHeight;
import com.jalritec.nine.activity.question.QuestionWithHometown;
import com.jalritec.nine.activity.question.QuestionWithHopeGender;
import com.jalritec.nine.activity.question.QuestionWithInfo;
import com.jalritec.nine.activity.question.QuestionWithLabelActivity;
import com.jalritec.nine.activity.question.QuestionWithLookingFor;
import com.jalritec.nine.activity.question.QuestionWithMemory;
import com.jalritec.nine.activity.question.QuestionWithSmoke;
import com.jalritec.nine.activity.question.QuestionWithSocial;
import com.jalritec.nine.activity.question.QuestionWithSuperPower;
import com.jalritec.nine.activity.question.QuestionWithWork;
import com.jalritec.nine.activity.question.mbti.MbtiResultActivity;
import com.jalritec.nine.activity.question.mbti.QuestionEleven;
import com.jalritec.nine.activity.question.mbti.QuestionOne;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 the profile questions after sign-up, J9 the MBTI type (typed in, or found by the 12-question test). */
@RunWith(RobolectricTestRunner.class)
public class ProfileQuestionsTest {

    /**
     * One page's answer: it fills in the given page before answer() taps Next, so each lambda
     * holds only the steps for that page.
     */
    private interface Answer {
        void on(Activity page);
    }

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
    }

    @Test
    public void answerTheProfileQuestionsFromNameToMemory() {
        Api user = Api.newUser("13508000001").signInHere();
        Activity page = AppRun.launch(InputNameActivity.class);
        // Each step returns the page the app opened next, and that page is the input to the
        // following step, so a page shown out of order fails at the class check inside answer().
        page = answer(page, InputNameActivity.class, p -> type(p, R.id.et_nick_name, "Bo"));
        page = answer(page, ActivityHearUs.class, p -> tap(p, R.id.layout_type_2));
        page = answer(page, PageInputEmailActivity.class, p -> type(p, R.id.et_nick_name, "bo@example.com"));
        // The year 1995 with the fixed 20 May in birthDate() is what the table below expects as
        // 1995-05-20.
        page = answer(page, AgeActivity.class, p -> birthDate(p, 1995));
        page = answer(page, QuestionWithGender.class, p -> tap(p, R.id.iv_female));
        page = answer(page, QuestionWithHopeGender.class, p -> tap(p, R.id.tv_male));
        page = answer(page, QuestionWithLookingFor.class, p -> tap(p, R.id.tv_artistic));
        page = answer(page, QuestionWithHeight.class, p -> {
            type(p, R.id.et_height, "170");
            tap(p, R.id.tv_taller);
        });
        page = answer(page, QuestionWithHometown.class, p -> {
            tap(p, R.id.tv_province);
            // Confirms the province picker without changing it, so the stored hometown is the
            // picker's initial choice, which the table lists.
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), p.getString(R.string.common_confirm));
        });
        page = answer(page, QuestionWithEducation.class, p -> {
            AppRun.tap(item(p, R.id.recycle_education, 1));
            tap(p, R.id.tv_yes);
        });
        page = answer(page, QuestionWithAnnualSalary.class, p -> tap(p, R.id.tv_every_one));
        page = answer(page, QuestionWithSuperPower.class, p -> type(p, R.id.tv_work, "Engineer"));
        page = answer(page, QuestionWithWork.class, p -> type(p, R.id.tv_work, "Software"));
        // Two taps answer both the user's own habit and the wanted one on a single page, giving
        // alcohol and alcoholPreference.
        page = answer(page, QuestionConsumeAlcohol.class, p -> tap(p, R.id.tv_sometimes, R.id.tv_no));
        page = answer(page, QuestionWithSmoke.class, p -> tap(p, R.id.tv_never, R.id.tv_yes));
        page = answer(page, QuestionWithAstrology.class, p -> {
            // Rows 0 to 2 of the astrology list are stored as the three-item horoscope array in
            // the table.
            for (int i = 0; i < 3; i++) {
                AppRun.tap(item(p, R.id.recycle_astrology, i));
            }
        });
        page = answer(page, QuestionWithFeelInLife.class, p -> type(p, R.id.tv_work, "My family"));
        page = answer(page, QuestionWithInfo.class, p -> type(p, R.id.tv_input, "Curious, kind and fond of long walks."));
        page = answer(page, QuestionWithDescribeYourself.class, p -> tap(p, R.id.tv_serious, R.id.tv_left));
        page = answer(page, QuestionWithFocusMore.class, p -> tap(p, R.id.tv_top));
        page = answer(page, QuestionWithFocusMoreHope.class, p -> tap(p, R.id.tv_bottom));
        page = answer(page, QuestionWithSocial.class, p -> type(p, R.id.tv_work, "Small groups"));
        page = answer(page, QuestionWithLabelActivity.class, p -> {
            // The add cell of the first label row opens a popup where the new label is typed and
            // then confirmed.
            AppRun.tap(item(p, R.id.recycle_label, 0).findViewById(R.id.iv_add));
            ((EditText) AppRun.popupView(R.id.et_label)).setText("Cooking");
            AppRun.tap(AppRun.popupView(R.id.btn_confirm));
            // Forgets the dialogs shown so far, so the check after this page sees only the dialogs
            // opened once Next was tapped.
            ShadowDialog.reset();
        });
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog)); // the labels were sent behind the loading
        page = answer(page, QuestionWithMemory.class, p -> type(p, R.id.tv_input, "Missing a train"));
        // With no MBTI type stored yet, the last question leads to the MBTI input page; the
        // summary test stores a type first and gets a different page.
        assertEquals(MbtiInputActivity.class, page.getClass());

        JsonObject me = user.call("GET", "/api/user", null).getAsJsonObject();
        // Keys and expected values alternate; array fields are written as their JSON text.
        String[] expected = {"nickName", "Bo", "hear", "2", "email", "bo@example.com", "age", "1995-05-20", "gender", "female",
                "genderPreference", "male", "expect", "relationship", "height", "170", "heightPreference", "taller", "hometown", "北京市",
                "education", "bachelors", "educationPreference", "yes", "salary", "lowest", "salaryPreference", "doesn't matter",
                "workPosition", "Engineer", "work", "Software", "alcohol", "sometimes", "alcoholPreference", "no", "smoke", "never",
                "smokePreference", "yes", "horoscope", "[\"aries\",\"taurus\",\"gemini\"]", "mostgratefulfor", "My family",
                "selfDescription", "Curious, kind and fond of long walks.", "seriousness", "serious", "seriousnessPreference", "serious",
                "priority", "Livinglife", "priorityPreference", "financialstability", "social", "Small groups", "skills", "[\"Cooking\"]",
                "terribleMemory", "Missing a train"};
        // Steps two at a time, with i a key and i+1 its value; a key the server left out compares
        // as null, primitives by their string form and arrays by their JSON text, and the key is
        // the message so a failure names the field.
        for (int i = 0; i < expected.length; i += 2) {
            JsonElement value = me.get(expected[i]);
            assertEquals(expected[i], expected[i + 1], value == null ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    @Test
    public void fromOutsideChinaTheHometownIsTypedIn() {
        Api user = Api.newUser("13508000006").signInHere();
        // The page starts with the text field hidden, and tapping tv_select shows it so the
        // hometown can be typed by hand.
        Activity next = answer(AppRun.launch(QuestionWithHometown.class), QuestionWithHometown.class, p -> {
            assertEquals(View.GONE, p.findViewById(R.id.et_home).getVisibility());
            tap(p, R.id.tv_select);
            assertEquals(View.VISIBLE, p.findViewById(R.id.et_home).getVisibility());
            type(p, R.id.et_home, "Osaka");
        });
        assertEquals(QuestionWithEducation.class, next.getClass());
        // The typed text is stored as the hometown unchanged.
        assertEquals("Osaka", user.call("GET", "/api/user", null).getAsJsonObject().get("hometown").getAsString());
    }

    @Test
    public void theBackArrowLeavesAQuestionPage() {
        Api.newUser("13508000007").signInHere();
        // Pairs of a page class and the view that acts as its back arrow, since each page uses its
        // own id for it.
        Object[] pages = {QuestionWithHometown.class, R.id.iv_back, QuestionWithLabelActivity.class, R.id.finish,
                QuestionWithAppreciate.class, R.id.btn_back, QuestionEleven.class, R.id.back};
        for (int i = 0; i < pages.length; i += 2) {
            // The array holds mixed types, so the class is cast back before launching.
            @SuppressWarnings("unchecked")
            Activity page = AppRun.launch((Class<? extends Activity>) pages[i]);
            tap(page, (Integer) pages[i + 1]);
            // The simple name labels a failure with the page whose back view did not finish it.
            assertTrue(page.getClass().getSimpleName(), page.isFinishing());
        }
    }

    @Test
    public void anUnderAgeBirthDateOrAHeightOutOfRangeIsRefusedOnThePage() {
        Api user = Api.newUser("13508000002").signInHere();
        Activity age = AppRun.launch(AgeActivity.class);
        // A birth year 17 before the current one, with 20 May, gives an age of 16 or 17 depending
        // on whether that day has passed this year.
        birthDate(age, Calendar.getInstance().get(Calendar.YEAR) - 17);
        assertRefused(age, "抱歉，您的年龄不满足最低年限");
        Activity height = AppRun.launch(QuestionWithHeight.class);
        // A height of 99 draws the height tip even with a preference picked, so the range check
        // alone refuses it.
        type(height, R.id.et_height, "99");
        tap(height, R.id.tv_taller);
        assertRefused(height, height.getString(R.string.question_height_tips));
        JsonObject me = user.call("GET", "/api/user", null).getAsJsonObject();
        // Neither refusal reached the server.
        assertFalse(me.has("age") || me.has("height"));
    }

    @Test
    public void nextDoesNothingUntilThePageIsAnswered() {
        Api user = Api.newUser("13508000005").signInHere();
        for (Class<? extends Activity> type : Arrays.asList(QuestionWithGender.class, QuestionWithHeight.class, QuestionOne.class)) {
            // A null toast means an untouched page's Next must show no toast at all.
            assertRefused(AppRun.launch(type), null);
        }
        JsonObject me = user.call("GET", "/api/user", null).getAsJsonObject();
        // None of the three untouched pages stored an answer.
        assertFalse(me.has("gender") || me.has("heightPreference") || me.has("MBTIQ1"));
    }

    @Test
    public void theLastQuestionLeadsToTheSummaryWhenTheMbtiTypeIsKnown() {
        Api user = Api.newUser("13508000003").signInHere();
        // Storing an MBTI type first is what sends the last question to the summary page instead
        // of the MBTI input.
        user.call("PATCH", "/api/user/preference", "[{\"key\":\"MBTI\",\"answer\":\"INFP\"}]");
        Activity memory = AppRun.launch(QuestionWithMemory.class);
        // Skipping still moves on, so the memory answer is optional.
        tap(memory, R.id.tv_skip);
        AppRun.waitFor(() -> shadowOf(memory).peekNextStartedActivity() != null);
        assertEquals(NewRegistrationPage.class, AppRun.next(memory).getClass());
    }

    @Test
    public void aRefusalFromTheServerIsShownAndThePageStays() {
        // No user signs in here; the stored token is one the server rejects, and its error code
        // comes back as the toast text.
        MmkvUtils.put(CommonContent.X_ACCESS_TOKEN, "expired-token");
        Activity name = AppRun.launch(InputNameActivity.class);
        type(name, R.id.et_nick_name, "Bo");
        tap(name, R.id.btn_next);
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("TOKEN_ERROR", ShadowToast.getTextOfLatestToast());
        // No started activity is left, so the page stayed after the refusal.
        assertNull(shadowOf(name).getNextStartedActivity());
    }

    @Test
    public void typeAKnownMbtiTypeAndGoOnToThePhotos() {
        Api user = Api.newUser("13509000001").signInHere();
        Activity mbti = AppRun.launch(MbtiInputActivity.class);
        // The type is typed in lower case and stored in upper case.
        Activity photos = answer(mbti, MbtiInputActivity.class, p -> type(p, R.id.verify_code, "intj"));
        assertEquals(PhotoUploadActivity.class, photos.getClass());
        assertEquals("INTJ", user.call("GET", "/api/user", null).getAsJsonObject().get("MBTI").getAsString());
    }

    @Test
    public void anUnknownTypeOffersTheTestInstead() {
        Api user = Api.newUser("13509000002").signInHere();
        Activity mbti = AppRun.launch(MbtiInputActivity.class);
        type(mbti, R.id.verify_code, "abcd");
        tap(mbti, R.id.btn_next);
        // An unrecognised type brings up a popup whose allow button starts the first question of
        // the test.
        AppRun.tap(AppRun.popupView(R.id.btn_allow));
        assertEquals(QuestionOne.class, AppRun.next(mbti).getClass());
        // The invalid text was never stored.
        assertFalse(user.call("GET", "/api/user", null).getAsJsonObject().has("MBTI"));
    }

    @Test
    public void takeTheTwelveQuestionTestToFindTheType() {
        Api.newUser("13509000003").signInHere();
        Activity mbti = AppRun.launch(MbtiInputActivity.class);
        // The question view opens the test without any type typed in.
        tap(mbti, R.id.question);
        Activity page = AppRun.next(mbti);
        // Twelve either-or pages; answer() is given each page's own class, so the loop checks only
        // that a page opened each time, and the final page must be the result page.
        for (int q = 1; q <= 12; q++) {
            // Declared inside the loop so the lambda captures an effectively final value for this
            // question.
            boolean first = q > 3; // "B" (introvert) on the first three, "A" on the rest
            page = answer(page, page.getClass(), p -> tap(p, option(p, first)));
        }
        assertEquals(MbtiResultActivity.class, page.getClass());
        // Second options on questions 1 to 3 and first options on 4 to 12 give ISTJ, passed to the
        // result page as the mbti extra.
        assertEquals("ISTJ", page.getIntent().getStringExtra("mbti"));
        tap(page, R.id.btn_confirm);
        // Confirming the result leads to the photo upload, the same page that typing a known type
        // leads to.
        assertEquals(PhotoUploadActivity.class, AppRun.next(page).getClass());
    }

    /** The first (top or left) or the second option of an either-or page. */
    private static int option(Activity page, boolean first) {
        // Top/bottom pages are told apart from left/right ones by whether tv_top exists in the
        // layout.
        if (page.findViewById(R.id.tv_top) != null) {
            return first ? R.id.tv_top : R.id.tv_bottom;
        }
        return first ? R.id.tv_left : R.id.tv_right;
    }

    /** Answers the page, taps Next and waits for the page the app opens next. */
    private static Activity answer(Activity page, Class<?> expected, Answer answer) {
        // Checked before answering, so a route that went wrong fails here and names the page that
        // showed up.
        assertEquals(expected, page.getClass());
        answer.on(page);
        tap(page, R.id.btn_next);
        // peek leaves the started intent in place, so AppRun.next can still take it.
        AppRun.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return AppRun.next(page);
    }

    /** Taps Next: the toast shown (or none), nothing sent, the page stays. */
    private static void assertRefused(Activity page, String toast) {
        // Clears earlier toasts so only one raised by this Next counts; when toast is null the
        // assertion requires that no toast was shown.
        ShadowToast.reset();
        tap(page, R.id.btn_next);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Waits out replies before checking, so a late reply that opened a page would still be
        // caught.
        AppRun.waitForReplies();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    private static void tap(Activity page, int... ids) {
        for (int id : ids) {
            AppRun.tap(page.findViewById(id));
            // A short advance after each tap lets its handlers run before the next tap, which
            // matters when two taps answer one page.
            AppRun.advance(100);
        }
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Picks 20 May of the year in the date picker; the shown age counts up for a second. */
    private static void birthDate(Activity page, int year) {
        tap(page, R.id.layout_select_age);
        // The tap opens a DatePickerDialog, taken here as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, Calendar.MAY, 20);
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // 1500 outlasts the one-second count-up, so the age on the page is final before Next.
        AppRun.advance(1500);
    }

    private static View item(Activity page, int recyclerId, int position) {
        // Lets the list lay out first; before that the holder at the position is null and reading
        // itemView would throw.
        AppRun.advance(100);
        return ((RecyclerView) page.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view under root that shows this text. */
    private static boolean tapText(View root, String text) {
        // Depth-first search: a TextView whose text equals the target is tapped and the search
        // stops at the first match; contentEquals compares any CharSequence, styled text included,
        // and false comes back when nothing under root matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            AppRun.tap(root);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
