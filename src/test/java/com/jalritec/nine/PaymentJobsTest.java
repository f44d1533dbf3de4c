/*
 * Walks purchase and spending flows through the app's screens against the backend from
 * AppRun.backend(). A user is created and signed in with Api, screens are opened and tapped
 * through AppRun, and the order id the app stores in MMKV is followed. A paid purchase takes two
 * steps: weChatReportsPaid delivers an OK PayResp to WXPayEntryActivity, and markPaid marks the
 * order paid on the backend. The membership and crayon tests first report payment while the order
 * is unpaid and assert nothing was granted, then mark it paid, so a grant is shown to follow only
 * the backend's paid state.
 */
package com.jalritec.nine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.activity.BoughtMemberActivity;
import com.jalritec.nine.activity.HomePageActivity;
import com.jalritec.nine.activity.MemberByActivity;
import com.jalritec.nine.activity.MemberByNewActivity;
import com.jalritec.nine.activity.NewRegistrationPopupActivity;
import com.jalritec.nine.activity.OrderDetailActivity;
import com.jalritec.nine.ui.pup.BuyCrayonPopup;
import com.jalritec.nine.ui.pup.BuyVIPActivity;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.ui.pup.WebPreviewPopup;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.jalritec.nine.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhpan.bannerview.BannerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J44–J48: membership, VIP and crayons bought with WeChat Pay (up to the hand-off to WeChat, which
 * Robolectric lacks, and the result WeChat sends back), and crayons spent.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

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
    public void buyMembershipFromTheUpsellAfterTheLastFreeInvite() {
        // signInHere returns the same Api, so the call can be chained.
        Api me = Api.complete("1350440001", "Ann").signInHere();
        Activity home = AppRun.launch(HomePageActivity.class);
        // Posting this string on the default EventBus brings up the friend-count pop-over, whose
        // btn_allow leads to MemberByNewActivity.
        EventBus.getDefault().post("show_add_friends_done");
        AppRun.waitFor(() -> AppRun.popupView(R.id.tv_friend_count) != null);
        // btn_allow is looked up through the pop-over's root view, next to tv_friend_count.
        AppRun.tap(AppRun.popupView(R.id.tv_friend_count).getRootView().findViewById(R.id.btn_allow));
        Activity buy = AppRun.next(home);
        assertEquals(MemberByNewActivity.class, buy.getClass());
        AppRun.waitFor(() -> ((TextView) buy.findViewById(R.id.tv_time)).getText().toString().contains("30"));
        AppRun.tap(buy.findViewById(R.id.btn_allow));
        AppRun.advance(100);
        AppRun.tap(buy.findViewById(R.id.layout_go_pay));
        // A non-empty ORDER_ID means the order was submitted; this id is then marked paid below.
        AppRun.waitFor(() -> !MmkvUtils.getString(CommonContent.ORDER_ID).isEmpty());
        String order = MmkvUtils.getString(CommonContent.ORDER_ID);

        // WeChat's OK alone, with the order still unpaid on the backend, shows no success view and
        // leaves MEMBER_LEAVEL empty.
        weChatReportsPaid();
        AppRun.advance(1000);
        assertEquals(View.GONE, buy.findViewById(R.id.view_member_by_success).getVisibility());
        assertEquals("", MmkvUtils.getString(CommonContent.MEMBER_LEAVEL));

        // Once the order is paid on the backend, the same report shows the success view, and
        // Explorer is stored both in MMKV and on the server.
        AppRun.backend().markPaid(order);
        weChatReportsPaid();
        AppRun.waitFor(() -> buy.findViewById(R.id.view_member_by_success).getVisibility() == View.VISIBLE);
        assertEquals("Explorer", MmkvUtils.getString(CommonContent.MEMBER_LEAVEL));
        assertEquals("Explorer", me.call("GET", "/api/user", null).getAsJsonObject().get("vipLevel").getAsString());
    }

    @Test
    public void aMemberBuysAnotherTierFromTheMeTab() {
        Api me = Api.complete("1350450001", "Bo").signInHere();
        // A paid explorer-v2 order is placed before launch, so the member row opens
        // BoughtMemberActivity.
        AppRun.backend().markPaid(me.form("/v2/orders/submit/weChatPay", "goodsId", "explorer-v2", "count", "1")
                .getAsJsonObject().get("orderId").getAsString());
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.tap(home.findViewById(R.id.setting));
        // Waits until the Me tab shows the user's name before tapping the member row.
        AppRun.waitFor(() -> "Bo".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        AppRun.tap(home.findViewById(R.id.layout_member));
        Activity bought = AppRun.next(home);
        assertEquals(BoughtMemberActivity.class, bought.getClass());
        AppRun.tap(bought.findViewById(R.id.tv_terms_link));
        assertEquals(WebPreviewPopup.class.getName(), shadowOf(bought).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(bought.findViewById(R.id.tv_donate));
        Activity tiers = AppRun.next(bought);
        // tv_donate has text only once the tiers have loaded.
        AppRun.waitFor(() -> ((TextView) tiers.findViewById(R.id.tv_donate)).length() > 0);
        AppRun.tap(tiers.findViewById(R.id.tv_donate));
        Activity order = AppRun.next(tiers);
        assertEquals(OrderDetailActivity.class, order.getClass());
        assertEquals("30", ((TextView) order.findViewById(R.id.tv_money)).getText().toString());
        AppRun.tap(order.findViewById(R.id.layout_go_pay));
        AppRun.waitFor(() -> !MmkvUtils.getString(CommonContent.ORDER_ID).isEmpty());
        // getNextStartedActivity removes each intent it returns, so this empties the queue.
        while (shadowOf(order).getNextStartedActivity() != null) {
            // only what the payment result starts counts below
        }

        weChatReportsPaid();
        AppRun.advance(1000);
        // With the order still unpaid, the OK report starts nothing.
        assertNull(shadowOf(order).getNextStartedActivity());

        AppRun.backend().markPaid(MmkvUtils.getString(CommonContent.ORDER_ID));
        weChatReportsPaid();
        // peek leaves the intent queued, so AppRun.next can still take it.
        AppRun.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity success = AppRun.next(order);
        assertEquals("Explorer!", ((TextView) success.findViewById(R.id.tv_member)).getText().toString());
        AppRun.tap(success.findViewById(R.id.tv_got_it));
        assertEquals(HomePageActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAFullyVerifiedUserMayOrderATierAndNotAnInvitationOnlyOne() {
        Api.newUser("1350450002").signInHere();
        // The tier gate reads USER_REGISTRATION_STATUS from MMKV, so setting it here decides
        // whether the gate with code 12 opens.
        MmkvUtils.put(CommonContent.USER_REGISTRATION_STATUS, "unverified");
        Activity tiers = AppRun.launch(MemberByActivity.class);
        AppRun.waitFor(() -> ((TextView) tiers.findViewById(R.id.tv_donate)).length() > 0);
        AppRun.tap(tiers.findViewById(R.id.tv_donate));
        Intent gate = shadowOf(tiers).getNextStartedActivity();
        assertEquals(NewRegistrationPopupActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(12, gate.getIntExtra("code", 0));

        // Now fully verified; the banner jumps without animation to item index 2, which the test
        // expects to be refused with the bu_member_error toast and no screen started.
        MmkvUtils.put(CommonContent.USER_REGISTRATION_STATUS, "fully_verified");
        ((BannerViewPager<?>) tiers.findViewById(R.id.member_vp)).setCurrentItem(2, false);
        AppRun.advance(100);
        AppRun.tap(tiers.findViewById(R.id.tv_donate));
        assertEquals(tiers.getString(R.string.bu_member_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tiers).getNextStartedActivity());
    }

    @Test
    public void buyVipFromTheCrayonShop() {
        Api me = Api.complete("1350460001", "Cy").signInHere();
        Activity shop = crayonShop();
        AppRun.tap(shop.findViewById(R.id.layout_buy_vip));
        Activity vip = AppRun.next(shop);
        assertEquals(BuyVIPActivity.class, vip.getClass());
        AppRun.waitFor(() -> ((TextView) vip.findViewById(R.id.tv_price_1)).length() > 0);
        AppRun.tap(vip.findViewById(R.id.layout_left));
        AppRun.tap(vip.findViewById(R.id.layout_buy_vip));
        // The VIP screen finishes once the order is submitted, yet the user is not VIP until
        // markPaid. No WeChat report is sent here; markPaid alone makes the user VIP.
        AppRun.waitFor(vip::isFinishing);
        String order = MmkvUtils.getString(CommonContent.ORDER_ID);
        assertFalse(me.call("GET", "/api/user", null).getAsJsonObject().get("isVip").getAsBoolean());

        AppRun.backend().markPaid(order);
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        assertTrue(user.get("isVip").getAsBoolean());
        // Integer division by a day's milliseconds truncates, so 29 means the expiry lies between
        // 29 and 30 days ahead, e.g. 2,591,000,000 / 86,400,000 = 29.
        long days = (Long.parseLong(user.get("vipExpireTime").getAsString()) - System.currentTimeMillis()) / 86_400_000L;
        assertEquals(29, days);
    }

    @Test
    public void buyCrayonsFromTheMeTab() {
        Api me = Api.complete("1350470001", "Di").signInHere();
        Activity shop = crayonShop();
        // The left pack shows ¥6; the right pack is the one bought.
        assertEquals("¥6", ((TextView) shop.findViewById(R.id.tv_left_price)).getText().toString());
        AppRun.tap(shop.findViewById(R.id.layout_right));
        AppRun.tap(shop.findViewById(R.id.buy));
        AppRun.waitFor(() -> !MmkvUtils.getString(CommonContent.ORDER_ID).isEmpty());

        weChatReportsPaid();
        AppRun.advance(1000);
        // Still 0 gold while the order is unpaid, even after WeChat's OK.
        assertEquals("0", me.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString());

        AppRun.backend().markPaid(MmkvUtils.getString(CommonContent.ORDER_ID));
        // Marking the order paid alone credits 60.
        assertEquals("60", me.call("GET", "/api/user", null).getAsJsonObject().get("gold").getAsString());
    }

    @Test
    public void spendCrayonsToHideMyProfile() {
        // One paid gold-60 pack gives the 60 that spendPopup waits for as the stored balance.
        Api me = withCrayons(Api.complete("1350480001", "Ed"), "gold-60").signInHere();
        Activity popup = spendPopup(CommonContent.CRAYON_HIDE, "60");
        // Hiding costs 15, shown as X15; the balance shown before confirming is already 60 − 15 =
        // 45.
        assertEquals("X15", text(popup, R.id.tv_right));
        assertEquals("45", text(popup, R.id.balance));
        AppRun.tap(popup.findViewById(R.id.layout_confirm));
        AppRun.waitFor(() -> popup.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        assertEquals("45", text(popup, R.id.tv_crayons_num_success));
        JsonObject user = me.call("GET", "/api/user", null).getAsJsonObject();
        assertEquals("45", user.get("gold").getAsString());
        assertTrue(user.get("hiddenFeature").getAsBoolean());
        // After success, the popup finishes by itself within 2 s of advanced time.
        AppRun.advance(2000);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void tooFewCrayonsSendTheUserToBuyMore() {
        withCrayons(Api.complete("1350480002", "Fa"), "gold-10").signInHere();
        Activity popup = spendPopup(CommonContent.CRAYON_HIDE, "10");
        // With 10 crayons, fewer than the 15 the hide costs in the previous test, the confirm
        // button offers buy_more_crayons and tv_no_balance shows.
        assertEquals(popup.getString(R.string.buy_more_crayons), text(popup, R.id.tv_conf));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_no_balance).getVisibility());
        AppRun.tap(popup.findViewById(R.id.layout_confirm));
        assertEquals(BuyCrayonPopup.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
    }

    /** The user's paid crayon packs. */
    private static Api withCrayons(Api user, String... packs) {
        for (String pack : packs) {
            // Each pack is ordered through the form endpoint and marked paid directly on the
            // backend, with no screen involved.
            AppRun.backend().markPaid(user.form("/v2/gold/submit/weChatPay", "goodsId", pack).getAsJsonObject().get("orderId").getAsString());
        }
        return user;
    }

    /** The spend popup of this type, opened once the home screen has stored the balance and the prices. */
    private static Activity spendPopup(String type, String balance) {
        Activity home = AppRun.launch(HomePageActivity.class);
        // Balance is compared as a string, so "60" must match exactly; an empty HIDDEN_PRICE means
        // the prices are not stored yet.
        AppRun.waitFor(() -> balance.equals(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE))
                && !MmkvUtils.getString(CommonContent.HIDDEN_PRICE).isEmpty());
        // Started from home with its type extra; AppRun.next turns the recorded start into the
        // running activity.
        home.startActivity(new Intent(home, ByCrayonCommonPopup.class).putExtra("type", type));
        return AppRun.next(home);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The crayon shop as the user opens it: the home screen's "me" tab, then the crayons row. */
    private static Activity crayonShop() {
        Activity home = AppRun.launch(HomePageActivity.class);
        AppRun.tap(home.findViewById(R.id.setting));
        // tv_crayons gaining text shows that the Me tab has loaded before the crayons row is
        // tapped.
        AppRun.waitFor(() -> ((TextView) home.findViewById(R.id.tv_crayons)).length() > 0);
        AppRun.tap(home.findViewById(R.id.layout_crayons));
        Activity shop = AppRun.next(home);
        assertEquals(BuyCrayonPopup.class, shop.getClass());
        AppRun.waitFor(() -> ((TextView) shop.findViewById(R.id.tv_left_price)).length() > 0);
        return shop;
    }

    /** WeChat's answer "paid" to the app's payment request, sent through the SDK's own channel to the app's WXPayEntryActivity. */
    private static void weChatReportsPaid() {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // Must name the app's wxapi.WXPayEntryActivity, the class built from the recorded intent
        // below.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // Under Robolectric the start made by send is only recorded, so the recorded intent is
        // taken and WXPayEntryActivity is built and set up from it to receive the PayResp bundle.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
