/*
 * Shows a purchase sheet where the user spends crayons on one paid feature, chosen by the "type"
 * intent extra. initViews reads every extra into fields and picks the VIP or non-VIP header.
 * initUI then fills in the feature's icon, texts and price, and writes the balance left after
 * paying into the "balance" label, or "0" when that amount would not be positive. The confirm
 * click reads that label to choose between opening BuyCrayonPopup and asking one of three injected
 * presenters for the purchase. The presenters answer through the view-contract callbacks below:
 * each success shows successView and usually posts an EventBus string so other screens can
 * refresh, and each failure shows a toast and leaves the sheet open.
 */
package com.jalritec.nine.ui.pup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ThreadUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.GlideUtil
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.bean.AddFriendsCountBean
import com.jalritec.nine.bean.BaseRequestBean
import com.jalritec.nine.bean.BuySeeMeBean
import com.jalritec.nine.bean.MessageBean
import com.jalritec.nine.bean.post.BuyPebbleBean
import com.jalritec.nine.mvp.contract.ICrayonContract
import com.jalritec.nine.mvp.contract.IEventContract
import com.jalritec.nine.mvp.contract.IFriendsContract
import com.jalritec.nine.mvp.presenter.CrayonPresenter
import com.jalritec.nine.mvp.presenter.EventPresenter
import com.jalritec.nine.mvp.presenter.FriendsPresenter

import org.greenrobot.eventbus.EventBus

/**
 * 通用蜡笔不足购买
 * */
