/*
 * Checks how pushes reach the signed-in user. One test has a second user send a friend invitation,
 * waits for a system notification and fires its content intent; the other pays for a boost on an
 * invitation and checks the popup on the home screen. setUp and tearDown both start a new process,
 * so each test starts and ends without earlier sessions or replies.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.app.NotificationManager;

import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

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
    public void aFriendRequestIsNotifiedAndItsTapOpensTheInvitations() throws Exception {
        Api me = Api.complete("1350550001", "Rae"), from = Api.complete("1350550004", "Uma");
        Activity home = FriendsJobsTest.home(me);
        // The other user's invitation to me is what raises the notification.
        from.call("POST", "/api/chat/friends/" + me.id + "/daily9", "{}");
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        AppRun.waitFor(() -> notifications.size() == 1);
        // Sending the notification's PendingIntent acts like tapping it, and the screen it opens
        // must be the pending invitations.
        notifications.getAllNotifications().get(0).contentIntent.send();
        assertEquals(FriendsPendingActivity.class, FriendsJobsTest.nextScreen(home).getClass());
    }

    @Test
    public void aBoostedInvitationIsAnnouncedOnceOverMqtt() {
        Api from = Api.complete("1350550002", "Sam"), me = Api.complete("1350550003", "Tia");
        from.call("POST", "/api/chat/friends/" + me.id + "/daily9", "{}");
        // Orders a boost for the invitation and marks the order paid on the backend, so the boost
        // notice already exists when me signs in.
        AppRun.backend().markPaid(from.form("/v2/boost/submit/weChatPay", "productId", "boost", "friendId", me.id, "message", "")
                .getAsJsonObject().get("orderId").getAsString());
        me.signInHere();
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.waitFor(() -> AppRun.popupView(R.id.iv_head) != null);
        // The allow button is looked up from the popup's root view, which is found through its
        // avatar view.
        AppRun.tap(AppRun.popupView(R.id.iv_head).getRootView().findViewById(R.id.btn_allow));
        assertEquals(FriendsPendingActivity.class, AppRun.next(home).getClass());

        // A second home launch with time to spare shows no popup, so the notice appears only once.
        AppRun.launch(HomePageActivity.class);
        AppRun.advance(3000);
        assertNull(AppRun.popupView(R.id.iv_head));
    }
}
