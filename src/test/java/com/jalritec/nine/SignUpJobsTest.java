/*
 * Tests the sign-up branches around SMS sign-in: WeChat authorization, the invite code and the
 * entry quiz. The WeChat tests mark consent given and rerun Application.onCreate so the SDK is set
 * up, then feed a SendAuth response through MMessageActV2 into WXEntryActivity as WeChat would.
 * The invite and quiz tests share inviteCodeScreen, which signs a new number in with its SMS code
 * and lands on the invite-code screen; quiz goes on from there to the third question. answer finds
 * the right option by matching the shown title against questions fetched directly from
 * /api/signup-questions, so the tests do not depend on question order.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.CheckInviteCodeActivity;
import com.jalritec.nine.activity.InputNameActivity;
import com.jalritec.nine.activity.InviteCodeSuccessActivity;
import com.jalritec.nine.activity.RegisterActivity;
import com.jalritec.nine.activity.RegisterVerificationCodeActivity;
import com.jalritec.nine.activity.RegisterWithMobileActivity;
import com.jalritec.nine.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 sign-in with WeChat, J6 sign-up with an invite code, J7 sign-up through the entry quiz. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {

    @Before
    public void setUp() {
        // Only ensures the backend is ready before the sign-up flows start.
        AppRun.backend();
    }

    /** Late replies and sessions of this test end with it. */
    @After
    public void endProcess() {
        // Ends this test's sessions and pending replies so they cannot reach the next test.
        AppRun.newProcess();
    }

    @Test
    public void signInWithWeChatGoesOnWithWeChatsCodeToThePhoneStep() {
        consentGiven();
        Activity register = AppRun.launch(RegisterActivity.class);
        AppRun.tap(register.findViewById(R.id.btn_wechat));
        // The WeChat button sends an intent to the WeChat package carrying a SendAuth request,
        // which is read back to check its scope.
        Intent toWeChat = shadowOf(register).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // A successful answer finishes the callback screen and passes WeChat's code on as the
        // wechatCode extra.
        Activity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        assertTrue(entry.isFinishing());
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals("wx-code-1", next.getStringExtra("wechatCode"));
        // The phone screen is built from that intent, so the WeChat code travels on into the SMS
        // step.
        Activity mobile = Robolectric.buildActivity(RegisterWithMobileActivity.class, next).setup().get();
        ((EditText) mobile.findViewById(R.id.tv_phone_number)).setText("13505000001");
        AppRun.tap(mobile.findViewById(R.id.btn_get_code));
        AppRun.advance(1000);
        AppRun.waitFor(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        assertEquals(RegisterVerificationCodeActivity.class, AppRun.next(mobile).getClass());
    }

    @Test
    public void aCancelledWeChatSignInJustCloses() {
        consentGiven();
        // A cancelled answer finishes the callback screen and starts nothing.
        Activity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void registerWithAFriendsInviteCode() {
        // A complete user's invite URL ends in their code; for a URL ending in XY7Q the test types
        // xy7q.
        String url = Api.complete("13506000001", "Ann").call("GET", "/v2/user/getInvite", null).getAsJsonObject().get("inviteUrl").getAsString();
        Activity invite = inviteCodeScreen("13506000002");
        ((EditText) invite.findViewById(R.id.invite_conde)).setText(url.substring(url.length() - 4).toLowerCase(Locale.ROOT));
        AppRun.tap(invite.findViewById(R.id.btn_allow));
        // The code is checked by the server, so the test waits for the success screen to start.
        AppRun.waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Activity success = AppRun.next(invite);
        assertEquals(InviteCodeSuccessActivity.class, success.getClass());
        AppRun.tap(success.findViewById(R.id.btn_next));
        assertStarted(InputNameActivity.class, shadowOf(success).getNextStartedActivity());
    }

    @Test
    public void aWrongInviteCodeShowsTheErrorPopupAndRegistersNothing() {
        Activity invite = inviteCodeScreen("13506000003");
        // The token saved before the wrong code must be unchanged afterwards.
        String token = MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN);
        ((EditText) invite.findViewById(R.id.invite_conde)).setText("zzz1");
        AppRun.tap(invite.findViewById(R.id.btn_allow));
        // A refused code shows a popup with a back button and starts no screen.
        AppRun.waitFor(() -> AppRun.popupView(R.id.tv_back) != null);
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertEquals(token, MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN));
    }

    @Test
    public void registerByAnsweringTheThreeQuestionsRight() {
        Activity three = quiz("13507000001", true);
        // With all three answers right, submitting on the third screen opens the success screen.
        answer(three, true, R.id.btn_submit);
        AppRun.waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        assertStarted(InviteCodeSuccessActivity.class, shadowOf(three).getNextStartedActivity());
        assertEquals("0", MmkvUtils.getString("registerScore"));
    }

    @Test
    public void oneWrongAnswerFailsTheQuizAndLeadsBackToTheInviteCode() {
        Activity three = quiz("13507000002", false);
        answer(three, true, R.id.btn_submit);
        // One wrong answer shows a popup whose back button returns to the invite-code screen.
        AppRun.waitFor(() -> AppRun.popupView(R.id.btn_back) != null);
        AppRun.tap(AppRun.popupView(R.id.btn_back));
        assertStarted(CheckInviteCodeActivity.class, shadowOf(three).getNextStartedActivity());
        // registerScore reads "0" after a failed quiz, as it does after a passed one.
        assertEquals("0", MmkvUtils.getString("registerScore"));
    }

    /** A new user past the SMS code while the server asks for invite codes: the invite-code screen. */
    private static Activity inviteCodeScreen(String phone) {
        Activity register = AppRun.launch(RegisterActivity.class);
        AppRun.tap(register.findViewById(R.id.btn_mobile));
        Activity mobile = AppRun.next(register);
        ((EditText) mobile.findViewById(R.id.tv_phone_number)).setText(phone);
        AppRun.tap(mobile.findViewById(R.id.btn_get_code));
        AppRun.advance(1000);
        AppRun.waitFor(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        Activity code = AppRun.next(mobile);
        ((EditText) code.findViewById(R.id.verification_code)).setText(AppRun.backend().smsCode(phone));
        AppRun.tap(code.findViewById(R.id.btn_submit));
        AppRun.advance(1000);
        AppRun.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        Activity invite = AppRun.next(code);
        assertEquals(CheckInviteCodeActivity.class, invite.getClass());
        return invite;
    }

    /** The quiz from the invite-code screen, the first question answered rightly or not, the second rightly: the third question's screen. */
    private static Activity quiz(String phone, boolean firstRight) {
        Activity invite = inviteCodeScreen(phone);
        AppRun.tap(invite.findViewById(R.id.tv_test));
        Activity one = AppRun.next(invite);
        // The options come from the server, so the first question is answered only once its text
        // has loaded.
        AppRun.waitFor(() -> ((TextView) one.findViewById(R.id.tv_a)).length() > 0);
        // The first question is submitted with btn_submit, the second moves on with btn_next.
        answer(one, firstRight, R.id.btn_submit);
        Activity two = AppRun.next(one);
        answer(two, true, R.id.btn_next);
        return AppRun.next(two);
    }

    /** Taps the right option of the question on screen (by the server's answer key), or a wrong one, then the button. */
    private static void answer(Activity question, boolean right, int button) {
        String title = ((TextView) question.findViewById(R.id.tv_title)).getText().toString();
        // Stays empty when no fetched title matches; indexOf then gives -1, so a wrong answer taps
        // tv_a and a right one fails on the array index.
        String correct = "";
        for (JsonElement q : signupQuestions()) {
            if (q.getAsJsonObject().get("title").getAsString().equals(title)) {
                correct = q.getAsJsonObject().get("correctOption").getAsString();
            }
        }
        int[] options = {R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d};
        // For "optionThree" the index is 2: right taps tv_c, wrong taps tv_d; for "optionFour" a
        // wrong answer wraps round to (3 + 1) % 4 = 0, tv_a.
        int index = Arrays.asList("optionOne", "optionTwo", "optionThree", "optionFour").indexOf(correct);
        AppRun.tap(question.findViewById(options[right ? index : (index + 1) % 4]));
        // Lets the option selection register before the button is tapped, and the later advance
        // lets the tap's handling run.
        AppRun.advance(100);
        AppRun.tap(question.findViewById(button));
        AppRun.advance(100);
    }

    private static JsonArray signupQuestions() {
        // Asks the backend directly with OkHttp, outside the app, for the question list and its
        // answer key.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(AppRun.backend().url() + "/api/signup-questions").build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data");
        } catch (IOException e) {
            // A failed request becomes an AssertionError, failing the test.
            throw new AssertionError(e);
        }
    }

    private static void assertStarted(Class<? extends Activity> type, Intent intent) {
        // Compares only the class name of the started component.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** The user agreed at first launch; this launch sets up the SDKs (WeChat among them). */
    private static void consentGiven() {
        MmkvUtils.put("isFirstPrivacy", "isFirstPrivacy");
        // Running onCreate again after the flag is stored repeats app start-up with consent
        // present.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** WeChat's answer to the sign-in request, sent to the app's callback activity as WeChat sends it (with WeChat's token). */
    private static Activity weChatAnswers(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // The response is written into a bundle the way the SDK carries it between apps.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targeting the app's own package routes the message to its WeChat callback screen.
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send must report the message delivered; the started intent is then taken from the
        // application and used to build WXEntryActivity.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
