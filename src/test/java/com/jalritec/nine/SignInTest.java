/*
 * Tests the SMS sign-in path through the real screens. codeScreen goes from the sign-in screen
 * through the phone screen to the code screen, and submit types a code and returns whichever
 * screen follows, or null. Codes come from AppRun.backend().smsCode, so each test knows the right
 * code. setUp calls needNewSignUp(false), under which a new user goes on to the name screen; after
 * each test the process is reset and the flag set back to true. Results are checked by the next
 * screen's class, the latest toast and the values stored in MMKV.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.widget.EditText;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.InputNameActivity;
import com.jalritec.nine.activity.RegisterActivity;
import com.jalritec.nine.activity.RegisterVerificationCodeActivity;
import com.jalritec.nine.activity.RegisterWithMobileActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J4: sign-in with a mobile number and the SMS code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // With this off, a new user past the SMS code goes straight to the name screen rather than
        // the invite-code step.
        AppRun.backend().needNewSignUp(false);
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        AppRun.newProcess();
        // Sets the backend flag back to true once this test is done.
        AppRun.backend().needNewSignUp(true);
    }

    @Test
    public void aNewUserSignsInWithTheSmsCodeAndGoesOnToTheirName() {
        // The access token, IM token and user id must all be stored after a successful code.
        Activity next = submit(codeScreen("13900000401"), AppRun.backend().smsCode("13900000401"));
        assertEquals(InputNameActivity.class, next.getClass());
        assertFalse(MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN).isEmpty());
        assertFalse(MmkvUtils.getString(CommonContent.IM_TOKEN).isEmpty());
        assertFalse(MmkvUtils.getString(CommonContent.USER_ID).isEmpty());
    }

    @Test
    public void aCompleteUserGoesHome() {
        // The account is completed on the server first, so the same sign-in leads home instead of
        // to the name screen.
        Api.complete("13900000402", "Ann");
        Activity next = submit(codeScreen("13900000402"), AppRun.backend().smsCode("13900000402"));
        assertEquals(HomePageActivity.class, next.getClass());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneStillWorks() {
        Activity codeScreen = codeScreen("13900000403");
        String code = AppRun.backend().smsCode("13900000403");
        // The wrong code always differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000; submit returns null because no screen starts.
        assertNull(submit(codeScreen, code.equals("000000") ? "111111" : "000000"));
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        // A refused code stores no access token.
        assertEquals("", MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN));
        // The same code screen still accepts the right code afterwards.
        assertEquals(InputNameActivity.class, submit(codeScreen, code).getClass());
    }

    @Test
    public void anEmptyPhoneNumberGetsNoCode() {
        Activity mobile = AppRun.launch(RegisterWithMobileActivity.class);
        AppRun.tap(mobile.findViewById(R.id.btn_get_code));
        // The code request is handled after a delay, so time is advanced before waiting for the
        // toast.
        AppRun.advance(1000);
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid phone number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mobile).getNextStartedActivity());
        // No login token is stored when the number is refused.
        assertEquals("", MmkvUtils.getString(CommonContent.X_LOGIN_TOKEN));
        ((EditText) mobile.findViewById(R.id.tv_phone_number)).setText("123456");
        // Typing a six-digit number leaves the get-code button disabled.
        assertFalse(mobile.findViewById(R.id.btn_get_code).isEnabled());
    }

    /** From the sign-in screen to the code screen: mobile number, phone typed, Next. */
    private static Activity codeScreen(String phone) {
        Activity register = AppRun.launch(RegisterActivity.class);
        AppRun.tap(register.findViewById(R.id.btn_mobile));
        Activity mobile = AppRun.next(register);
        ((EditText) mobile.findViewById(R.id.tv_phone_number)).setText(phone);
        AppRun.tap(mobile.findViewById(R.id.btn_get_code));
        // The code request runs after a delay; the wait then covers the server reply that starts
        // the code screen.
        AppRun.advance(1000);
        AppRun.waitFor(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        Activity codeScreen = AppRun.next(mobile);
        assertEquals(RegisterVerificationCodeActivity.class, codeScreen.getClass());
        // The code screen receives "86" as its country code extra.
        assertEquals("86", codeScreen.getIntent().getStringExtra("countryCode"));
        return codeScreen;
    }

    /** Types the code and submits it; the screen that follows, or null when none does. */
    private static Activity submit(Activity codeScreen, String code) {
        // Clears earlier toasts so the wait below reacts only to this submit's toast.
        ShadowToast.reset();
        ((EditText) codeScreen.findViewById(R.id.verification_code)).setText(code);
        AppRun.tap(codeScreen.findViewById(R.id.btn_submit));
        AppRun.advance(1000);
        // Either a started screen or a toast ends the wait, covering both accepted and refused
        // codes.
        AppRun.waitFor(() -> shadowOf(codeScreen).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return AppRun.next(codeScreen);
    }
}
