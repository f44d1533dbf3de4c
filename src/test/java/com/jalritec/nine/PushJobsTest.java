package com.jalritec.nine;

import android.app.Activity;
import android.content.Intent;

import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.ui.pebble.MyPebbleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J55: pushes routed by the home screen, and the boost notice that arrives over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void setUp() {
        AppRun.newProcess();
        AppRun.backend();
    }

    @After
    public void tearDown() {
        AppRun.newProcess();
    }

    @Test
    public void openingAPushTakesTheUserToItsPage() {
        Api.complete("1350550001", "Rae").signInHere();
        Activity home = AppRun.launch(HomePageActivity.class);
        push("{\"page\":\"INVITE_PAGE\"}");
        assertEquals(FriendsPendingActivity.class, AppRun.next(home).getClass());
        push("{\"page\":\"MY_PEBBLE_PAGE\"}");
        assertEquals(MyPebbleActivity.class, AppRun.next(home).getClass());
        push("{\"userId\":\"x\"}");
        assertNull(AppRun.next(home));
    }

    @Test
    public void aBoostedInvitationIsAnnouncedOnceOverMqtt() {
        Api from = Api.complete("1350550002", "Sam"), me = Api.complete("1350550003", "Tia");
        from.call("POST", "/api/chat/friends/" + me.id + "/daily9", "{}");
        AppRun.backend().markPaid(from.form("/v2/boost/submit/weChatPay", "productId", "boost", "friendId", me.id, "message", "")
                .getAsJsonObject().get("orderId").getAsString());
        me.signInHere();
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.waitFor(() -> AppRun.popupView(R.id.iv_head) != null);
        AppRun.popupView(R.id.iv_head).getRootView().findViewById(R.id.btn_allow).performClick();
        assertEquals(FriendsPendingActivity.class, AppRun.next(home).getClass());

        AppRun.launch(HomePageActivity.class);
        AppRun.advance(3000);
        assertNull(AppRun.popupView(R.id.iv_head));
    }

    /** A push as JPush hands it to the app's receiver when the user opens it. */
    private static void push(String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("cn.jpush.android.EXTRA", extras));
        AppRun.advance(100);
    }
}