class ByCrayonCommonPopup : BaseActivity(), View.OnClickListener,
    ICrayonContract.ICrayonView, IEventContract.IEventView, IFriendsContract.IFriendsView {


    /**
     * Counts the join as failed only when the response has no data and does carry an error; then
     * the server message is toasted and the sheet stays open. Any other response counts as
     * success. It is the one success path that closes the sheet at once, without successView's
     * animation and delay.
     */
    override fun getJoinEventSuccess(requestBean: BaseRequestBean?) {
        if (null == requestBean!!.data && requestBean.error != null) {
            CustomToast.showToast(requestBean.message, false)
            return
        }
        // isDetail is checked before isOnline, so a caller that sets both gets "eventPosDetail".
        // With neither flag set, the offline event is posted.
        if (isDetail) {
            EventBus.getDefault().post("eventPosDetail")
        } else if (isOnline) {
            EventBus.getDefault().post("eventPosOnLine")
        } else {
            EventBus.getDefault().post("eventPosOffLine")
        }
        // Closes the sheet right after the event is posted, so listeners get it before this
        // activity goes away.
        finish()
    }

    /**
     * Shows the success state, then tells listeners that the direct add went through. It also
     * calls requestMakingUser for the same userId while successView's two-second close timer is
     * already running.
     */
    override fun postAddFriendDirectlySuccess(obj: Any?) {
        successView()
        EventBus.getDefault().post("addFriendDirectlySuccess")
        presenter?.requestMakingUser(userId)
    }

    /**
     * Like every failure callback here, it only toasts a fixed message. The sheet stays open with
     * its balance unchanged, so the user can press confirm again.
     */
    override fun postAddFriendsDirectlyError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Shows only the success state. Unlike the hide and incognito unlocks, it posts no refresh
     * event.
     */
    override fun postUnlockFilterSuccess(obj: Any?) {
        successView()

    }

    /**
     * Failure of the premium-filter unlock, which the CRAYON_FILTER branch of the confirm click
     * starts. Only a toast; nothing is undone or refreshed.
     */
    override fun postUnlockFilterError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Presenter for accepting invites and buying profile views (CRAYON_ACCEPT_INVITE and
     * CRAYON_WHO_VIEW_ME_INFO). Calls go through ?., so nothing is sent while this field is null.
     */
    @InjectPresenter
    var friendsPresenter: FriendsPresenter? = null

    /**
     * Presenter behind most confirm branches and behind requestMakingUser after friend adds. Like
     * the other presenters it is called with ?., so a null field makes those clicks do nothing.
     */
    @InjectPresenter
    var presenter: CrayonPresenter? = null

    //意图类型
    var type: String = ""

    // 传递过来的数据参数
    var eventId: String = ""
    /**
     * Target user id sent with invites, direct messages, accepted invites, signal purchases and
     * requestMakingUser. It defaults to an empty string when the extra is missing.
     */
    var userId: String = ""
    /**
     * Shown in tv_num for CRAYON_JOIN_EVENT only.
     */
    var eventName: String = ""
    /**
     * Only the value "chat" is looked at, in postBuySignalSuccess, to pick which success event is
     * posted.
     */
    var from: String = ""
    /**
     * Image URL of the post previewed in the CRAYON_WHO_VIEW_ME_POST layout.
     */
    var postImg: String = ""
    /**
     * Avatar URLs of up to three viewers, shown blurred in the CRAYON_WHO_VIEW_ME_POST layout.
     * Slots 2 and 3 appear only when their string is not empty.
     */
    var lookUser1: String = ""
    var lookUser2: String = ""
    var lookUser3: String = ""
    /**
     * Viewer count as text. It goes through Integer.parseInt when type is CRAYON_WHO_VIEW_ME_POST,
     * so callers of that type must pass a numeric string.
     */
    var lookUserSize: String = ""
    /**
     * Id sent with requestBuyPebble when type is CRAYON_WHO_VIEW_ME_POST.
     */
    var pebbleId: String = ""
    /**
     * Together with isOnline, picks which event getJoinEventSuccess posts. isDetail takes
     * priority.
     */
    var isDetail = false // 判断是否是活动详情
    var isOnline = false // 判断是否是线上活动
    /**
     * Decides between "from_nine_detail" and "from_nine" in postAddFriendSuccessC for non-passport
     * invites.
     */
    var isUserDetail = false // 判断是否是用户详情
    /**
     * Ticket price passed in by the caller, used in place of a stored price for CRAYON_JOIN_EVENT.
     * With the default 0, any positive balance counts as enough.
     */
    var eventPrice: Int = 0

    /**
     * Starts the slide-down entry animation and sets the sheet layout. initViews looks up views of
     * popup_buy_crayon, so it depends on this layout already being set.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0)
        setContentView(R.layout.popup_buy_crayon)

    }

    override fun initViews() {
        // "type" is required: a missing extra throws on the !! here. Every other extra falls back
        // to a default.
        type = intent.getStringExtra("type")!!
        eventId = intent.getStringExtra("eventId") ?: ""
        userId = intent.getStringExtra("userId") ?: ""
        from = intent.getStringExtra("from") ?: ""
        isDetail = intent.getBooleanExtra("isDetail", false)
        isOnline = intent.getBooleanExtra("isOnline", false)
        isUserDetail = intent.getBooleanExtra("isUserDetail", false)
        eventPrice = intent.getIntExtra("eventPrice", 0)
        // Falls back to the literal "Event Name", which then appears in tv_num for event tickets.
        eventName = intent.getStringExtra("eventName") ?: "Event Name"
        postImg = intent.getStringExtra("postImg") ?: ""
        lookUser1 = intent.getStringExtra("lookUser1") ?: ""
        lookUser2 = intent.getStringExtra("lookUser2") ?: ""
        lookUser3 = intent.getStringExtra("lookUser3") ?: ""
        lookUserSize = intent.getStringExtra("lookUserSize") ?: ""
        pebbleId = intent.getStringExtra("pebbleId") ?: ""
        // A stored "isVip" of exactly "1" counts as VIP; any other value, including a missing one,
        // takes the non-VIP branch.
        if (MmkvUtils.getString("isVip").equals("1")) {
            findViewById<ConstraintLayout>(R.id.layout_buy_vip).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_vip_buyd).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.top_vip_star).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps tv_lb's space in the layout, so the views around it
            // do not shift for VIP users.
            findViewById<TextView>(R.id.tv_lb).visibility = View.INVISIBLE
        } else {
            // Non-VIP users see the buy-VIP entry and the tv_lb label, and the VIP-only views are
            // removed from layout.
            findViewById<ConstraintLayout>(R.id.layout_buy_vip).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_vip_buyd).visibility = View.GONE
            findViewById<ImageView>(R.id.top_vip_star).visibility = View.GONE
            findViewById<TextView>(R.id.tv_lb).visibility = View.VISIBLE
        }
        // Opens BuyVIPActivity on top of this sheet without closing it, so the sheet is still
        // there when the user comes back.
        findViewById<ConstraintLayout>(R.id.layout_buy_vip).setOnClickListener {
            startActivity(Intent(this, BuyVIPActivity::class.java))
        }
        // 点击根布局关闭
        findViewById<ConstraintLayout>(R.id.rr_root).setOnClickListener {
            finish()
        }
        // initUI must run after type and the other extras are read, because it switches on type
        // and uses eventPrice, eventName and the viewer fields. setConfirmClick only reads the
        // balance label when clicked, so its place here does not matter.
        initUI() // 初始化UI
        setConfirmClick() // 确认按钮点击事件
    }


    // 设置确认按钮点击事件
    private fun setConfirmClick() {
        // The balance label set by initUI is the only affordability check on click: "0" means the
        // price could not leave a positive balance. The user is then sent to BuyCrayonPopup and
        // this sheet stays open.
        findViewById<CardView>(R.id.layout_confirm).setOnClickListener {
            // 余额不够，跳去购买
            if (findViewById<TextView>(R.id.balance).text == "0") {
                startActivity(
                    Intent(
                        this, BuyCrayonPopup::class.java
                    )
                )
                return@setOnClickListener
            }
            // Exactly one branch runs for a known type. Each server-backed branch only sends a
            // request; the UI changes later, in the matching success or error callback.
            if (type == CommonContent.CRAYON_SHUFFLE) {
                // 每日9的刷新
                successView()
                EventBus.getDefault().post("buy_shuffle")
            } else if (type == CommonContent.CRAYON_INVITE) {
                // 每日9邀请
                presenter?.requestPostAddFriends(userId, "daily9", true)
            } else if (type == CommonContent.CRAYON_PASSPORT_INVITE) {
                // 护照邀请
                presenter?.requestPostAddFriends(userId, "pebble", true)
            } else if (type == CommonContent.CRAYON_FILTER) {
                // 高级筛选
                presenter?.postUnlockFilter()
            } else if (type == CommonContent.CRAYON_HIDE) {
                // 隐藏在线状态
                presenter?.postUnlockHide()
            } else if (type == CommonContent.CRAYON_ONLINE) {
                // 隐身
                presenter?.postUnlockOnline()
            } else if (type == CommonContent.CRAYON_JOIN_EVENT) {
                // 参加活动
                eventPresenter?.requestGetJoinEvent(eventId)
            } else if (type == CommonContent.CRAYON_SUPER_BOOST) {
                // 超级提升（无操作）
            } else if (type == CommonContent.CRAYON_DIRECT_MESSAGE) {
                // 立即消息
                presenter?.requestAddFriend(userId)
            } else if (type == CommonContent.CRAYON_ACCEPT_INVITE) {
                // 接受邀请
                friendsPresenter?.requestAcceptFriends(userId, "1")
            } else if (type == CommonContent.CRAYON_WHO_VIEW_ME_INFO) {
                // 查看足迹
                friendsPresenter?.requestBuySeeMe("1")
            } else if (type == CommonContent.CRAYON_USER_ACTIVE_SIGNAL) {
                // 查看信号
                presenter?.requestBuySignal(userId)
            } else if (type == CommonContent.CRAYON_WHO_VIEW_ME_POST) {
                // 查看广场
                presenter?.requestBuyPebble(pebbleId, "1")
            }


        }
    }


    // 初始化UI
    private fun initUI() {
        // Both labels show the stored balance as-is. The after-purchase figure goes into the
        // separate "balance" label further down.
        findViewById<TextView>(R.id.tv_crayons_num).text =
            MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)
        findViewById<TextView>(R.id.tv_crayons_num_view).text =
            MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)
        // Every branch follows the same pattern: set the icons, texts and price label "X<price>",
        // then subtract the price from the stored balance. A positive result is shown with the
        // lock icon and a confirm label. Otherwise "0" is written, layout_balance is hidden,
        // tv_no_balance is shown and the button asks the user to buy more. A type with no branch
        // leaves the layout's default values.
        when (type) {
            // Daily shuffle uses the "free" left badge instead of a feature icon, like the daily
            // invite below.
            CommonContent.CRAYON_SHUFFLE -> {
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_center_icon).setImageResource(R.mipmap.membership_icon_shuffle_new_vip)

                // Joins the stored free-quota value and the used-text with no space between them.
                // The INVITE branch puts a space there.
                findViewById<TextView>(R.id.tv_top_text).text =
                    MmkvUtils.getString(CommonContent.DAILY_9_FREE_QUOTA_SHUFFLE) + (getString(R.string._1x_daily_shuffle_used))
                findViewById<TextView>(R.id.tv_tips_text).text =
                    getString(R.string.refresh_daily_at_18_00)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.refresh_daily_9)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string._1_time)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.DAILY_9_SHUFFLE_PRICE)
                // Both stored values must be numeric strings for parseInt. Example: balance 30 and
                // price 10 give 20 > 0, so "20" is shown. Balance 10 and price 10 give 0, which is
                // not > 0, so the user is offered more crayons even though the price equals the
                // balance.
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.DAILY_9_SHUFFLE_PRICE)
                    ) > 0
                ) {

                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.DAILY_9_SHUFFLE_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    // This "0" is the marker the confirm click reads to send the user to
                    // BuyCrayonPopup. successView would also copy it as the remaining count.
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }

            }
            // Daily invite: same layout as shuffle, but it uses the invite quota and
            // DAILY_9_INVITE_PRICE.
            CommonContent.CRAYON_INVITE -> {
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_center_icon).setImageResource(R.mipmap.membership_icon_invite_new_vip)

                findViewById<TextView>(R.id.tv_top_text).text =
                    MmkvUtils.getString(CommonContent.DAILY_9_FREE_QUOTA_INVITE) + " " + getString(
                        R.string._1x_daily_shuffle_used
                    )
                findViewById<TextView>(R.id.tv_tips_text).text =
                    getString(R.string.refresh_daily_at_18_00)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.invitation)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string._1_time)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.DAILY_9_INVITE_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.DAILY_9_INVITE_PRICE)
                    ) > 0
                ) {

                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.DAILY_9_INVITE_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Paid invite outside the daily set: the feature icon replaces the free badge, and the
            // price comes from PEBBLE_PRICE.
            CommonContent.CRAYON_PASSPORT_INVITE -> {
                // 护照邀请
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_passport_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_passport_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.invite_friends_beyond_daily_9_this_feature_is_not_free)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.passport_invitation)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string._1_time)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.PEBBLE_PRICE)
                // Example: balance 25 and PEBBLE_PRICE 20 leave 5, so "5" is shown with a confirm
                // label. Balance 20 leaves 0 and falls to the buy-more branch.
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.PEBBLE_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.PEBBLE_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Premium filters: tv_num shows the stored ADVANCED_FILTER_DAY value followed by the
            // days label, in place of a use count.
            CommonContent.CRAYON_FILTER -> {
                // 高级筛选
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_filter_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_filter_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.this_feature_requires_crayons_access_premium_filters_for_30_days)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.premium_filters)
                // ADVANCED_FILTER_DAY is shown as stored, not parsed, so any text there appears
                // unchanged.
                findViewById<TextView>(R.id.tv_num).text =
                    MmkvUtils.getString(CommonContent.ADVANCED_FILTER_DAY) + " " + getString(R.string.days)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.ADVANCED_FILTER_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.ADVANCED_FILTER_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.ADVANCED_FILTER_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Hide-online-status unlock priced from HIDDEN_PRICE. tv_num shows the lifetime label.
            CommonContent.CRAYON_HIDE -> {
                // 隐藏在线状态（unlockHide）
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_hide_1_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_hide_1_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.this_feature_allows_you_to_turn_on_off_your_activity_sign_to_others_this_feature_requires_crayons_and_is_not_free)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.hide_online_status)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string.lifetime)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.HIDDEN_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.HIDDEN_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.HIDDEN_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Incognito unlock priced from HIDDEN_ONLINE_PRICE. Its confirm sends
            // postUnlockOnline, and success comes back through postUnlockOnlineSccess.
            CommonContent.CRAYON_ONLINE -> {
                // 隐身模式
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_incognito_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_incognito_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.this_feature_allows_you_to_hide_your_profile_information_from_others_this_feature_requires_crayons_and_is_not_free)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.go_incognito)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string.lifetime)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.HIDDEN_ONLINE_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.HIDDEN_ONLINE_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.HIDDEN_ONLINE_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Event ticket: the price is the eventPrice extra, not a stored value, and tv_num
            // shows the event name.
            CommonContent.CRAYON_JOIN_EVENT -> {
                // 参加活动
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_event_big)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_event_big)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.this_feature_requires_crayons_access)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string._1_event_ticket)
                findViewById<TextView>(R.id.tv_num).text = eventName
                findViewById<TextView>(R.id.tv_right).text = "X" + eventPrice
                // Only the stored balance is parsed here. Example: balance 12 and eventPrice 12
                // give 0, so the buy-more branch runs; balance 12 and eventPrice 5 show "7".
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - eventPrice > 0) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - eventPrice).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Superboost uses hard-coded English title and body text instead of string resources,
            // so those texts are not localized.
            CommonContent.CRAYON_SUPER_BOOST -> {
                // 超级提升
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_boost_big)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_boost_big)
                findViewById<TextView>(R.id.tv_top_text).text =
                    "This feature allows you to extend invitation to 99 hours and be first to be seen on their invite list, plus we'll deliver a tailored message to them."
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = "Superboost"
                findViewById<TextView>(R.id.tv_num).text = "1 Time"
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.SUPER_BOOST_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.SUPER_BOOST_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.SUPER_BOOST_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)
                }
            }
            // Direct message priced from DIRECT_MESSAGE_PRICE. Its confirm calls requestAddFriend
            // with userId.
            CommonContent.CRAYON_DIRECT_MESSAGE -> {
                // 直接消息
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_instant_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_instant_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.deliver_a_tailored_message_to_them)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.direct_message)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string._1_time)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.DIRECT_MESSAGE_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.DIRECT_MESSAGE_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.DIRECT_MESSAGE_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Accepting an invite priced from ACCEPT_INVITE_PRICE. Its confirm goes through
            // friendsPresenter, not presenter.
            CommonContent.CRAYON_ACCEPT_INVITE -> {
                // 接受邀请
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_accept_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_accept_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.deliver_a_tailored_message_to_them)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.accept_invites)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string._1_time)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.ACCEPT_INVITE_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.ACCEPT_INVITE_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.ACCEPT_INVITE_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Profile viewers priced from SEEN_ME_PRICE. tv_num shows the 48-hour unlock label,
            // and the confirm goes through friendsPresenter.requestBuySeeMe.
            CommonContent.CRAYON_WHO_VIEW_ME_INFO -> {
                // 谁看过我
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_hide_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_hide_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.deliver_a_tailored_message_to_them)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.whos_viewed_me)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string.unlock_48_hrs)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.SEEN_ME_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.SEEN_ME_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.SEEN_ME_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Activity signal for userId, priced from SIGNAL_PRICE. Its success event depends on
            // the from extra.
            CommonContent.CRAYON_USER_ACTIVE_SIGNAL -> {
                // 活动信号
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_signal_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_signal_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.deliver_a_tailored_message_to_them)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.new_signal)
                findViewById<TextView>(R.id.tv_num).text = getString(R.string._1_time)
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.SIGNAL_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.SIGNAL_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.SIGNAL_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)

                }
            }
            // Post viewers: shows two extra preview layouts with the post image and up to three
            // blurred viewer avatars. The title and count labels are cleared, and the price comes
            // from PEBBLE_SEEN_PRICE.
            CommonContent.CRAYON_WHO_VIEW_ME_POST -> {
                // 查看广场
                findViewById<ImageView>(R.id.iv_left_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_left_free).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_view).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout_viewed).visibility = View.VISIBLE
                GlideUtil.setImage(
                    this,
                    postImg,
                    findViewById<RoundedImageView>(R.id.iv_viewed)
                )
                // The first avatar is loaded without checking for an empty string, unlike slots 2
                // and 3. R.mipmap.profile_bg_default is passed as the last argument.
                GlideUtil.setBlurImage(
                    getContext(),
                    lookUser1,
                    findViewById<RoundedImageView>(R.id.user_icon_1),
                    R.mipmap.profile_bg_default
                )
                // Slots 2 and 3 are made visible only when their URL is not empty. Example: one
                // viewer shows a single avatar; three viewers show all three.
                if (lookUser2.isNotEmpty()) {
                    GlideUtil.setBlurImage(
                        getContext(),
                        lookUser2,
                        findViewById<RoundedImageView>(R.id.user_icon_2),
                        R.mipmap.profile_bg_default
                    )
                    findViewById<RoundedImageView>(R.id.user_icon_2).visibility = View.VISIBLE
                }
                if (lookUser3.isNotEmpty()) {
                    GlideUtil.setBlurImage(
                        getContext(),
                        lookUser3,
                        findViewById<RoundedImageView>(R.id.user_icon_3),
                        R.mipmap.profile_bg_default
                    )
                    findViewById<RoundedImageView>(R.id.user_icon_3).visibility = View.VISIBLE
                }
                // The total appears only above three viewers, since three or fewer are already
                // shown as avatars. Example: "5" shows "5"; "3" hides the label.
                if (Integer.parseInt(lookUserSize) > 3) {
                    findViewById<TextView>(R.id.event_join_num).text = lookUserSize
                    findViewById<TextView>(R.id.event_join_num).visibility = View.VISIBLE
                }
                findViewById<ImageView>(R.id.iv_left_icon)
                    .setImageResource(R.mipmap.membership_icon_signal_new_vip)
                findViewById<ImageView>(R.id.iv_center_icon)
                    .setImageResource(R.mipmap.membership_icon_signal_new_vip)
                findViewById<TextView>(R.id.tv_top_text).text =
                    getString(R.string.deliver_a_tailored_message_to_them)
                findViewById<TextView>(R.id.tv_tips_text).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = ""
                findViewById<TextView>(R.id.tv_num).text = ""
                // Same balance test as the other branches. Example: balance 8 and
                // PEBBLE_SEEN_PRICE 3 show "5".
                findViewById<TextView>(R.id.tv_right).text =
                    "X" + MmkvUtils.getString(CommonContent.PEBBLE_SEEN_PRICE)
                if (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                        MmkvUtils.getString(CommonContent.PEBBLE_SEEN_PRICE)
                    ) > 0
                ) {
                    findViewById<TextView>(R.id.balance).text =
                        (Integer.parseInt(MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)) - Integer.parseInt(
                            MmkvUtils.getString(CommonContent.PEBBLE_SEEN_PRICE)
                        )).toString()
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.common_confirm)
                } else {
                    findViewById<TextView>(R.id.balance).text = "0"
                    findViewById<LinearLayout>(R.id.layout_balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_no_balance).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_lock).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_conf).text = getString(R.string.buy_more_crayons)
                }
            }
        }
    }

    /**
     * Incognito success: shows the success state, then posts two refresh events so other screens
     * reload the user info and the discover state.
     */
    override fun postUnlockOnlineSccess(obj: Any?) {
        successView()
        EventBus.getDefault().post("refreshUserInfo")
        EventBus.getDefault().post("REFRESH_DISCOVER_ENABLED_EVENT")
    }

    /**
     * Failure of the incognito unlock: toast only, and the sheet stays open.
     */
    override fun postUnlockOnlineError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Hide-status success: posts the same two refresh events as the incognito success.
     */
    override fun postUnlockSuccess(obj: Any?) {
        successView()
        EventBus.getDefault().post("refreshUserInfo")
        EventBus.getDefault().post("REFRESH_DISCOVER_ENABLED_EVENT")
    }

    /**
     * Failure of the hide-status unlock: toast only.
     */
    override fun postUnlockError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Swaps the purchase layout for the success layout and shows the balance label's value as the
     * new count. That value was computed locally in initUI, not returned by the server. It then
     * plays the top animation and closes the sheet after 2000 ms on the UI thread.
     */
    private fun successView() {
        findViewById<ConstraintLayout>(R.id.layout_success).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout_by).visibility = View.GONE
        findViewById<TextView>(R.id.tv_crayons_num_success).text =
            findViewById<TextView>(R.id.balance).text.toString()
        findViewById<LottieAnimationView>(R.id.animation_top).playAnimation()
        ThreadUtils.runOnUiThreadDelayed({
            finish()
        }, 2000)
    }

    /**
     * Success for both invite kinds. Passport invites post "pebble_add"; daily invites post an
     * event chosen by isUserDetail. Both then call requestMakingUser for the invited user.
     */
    override fun postAddFriendSuccessC(messageBean: AddFriendsCountBean?) {
        // Runs the default body that ICrayonContract.ICrayonView declares for this callback before
        // the local handling.
        super<ICrayonContract.ICrayonView>.postAddFriendSuccessC(messageBean)
        successView()
        if (type.equals(CommonContent.CRAYON_PASSPORT_INVITE)) {
            EventBus.getDefault().post("pebble_add")
            presenter?.requestMakingUser(userId)
        } else {
            if (isUserDetail) {
                EventBus.getDefault().post("from_nine_detail")
            } else {
                EventBus.getDefault().post("from_nine")
            }
            presenter?.requestMakingUser(userId)
        }
    }

    /**
     * Failure of either invite request: toast only, so the user can retry from the same sheet.
     */
    override fun postAddFriendsErrorC(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Nothing to load: every input arrives through intent extras read in initViews.
     */
    override fun initData() {
    }

    /**
     * All clicks are wired with lambdas in initViews and setConfirmClick, so this listener method
     * has no body.
     */
    override fun onClick(v: View?) {
    }

    /**
     * Accept-invite success: runs IFriendsContract.IFriendsView's default body, then shows the
     * success state and posts "acceptFriendSuccess".
     */
    override fun postAcceptFriendsSuccess(messageBean: MessageBean?) {
        super<IFriendsContract.IFriendsView>.postAcceptFriendsSuccess(messageBean)
        successView()
        EventBus.getDefault().post("acceptFriendSuccess")
    }

    /**
     * Failure of the accept-invite request: toast only.
     */
    override fun postAcceptFriendsError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Profile-viewer purchase success: runs the interface default, shows the success state and
     * posts "buySeeMe" so the viewers list can reload.
     */
    override fun buySeeMeSuccess(messageBean: BuySeeMeBean?) {
        super<IFriendsContract.IFriendsView>.buySeeMeSuccess(messageBean)
        successView()
        EventBus.getDefault().post("buySeeMe")
    }

    /**
     * Failure of the profile-viewer purchase: toast only.
     */
    override fun buySeeMeError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Presenter used only by the CRAYON_JOIN_EVENT confirm branch. Its answer comes back through
     * getJoinEventSuccess.
     */
    @InjectPresenter
    var eventPresenter: EventPresenter? = null

    /**
     * Signal purchase success: posts "buySignalSuccessChat" when the from extra was "chat", and
     * "buySignalSuccess" for any other value, including an empty one.
     */
    override fun postBuySignalSuccess(obj: Any?) {
        super<ICrayonContract.ICrayonView>.postBuySignalSuccess(obj)
        successView()
        if (from == "chat") {
            EventBus.getDefault().post("buySignalSuccessChat")
        } else {
            EventBus.getDefault().post("buySignalSuccess")
        }
    }

    /**
     * Failure of the signal purchase: toast only.
     */
    override fun postBuySignalError(obj: Any?) {
        CustomToast.showToast("购买失败", false)
    }

    /**
     * Post-viewer purchase success: runs the interface default, shows the success state and posts
     * "buyPebbleSeenSuccess".
     */
    override fun buySeenPebbleSuccess(obj: BuyPebbleBean?) {
        super<ICrayonContract.ICrayonView>.buySeenPebbleSuccess(obj)
        successView()
        EventBus.getDefault().post("buyPebbleSeenSuccess")
    }

    /**
     * Unlike the other error callbacks, this one runs the interface's default error body before
     * showing the toast.
     */
    override fun buySeenPebbleError(obj: Any?) {
        super<ICrayonContract.ICrayonView>.buySeenPebbleError(obj)
        CustomToast.showToast("购买失败", false)
    }


}
