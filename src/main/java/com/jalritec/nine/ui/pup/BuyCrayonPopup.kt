/*
 * Lets the user pick one of two crayon bundles, pay for it through WeChat Pay, and share an invite
 * link. initData reads the VIP flag and wallet balance from MMKV, then asks the presenter for the
 * crayon list. getCrayonsListSuccess fills both bundle tiles and preselects the left bundle's
 * productId into goodsId; tile clicks swap the highlight and rewrite goodsId. The buy button sends
 * goodsId to the presenter. The presenter's success callback builds a PayReq from the server
 * fields, saves the order id in MMKV and hands the request to the WeChat SDK. A main-thread
 * EventBus "paySuccess" string then starts a server-side payment check for that saved order id.
 */
package com.jalritec.nine.ui.pup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.commonbase.widget.CustomToast
import com.jalritec.nine.R
import com.jalritec.nine.bean.BaseRequestBean
import com.jalritec.nine.bean.CrayonsBean
import com.jalritec.nine.bean.MyInviteCodeBean
import com.jalritec.nine.bean.WeChatPayBean
import com.jalritec.nine.mvp.contract.AuthorizeContract
import com.jalritec.nine.mvp.contract.ICrayonContract
import com.jalritec.nine.mvp.contract.IMemberContract
import com.jalritec.nine.mvp.presenter.AuthorizePresenter
import com.jalritec.nine.mvp.presenter.CrayonPresenter
import com.jalritec.nine.mvp.presenter.MemberPresenter
import com.jalritec.nine.popup.InviteCodeHomePopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenters: crayon listing and purchase, member payment checks, and
 * invite-code lookup.
 */
