/*
 * Robolectric tests that drive SplashActivity and GuideActivity through the first-launch consent
 * popup, the guide pages, and the routing that later launches choose from values stored in MMKV
 * (consent flag, isFirst, access token, last registration page), including a token the server
 * rejects and a server that cannot be reached. Before each test, ARouter's static init flags are
 * cleared and AppRun.backend() is called; after each, AppRun.newProcess() runs. Later launches are
 * simulated by laterLaunch, which writes the stored values and then re-runs the Application's
 * onCreate. Tests that wait on server replies poll with AppRun.waitFor, while timed screen changes
 * are driven with AppRun.advance.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.GuideActivity;
import com.jalritec.nine.activity.InputNameActivity;
import com.jalritec.nine.activity.RegisterActivity;
import com.jalritec.nine.activity.SplashActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J1 consent, J2 guide, J3 resuming registration, and the splash screen's error paths. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** Robolectric runs every test in one process, where ARouter keeps its first init (and that test's Application). */
    @Before
    public void newProcess() throws Exception {
        // Both the public ARouter class and its inner _ARouter keep a static hasInit flag, so both
        // must be cleared. Without this, an earlier test's init would persist, and
        // ARouter.getInstance() would not throw in the consent test.
        for (String type : new String[]{"ARouter", "_ARouter"}) {
            Field f = Class.forName("com.alibaba.android.arouter.launcher." + type).getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
        // The unreachable-server test later restores the nine.backend property from this same
        // call's url().
        AppRun.backend();
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
    }

    @Test
    public void agreeStoresConsentSetsUpTheSdksAndOpensTheGuide() {
        // Until consent is given, ARouter is not initialised, so getInstance() throws
        // InitException. After the allow tap it returns, which shows that agreeing sets ARouter
        // up.
        Activity splash = AppRun.launch(SplashActivity.class);
        assertThrows(InitException.class, ARouter::getInstance);
        AppRun.tap(AppRun.popupView(R.id.btn_allow));
        // The consent flag is stored with its own name as its value; laterLaunch writes the same
        // pair to stand for consent given at an earlier run.
        assertEquals("isFirstPrivacy", MmkvUtils.getString("isFirstPrivacy"));
        ARouter.getInstance();
        // The guide is started after a delay, and 200 ms of looper time is enough for it to run.
        AppRun.advance(200);
        assertStarted(GuideActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Only error-level entries under the UMConfigure tag fail this check; warnings and info
        // logs pass.
        assertTrue("Umeng reports a failed start", ShadowLog.getLogsForTag("UMConfigure").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    /** A phone in Chinese: the consent's two links fall on the agreement's and the policy's names, and agreeing goes on. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChinesePhoneLinksBothNamesInTheConsent() {
        Activity splash = AppRun.launch(SplashActivity.class);
        // The consent text and the bottom text must each carry exactly these two links.
        for (int id : new int[]{R.id.tv_privacy, R.id.tv_bottom}) {
            Spanned text = (Spanned) ((TextView) AppRun.popupView(id)).getText();
            List<String> links = new ArrayList<>();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                links.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            }
            // Sorting makes the check independent of the order in which getSpans returns the
            // spans.
            links.sort(null);
            assertEquals(Arrays.asList("《服务协议》", "《隐私政策》"), links);
        }
        AppRun.tap(AppRun.popupView(R.id.btn_allow));
        AppRun.advance(200);
        assertStarted(GuideActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void declineLeavesTheApp() {
        Activity splash = AppRun.launch(SplashActivity.class);
        // This manager turns System.exit into a SecurityException, so the test JVM keeps running.
        // The empty checkPermission allows every other action, including the reset to null in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            AppRun.tap(AppRun.popupView(com.jalritec.commonbase.R.id.tv_cancel));
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The app exits with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(splash.isFinishing());
        // Declining leaves the consent flag unstored.
        assertEquals("", MmkvUtils.getString("isFirstPrivacy"));
    }

    @Test
    public void theGuideShowsFourPagesThenRegistration() {
        // Consent is already stored, but isFirst is not, so the splash sends the user to the
        // guide, and isFirst is stored as "1" on the way.
        laterLaunch("isFirstPrivacy", "isFirstPrivacy");
        Activity splash = AppRun.launch(SplashActivity.class);
        AppRun.advance(200);
        Activity guide = AppRun.next(splash);
        assertEquals(GuideActivity.class, guide.getClass());
        assertEquals("1", MmkvUtils.getString("isFirst"));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3, false); // turns to the last page at once (a smooth scroll left it off-screen here)
        AppRun.advance(100);
        // On the fourth page the skip button is hidden, and the continue layout leads on to
        // registration.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_skip).getVisibility());
        AppRun.tap(guide.findViewById(R.id.layout_continue));
        assertStarted(RegisterActivity.class, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipLeavesTheGuideForRegistration() {
        Activity guide = AppRun.launch(GuideActivity.class);
        AppRun.tap(guide.findViewById(R.id.tv_skip));
        AppRun.advance(0); // ButterKnife takes clicks again once the looper has run
        assertStarted(RegisterActivity.class, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aSignedInUserWithoutPhotosResumesAtTheStoredPageThroughARouter() {
        // The stored page is an ARouter path. Each signed-in test signs up its own phone number,
        // so the two users are separate.
        laterLaunch("isFirstPrivacy", "isFirstPrivacy", "isFirst", "1",
                CommonContent.X_ACCESS_TOKEN, Api.newUser("13900000301").token,
                CommonContent.LAST_REGISTRATION_PAGE, "/home/InputNameActivity");
        Activity splash = AppRun.launch(SplashActivity.class);
        // waitFor polls until the server's reply arrives and the resume popup appears; a fixed
        // advance would not wait for the reply.
        AppRun.waitFor(() -> AppRun.popupView(R.id.tv_confirm) != null);
        AppRun.tap(AppRun.popupView(R.id.tv_confirm));
        // The resumed page is started from the Application, not from the splash, so the
        // Application's shadow is checked.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertStarted(InputNameActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Confirming also dismisses the popup.
        assertNull(AppRun.popupView(R.id.tv_confirm));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSignedInUserWithoutPhotosOrAStoredPageStartsAtTheFirstQuestion() {
        laterLaunch("isFirstPrivacy", "isFirstPrivacy", "isFirst", "1", CommonContent.X_ACCESS_TOKEN, Api.newUser("13900000302").token);
        Activity splash = AppRun.launch(SplashActivity.class);
        // With no stored page there is no popup, and the splash itself starts the first question.
        AppRun.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertStarted(InputNameActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutATokenOrAStoredPageRegistrationStartsAndTheSplashCloses() {
        laterLaunch("isFirstPrivacy", "isFirstPrivacy", "isFirst", "1");
        Activity splash = AppRun.launch(SplashActivity.class);
        // With no token, the splash waits 2000 ms before it moves on.
        AppRun.advance(2000);
        assertStarted(RegisterActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutATokenTheStoredPageIsOfferedAfterTwoSecondsAndCancelStartsAfresh() {
        laterLaunch("isFirstPrivacy", "isFirstPrivacy", "isFirst", "1", CommonContent.LAST_REGISTRATION_PAGE, "/home/AgeActivity");
        Activity splash = AppRun.launch(SplashActivity.class);
        // Timing check: at 1900 ms there is no popup yet, and at 2000 ms it shows. Cancel clears
        // the stored page and starts registration from the beginning.
        AppRun.advance(1900);
        assertNull(AppRun.popupView(R.id.tv_confirm));
        AppRun.advance(100);
        AppRun.tap(AppRun.popupView(com.jalritec.commonbase.R.id.tv_cancel));
        assertStarted(RegisterActivity.class, shadowOf(splash).getNextStartedActivity());
        assertEquals("", MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTokenTheServerDoesNotKnowShowsItsToastAndSignsInAgain() {
        // The backend does not know this token, and the app shows the server's TOKEN_ERROR text as
        // a toast.
        laterLaunch("isFirstPrivacy", "isFirstPrivacy", "isFirst", "1", CommonContent.X_ACCESS_TOKEN, "expired-token");
        Activity splash = AppRun.launch(SplashActivity.class);
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("TOKEN_ERROR", ShadowToast.getTextOfLatestToast());
        assertSignsInAgain(splash);
    }

    @Test
    public void anUnreachableServerShowsItsToastAndSignsInAgain() throws Exception {
        int closedPort;
        // This binds a free port and closes it at once, so nothing listens there and the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("nine.backend", "http://127.0.0.1:" + closedPort);
        try {
            laterLaunch("isFirstPrivacy", "isFirstPrivacy", "isFirst", "1", CommonContent.X_ACCESS_TOKEN, "a-token");
            Activity splash = AppRun.launch(SplashActivity.class);
            AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast must mention the closed port, which shows the connection error's message
            // reached the user.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(String.valueOf(closedPort)));
            assertSignsInAgain(splash);
        } finally {
            // Restores the backend address even if an assertion failed, so later tests reach the
            // running backend again.
            System.setProperty("nine.backend", AppRun.backend().url());
        }
    }

    /** A later launch: what earlier runs stored, then the app created with it, as the host does. */
    private static void laterLaunch(String... keysAndValues) {
        // Arguments are read as key/value pairs: ("isFirst", "1") gives one put. An odd count
        // throws ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            MmkvUtils.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // onCreate runs again so the Application reads the values just stored, as it would at a
        // cold start.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * A token error and an unreachable server both end in the same place: registration starts and
     * the splash closes.
     */
    private static void assertSignsInAgain(Activity splash) {
        assertStarted(RegisterActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        // Only the target class name is compared; a null intent (nothing started) fails the test
        // with a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }
}