class BuyCrayonPopup : BaseActivity() , View.OnClickListener, ICrayonContract.ICrayonView,IMemberContract.IMemberView,
    AuthorizeContract.IAuthorizeView{

    @InjectPresenter
    var presenter: CrayonPresenter?=null
    @InjectPresenter
    var authPresenter: AuthorizePresenter?=null
    /**
     * Holds the last loaded list. Item 0 feeds the left tile and item 1 feeds the right tile, each
     * through its first price entry.
     */
    var crayonsBean : CrayonsBean ?= null
    /**
     * Starts true to match getCrayonsListSuccess, which preselects the left bundle. Each tile
     * handler returns early when its side is already selected.
     */
    var isLeft = true //true左 false 右
    /**
     * The productId sent on purchase. It stays empty until the list loads, then follows the
     * selected tile.
     */
    var goodsId : String = ""
    var isVip : Boolean = false
    @InjectPresenter
    var memberPresenter: MemberPresenter?=null
    private var inviteCodeHomePopup: InviteCodeHomePopup? = null
    override fun initLayout(savedInstanceState: Bundle?) {
        // The slide-in animation is applied before the layout is set.
        overridePendingTransition(R.anim.activity_slide_in_down, 0)
        setContentView(R.layout.buy_crayon_popup)

    }

    override fun initViews() {
        // Registration lets weChatPayResultEvent receive the payment result posted after WeChat
        // returns.
        RegisterEventBus();
    }

    override fun initData() {
        // Only the exact stored string "1" counts as VIP; any other stored value shows the VIP
        // purchase entry.
        isVip = MmkvUtils.getString("isVip") == "1"
        if (!isVip) {
            findViewById<ConstraintLayout>(R.id.layout_buy_vip)!!.visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.layout_buy_vip)!!.visibility = View.GONE
        }
        // The localized label is concatenated with the cached balance string; the balance is not
        // fetched from the server here.
        findViewById<TextView>(R.id.tv_wallet)!!.text =
            getString(R.string.wallet) + MmkvUtils.getString(CommonContent.CRAYONS_BALANCE)

        // The spinner is hidden in both getCrayonsListSuccess and getCrayonsListError.
        showLoading()
        presenter?.getCrayonsList()
        findViewById<ConstraintLayout>(R.id.layout_buy_vip)!!.setOnClickListener {
            val intent = Intent(this, BuyVIPActivity::class.java)
            // Passes the current VIP flag so BuyVIPActivity knows the user's status.
            intent.putExtra("isVip", isVip)
            startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Tapping the root area, cancel or OK closes the screen.
            R.id.ll_root -> {
                finish()
            }
            R.id.layout_left -> {
                if (isLeft) return
                isLeft = true
                findViewById<ConstraintLayout>(R.id.layout_left).setBackgroundResource(R.drawable.shape_crayons_selected)
                findViewById<TextView>(R.id.tv_left_crayons_num).setTextColor(resources.getColor(R.color.res_color_42B14B))
                findViewById<TextView>(R.id.tv_left_price).setTextColor(resources.getColor(R.color.res_color_42B14B))

                findViewById<ConstraintLayout>(R.id.layout_right).setBackgroundResource(R.drawable.shape_crayons_default)
                findViewById<TextView>(R.id.tv_right_crayons_num).setTextColor(resources.getColor(R.color.res_color_1D2024))
                findViewById<TextView>(R.id.tv_right_tag).setTextColor(resources.getColor(R.color.res_color_1D2024))
                findViewById<TextView>(R.id.tv_right_price).setTextColor(resources.getColor(R.color.res_color_1D2024))
                // Updates the summary line and price for the newly selected bundle. For example, a
                // left bundle of 10 crayons shows "10" followed by the crayons string and sets
                // goodsId to data[0].prices[0].productId.
                findViewById<TextView>(R.id.tv_1).text = crayonsBean?.data?.get(0)?.prices?.get(0)?.count.toString() + getString(R.string.crayons)
                findViewById<TextView>(R.id.balance).text = crayonsBean?.data?.get(0)?.prices?.get(0)?.priceAndroid.toString()
                goodsId = crayonsBean?.data?.get(0)?.prices?.get(0)?.productId.toString()
            }
            R.id.layout_right -> {
                if (!isLeft) return
                isLeft = false
                findViewById<ConstraintLayout>(R.id.layout_left).setBackgroundResource(R.drawable.shape_crayons_default)
                findViewById<TextView>(R.id.tv_left_crayons_num).setTextColor(resources.getColor(R.color.res_color_1D2024))
                findViewById<TextView>(R.id.tv_left_price).setTextColor(resources.getColor(R.color.res_color_1D2024))

                findViewById<ConstraintLayout>(R.id.layout_right).setBackgroundResource(R.drawable.shape_crayons_selected)
                findViewById<TextView>(R.id.tv_right_crayons_num).setTextColor(resources.getColor(R.color.res_color_42B14B))
                findViewById<TextView>(R.id.tv_right_tag).setTextColor(resources.getColor(R.color.res_color_42B14B))
                findViewById<TextView>(R.id.tv_right_price).setTextColor(resources.getColor(R.color.res_color_42B14B))
                // Same as the left branch, but it reads data[1] for the right bundle.
                findViewById<TextView>(R.id.tv_1).text = crayonsBean?.data?.get(1)?.prices?.get(0)?.count.toString() + getString(R.string.crayons)
                findViewById<TextView>(R.id.balance).text = crayonsBean?.data?.get(1)?.prices?.get(0)?.priceAndroid.toString()
                goodsId = crayonsBean?.data?.get(1)?.prices?.get(0)?.productId.toString()
            }
            R.id.buy -> {
                showLoading()
                // Buys whichever bundle's productId is currently in goodsId. The result arrives in
                // postBuyCrayonSuccess or postBuyCrayonError.
                presenter?.requestBuyCrayon(goodsId)
            }
            R.id.tv_self_registration_code -> {
                // The response is handled in getMyInviteCodeSuccess.
                authPresenter?.getMyInviteCode()
            }
            // tv_cancel comes from the common base module's resources, not this module's R.
            com.jalritec.commonbase.R.id.tv_cancel, R.id.tv_ok -> {
                finish()
            }
        }
    }

    override fun getCrayonsListSuccess(crayons: CrayonsBean?) {
        hideLoading()
        crayonsBean = crayons
        // Expects at least two data items, each with at least one price, because it indexes items
        // 0 and 1 directly. The left price gets a "¥" prefix.
        findViewById<TextView>(R.id.tv_left_crayons_num).text = crayons?.data?.get(0)?.prices?.get(0)?.count.toString() + " X " + getString(R.string.buy_crayons_new)
        findViewById<TextView>(R.id.tv_left_price).text = "¥" + crayons?.data?.get(0)?.prices?.get(0)?.priceAndroid
        findViewById<TextView>(R.id.tv_right_crayons_num).text = crayons?.data?.get(1)?.prices?.get(0)?.count.toString()
        findViewById<TextView>(R.id.tv_right_price).text = crayons?.data?.get(1)?.prices?.get(0)?.priceAndroid.toString()
        findViewById<TextView>(R.id.tv_1).text = crayons?.data?.get(0)?.prices?.get(0)?.count.toString() + getString(R.string.crayons)
        findViewById<TextView>(R.id.balance).text = crayons?.data?.get(0)?.prices?.get(0)?.priceAndroid.toString()
        // Preselects the left bundle, consistent with isLeft starting true.
        goodsId = crayons?.data?.get(0)?.prices?.get(0)?.productId.toString()
    }

    override fun getCrayonsListError(error: Any?) {
        hideLoading()
    }

    override fun postBuyCrayonSuccess(weChatPayBean: WeChatPayBean?) {
        hideLoading()
        // The WeChat API is created with the server-supplied appid, and every PayReq field is
        // copied unchanged from the response.
        var api = WXAPIFactory.createWXAPI(this, weChatPayBean?.data?.appid)
        var req = PayReq()
        req.appId = weChatPayBean?.data?.appid
        req.partnerId = weChatPayBean?.data?.partnerId
        req.prepayId = weChatPayBean?.data?.prepayId
        req.packageValue = weChatPayBean?.data?.packageValue
        req.nonceStr = weChatPayBean?.data?.noncestr
        req.timeStamp = weChatPayBean?.data?.timestamp
        req.sign = weChatPayBean?.data?.sign
        // The order id is saved before sendReq so weChatPayResultEvent can read it after the
        // WeChat app returns.
        MmkvUtils.put(CommonContent.ORDER_ID,weChatPayBean?.data?.orderId)
        api.sendReq(req)
        hideLoading()
    }

    override fun postBuyCrayonError(error: Any?) {
        hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatPayResultEvent(event: String) {
        // Only the exact string "paySuccess" starts the server check; any other posted string is
        // ignored.
        if (event == "paySuccess") {
            memberPresenter?.requestGetWeChatPayResult(
                MmkvUtils.getString(
                    CommonContent.ORDER_ID
                )
            )
            // This toast appears immediately; getWeChatPayResultSuccess shows the same text again
            // when the server confirms.
            CustomToast.showToast("购买成功", false)
        }
    }

    override fun getWeChatPayResultSuccess(requestBean: BaseRequestBean?) {
        // Runs the inherited handling first, then clears the spinner.
        super.getWeChatPayResultSuccess(requestBean)
        hideLoading()
        CustomToast.showToast("购买成功", false)
    }

    override fun getMyInviteCodeSuccess(myInviteCodeBean: MyInviteCodeBean) {
        if (myInviteCodeBean.data != null) {
            // The popup is created once and reused. Its button handler is replaced on each
            // success, so the copy action uses the latest inviteUrl.
            if (inviteCodeHomePopup == null) inviteCodeHomePopup = InviteCodeHomePopup(this)
            inviteCodeHomePopup!!.setBtnClick {
                // Copies the localized invite message followed by the invite URL to the clipboard.
                ClipboardUtils.copyText(getString(R.string.nine_mbti_dating_use_my_invite_link_and_get_50_in_credit) +
                        myInviteCodeBean.data!!.inviteUrl
                )
                inviteCodeHomePopup!!.dismiss()
                CustomToast.showToastWithLottie(
                    getString(R.string.invite_code_popp_copied),
                    "copied.json"
                )
            }
            // Shown only when the response carries data; otherwise nothing visible happens.
            inviteCodeHomePopup!!.showPopupWindow()
        }
    }
}
