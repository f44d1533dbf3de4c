/*
 * Shows a VIP purchase popup: it loads plan, rights and crayon texts, fills three plan tiles, a
 * summary block and a rights list, and starts a WeChat payment for the chosen plan. initData asks
 * PebblePresenter for the strings, and getVipStringsSuccess stores the reply in vIpStringBeanNow,
 * picks the Chinese or English section by system language and preselects the second offering. Tile
 * taps go through selectUI, which restyles the tiles, refreshes the summary and updates goodsId.
 * The buy button sends goodsId and count to MemberPresenter, and postWeChatPaySuccess turns the
 * reply into a PayReq for the WeChat SDK and closes the screen.
 */
package com.jalritec.nine.ui.pup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.commonbase.Common.CommonContent
import com.jalritec.commonbase.base.BaseActivity
import com.jalritec.commonbase.proxy.InjectPresenter
import com.jalritec.commonbase.util.MmkvUtils
import com.jalritec.nine.R
import com.jalritec.nine.bean.VIpStringBean
import com.jalritec.nine.bean.WeChatPayBean
import com.jalritec.nine.mvp.contract.IMemberContract
import com.jalritec.nine.mvp.contract.IPebbleContract
import com.jalritec.nine.mvp.presenter.MemberPresenter
import com.jalritec.nine.mvp.presenter.PebblePresenter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Serves as both views: the IPebbleView callbacks deliver the VIP strings, and the IMemberView
 * callbacks deliver the payment order.
 */
class BuyVIPActivity : BaseActivity(),
    IPebbleContract.IPebbleView,
    IMemberContract.IMemberView {
    companion object {
        /**
         * A null activity does nothing. The screen slides in from the top with no exit animation
         * for the caller. No "isVip" extra is added, so initViews reads false and shows the
         * purchase layout.
         */
        fun start(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, BuyVIPActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.activity_slide_in_down, 0)
            }
        }
    }

    /**
     * Read once from the "isVip" intent extra. True shows the member detail view with a close
     * button instead of the purchase bottom.
     */
    private var isVip = false
    /**
     * One adapter instance is attached to both rv and rv_long, so a single setList fills both
     * lists.
     */
    private lateinit var adapter: BaseQuickAdapter<VIpStringBean.Rights, BaseViewHolder>
    /**
     * Holds the last getVipStrings reply. selectUI indexes its offerings 0 to 2, so each language
     * section used must have at least three offerings before a tile is tapped.
     */
    private var vIpStringBeanNow = VIpStringBean()

    /**
     * Empty until getVipStringsSuccess sets it to the second cn offering, and changed afterwards
     * only by selectUI. A buy tap before the strings arrive sends the empty string.
     */
    private var goodsId = ""
    /**
     * Sent with goodsId in the pay request; no code in this class changes it from 0.
     */
    private var count = 0

    /**
     * Both presenters are lateinit and marked for injection. Any use before they are set throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    private lateinit var pebblePresenter: PebblePresenter

    @InjectPresenter
    private lateinit var memberPresenter: MemberPresenter

    override fun initLayout(savedInstanceState: Bundle?) {
        // The status bar tint and pan mode are set before setContentView. Every findViewById in
        // the other methods depends on this layout being in place.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_by_vip)
    }

    override fun initViews() {
        isVip = intent.getBooleanExtra("isVip", false)
        // Opening the crayon screen also finishes this one, so the two popups replace each other
        // instead of stacking.
        findViewById<ConstraintLayout>(R.id.layout_buy_crayons).setOnClickListener {
            startActivity(Intent(this, BuyCrayonPopup::class.java))
            finish()
        }
        // A tap on the outer layout dismisses the popup.
        findViewById<ConstraintLayout>(R.id.layout_parent).setOnClickListener {
            finish()
        }
        // Applies the same visibility set as changeUI("2"), and also wires the close button.
        if (isVip) {
            findViewById<ConstraintLayout>(R.id.layout_vip_buy_detail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_close).visibility = View.VISIBLE
            findViewById<View>(R.id.layout_bottom).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_vip_detail).visibility = View.GONE
            findViewById<TextView>(R.id.iv_close).setOnClickListener {
                finish()
            }
        } else {
            changeUI("3")
        }
        // initRv creates the adapter that getVipStringsSuccess later fills. If that callback
        // arrived before initRv, the lateinit access would throw.
        initRv()
        initClick()
    }

    private fun initClick() {
        findViewById<ConstraintLayout>(R.id.layout_buy_vip).setOnClickListener {
            // The loading indicator stays up until postWeChatPaySuccess or postWeChatPayError
            // hides it.
            showLoading()
            memberPresenter.requestPostWeChatPay(goodsId, count)
        }
        findViewById<ConstraintLayout>(R.id.layout_left).setOnClickListener {
            selectUI(1)
        }

        findViewById<ConstraintLayout>(R.id.layout_center).setOnClickListener {
            selectUI(2)
        }

        findViewById<ConstraintLayout>(R.id.layout_right).setOnClickListener {
            selectUI(3)
        }
    }

    // Highlights the chosen plan (1 = left, 2 = center, 3 = right); the goods id always comes from the cn offerings
    private fun selectUI(type: Int) {
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_top_1).setTextColor(resources.getColor(R.color.res_color_FE4B33))
                findViewById<TextView>(R.id.tv_price_1).setTextColor(resources.getColor(R.color.res_color_FE4B33))
                findViewById<ConstraintLayout>(R.id.layout_left).setBackgroundResource(R.drawable.shape_vip_select)
                findViewById<TextView>(R.id.tv_top_2).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<TextView>(R.id.tv_price_2).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<ConstraintLayout>(R.id.layout_center).setBackgroundResource(R.drawable.shape_vip_unselect)
                findViewById<TextView>(R.id.tv_top_3).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<TextView>(R.id.tv_price_3).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<ConstraintLayout>(R.id.layout_right).setBackgroundResource(R.drawable.shape_vip_unselect)
                // The summary text follows the system language. Any "zh" locale, such as zh-CN or
                // zh-TW, reads the cn section, and every other locale reads en.
                if (LanguageUtils.getSystemLanguage().language == "zh") {
                    chooseVipData(vIpStringBeanNow.data.cn.offerings.get(0))
                } else {
                    chooseVipData(vIpStringBeanNow.data.en.offerings.get(0))
                }
                goodsId = vIpStringBeanNow!!.data.cn.offerings.get(0).id
            }

            2 -> {
                findViewById<TextView>(R.id.tv_top_1).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<TextView>(R.id.tv_price_1).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<ConstraintLayout>(R.id.layout_left).setBackgroundResource(R.drawable.shape_vip_unselect)
                findViewById<TextView>(R.id.tv_top_2).setTextColor(resources.getColor(R.color.res_color_FE4B33))
                findViewById<TextView>(R.id.tv_price_2).setTextColor(resources.getColor(R.color.res_color_FE4B33))
                findViewById<ConstraintLayout>(R.id.layout_center).setBackgroundResource(R.drawable.shape_vip_select)
                findViewById<TextView>(R.id.tv_top_3).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<TextView>(R.id.tv_price_3).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<ConstraintLayout>(R.id.layout_right).setBackgroundResource(R.drawable.shape_vip_unselect)
                if (LanguageUtils.getSystemLanguage().language == "zh") {
                    chooseVipData(vIpStringBeanNow.data.cn.offerings.get(1))
                } else {
                    chooseVipData(vIpStringBeanNow.data.en.offerings.get(1))
                }
                goodsId = vIpStringBeanNow!!.data.cn.offerings.get(1).id
            }

            3 -> {
                findViewById<TextView>(R.id.tv_top_1).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<TextView>(R.id.tv_price_1).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<ConstraintLayout>(R.id.layout_left).setBackgroundResource(R.drawable.shape_vip_unselect)
                findViewById<TextView>(R.id.tv_top_2).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<TextView>(R.id.tv_price_2).setTextColor(resources.getColor(R.color.res_color_000000))
                findViewById<ConstraintLayout>(R.id.layout_center).setBackgroundResource(R.drawable.shape_vip_unselect)
                findViewById<TextView>(R.id.tv_top_3).setTextColor(resources.getColor(R.color.res_color_FE4B33))
                findViewById<TextView>(R.id.tv_price_3).setTextColor(resources.getColor(R.color.res_color_FE4B33))
                findViewById<ConstraintLayout>(R.id.layout_right).setBackgroundResource(R.drawable.shape_vip_select)
                if (LanguageUtils.getSystemLanguage().language == "zh") {
                    chooseVipData(vIpStringBeanNow.data.cn.offerings.get(2))
                } else {
                    chooseVipData(vIpStringBeanNow.data.en.offerings.get(2))
                }
                goodsId = vIpStringBeanNow!!.data.cn.offerings.get(2).id
            }
        }
    }

    /**
     * Type "1" hides the crayon entry and the about text. Type "2" switches to the member detail
     * view. Any other value leaves the layout unchanged.
     */
    private fun changeUI(type: String) {
        if (type == "1") {
            findViewById<ConstraintLayout>(R.id.layout_buy_crayons).visibility = View.GONE
            findViewById<TextView>(R.id.tv_about).visibility = View.GONE
        } else if (type == "2") {
            findViewById<ConstraintLayout>(R.id.layout_vip_buy_detail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.iv_close).visibility = View.VISIBLE
            findViewById<View>(R.id.layout_bottom).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_vip_detail).visibility = View.GONE
        }

    }

    private fun initRv() {
        // Each row shows the icon chosen from the type, then three columns: name, VIP value and
        // basic value.
        adapter = object :
            BaseQuickAdapter<VIpStringBean.Rights, BaseViewHolder>(R.layout.item_vip_detail, null) {
            override fun convert(holder: BaseViewHolder, item: VIpStringBean.Rights) {
                // An unlisted type clears the icon, so a recycled row does not keep the image from
                // its previous item. Keys must match the server strings exactly, including
                // "passportInviate".
                when (item.type) {
                    "hiddenStatus" -> {
                        holder.setImageResource(R.id.iv_left, R.mipmap.membership_icon_hide_1_new_vip)
                    }
                    "whoViewed" -> {
                        holder.setImageResource(R.id.iv_left, R.mipmap.membership_icon_hide_new_vip)
                    }
                    "accepting" -> {
                        holder.setImageResource(
                            R.id.iv_left,
                            R.mipmap.membership_icon_accept_new_vip
                        )
                    }
                    "shuffle" -> {
                        holder.setImageResource(R.id.iv_left, R.mipmap.membership_icon_shuffle_new_vip)
                    }
                    "instantFriend" -> {
                        holder.setImageResource(
                            R.id.iv_left,
                            R.mipmap.membership_icon_instant_new_vip
                        )
                    }
                    "signal" -> {
                        holder.setImageResource(R.id.iv_left, R.mipmap.membership_icon_signal_new_vip)
                    }
                    "invite" -> {
                        holder.setImageResource(R.id.iv_left, R.mipmap.membership_icon_invite_new_vip)
                    }
                    "whoSeenPebble" -> {
                        holder.setImageResource(
                            R.id.iv_left,
                            R.mipmap.membership_icon_pebble_small
                        )
                    }
                    "incognito" -> {
                        holder.setImageResource(
                            R.id.iv_left,
                            R.mipmap.membership_icon_incognito_new_vip
                        )
                    }
                    "premiumFilter" -> {
                        holder.setImageResource(
                            R.id.iv_left,
                            R.mipmap.membership_icon_filter_new_vip
                        )
                    }
                    "passportInviate" -> {
                        holder.setImageResource(
                            R.id.iv_left,
                            R.mipmap.membership_icon_passport_new_vip
                        )
                    }
                    else -> {
                        holder.setImageDrawable(R.id.iv_left, null)
                    }
                }
                // Texts are set on every bind, so a recycled row always shows its current item.
                holder.setText(R.id.tv_left, item.name)
                holder.setText(R.id.tv_center, item.vipRight)
                holder.setText(R.id.tv_right, item.basicRight)
                // The crayon icon shows only when basicRight is exactly "$" or "¥": "¥" shows it,
                // while "¥6" or "" removes it. Both branches are needed so a recycled row does not
                // keep the icon state of its previous item.
                if (item.basicRight.equals("$") || item.basicRight.equals("¥")) {
                    holder.setVisible(R.id.iv_crayons, true)
                } else {
                    holder.setGone(R.id.iv_crayons, true)
                }
            }

        }
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_long).adapter = adapter
    }

    override fun initData() {
        // Only the display strings are requested here. The payment order is requested later by the
        // buy button.
        pebblePresenter.getVipStrings()
    }

    override fun getVipStringsSuccess(vIpStringBean: VIpStringBean?) {
        super.getVipStringsSuccess(vIpStringBean)
        // Kept for selectUI, which reads the offerings again on each tile tap.
        vIpStringBeanNow = vIpStringBean!!
        // Defaults the purchase to cn offering 1. This matches the summary that setBuyVipData
        // fills from offering 1, so the middle plan is the first choice.
        goodsId = vIpStringBeanNow!!.data.cn.offerings.get(1).id
        // Rights, tiles and the crayon row all come from the same language section, so the three
        // stay consistent with each other.
        if (LanguageUtils.getSystemLanguage().language == "zh") {
            adapter.setList(vIpStringBean!!.data?.cn?.rights)
            setBuyVipData(vIpStringBean!!.data?.cn?.offerings)
            setBottomInfo(vIpStringBean!!.data?.cn?.crayons)
        } else {
            adapter.setList(vIpStringBean!!.data?.en?.rights)
            setBuyVipData(vIpStringBean!!.data?.en?.offerings)
            setBottomInfo(vIpStringBean!!.data?.en?.crayons)
        }
        adapter.notifyDataSetChanged()
    }

    private fun setBottomInfo(crayons: List<VIpStringBean.Crayons>?) {
        // Only the first crayon entry is shown. A non-null but empty list throws on get(0).
        findViewById<TextView>(R.id.tv_car_1).text = crayons?.get(0)?.name
        findViewById<TextView>(R.id.tv_car_tip).text = crayons?.get(0)?.usedTip
        findViewById<TextView>(R.id.tv_car_price).text = "¥" + crayons?.get(0)?.androidPrice
    }

    private fun setBuyVipData(data: MutableList<VIpStringBean.Offerings>?) {
        // Tiles 1 to 3 map to offerings 0 to 2, and a non-null list with fewer than three entries
        // throws IndexOutOfBoundsException. Each price is "¥" plus androidPrice, so "68" shows as
        // "¥68".
        findViewById<TextView>(R.id.tv_top_1).text = data?.get(0)?.name
        findViewById<TextView>(R.id.tv_free_1).text = data?.get(0)?.gift
        findViewById<TextView>(R.id.tv_price_1).text = "¥" + data?.get(0)?.androidPrice

        findViewById<TextView>(R.id.tv_top_2).text = data?.get(1)?.name
        findViewById<TextView>(R.id.tv_free_2).text = data?.get(1)?.gift
        findViewById<TextView>(R.id.tv_price_2).text = "¥" + data?.get(1)?.androidPrice

        findViewById<TextView>(R.id.tv_top_3).text = data?.get(2)?.name
        findViewById<TextView>(R.id.tv_free_3).text = data?.get(2)?.gift
        findViewById<TextView>(R.id.tv_price_3).text = "¥" + data?.get(2)?.androidPrice

        // Fills the summary from the middle offering, in line with the default goodsId set by the
        // caller.
        chooseVipData(data?.get(1))
    }

    private fun chooseVipData(get: VIpStringBean.Offerings?) {
        // Line breaks in the name are removed and " + " is appended. A name of "12\nMonths" shows
        // as "12Months + ".
        val replace = get?.name?.replace("\n", "")
        findViewById<TextView>(R.id.choose_vip_time).text = "$replace + "
        findViewById<TextView>(R.id.choose_vip_price).text = "¥" + get?.androidPrice
        findViewById<TextView>(R.id.choose_vip_free).text = get?.gift
        findViewById<TextView>(R.id.choose_vip_info).text = get?.usedTip
    }

    /**
     * Adds nothing to the default handling. goodsId stays empty and the tiles stay unfilled.
     */
    override fun getVipStringsError(e: Any?) {
        super.getVipStringsError(e)
    }

    override fun postWeChatPaySuccess(weChatPayBean: WeChatPayBean?) {
        super.postWeChatPaySuccess(weChatPayBean)
        hideLoading()
        // The SDK client is created with the app id from the reply. Every PayReq field below is
        // copied from the same reply's data.
        val wxpayapi = WXAPIFactory.createWXAPI(this, weChatPayBean?.data?.appid)
        val request = PayReq()
        request.appId = weChatPayBean?.data?.appid
        request.partnerId = weChatPayBean?.data?.partnerId
        request.prepayId = weChatPayBean?.data?.prepayId
        request.packageValue = weChatPayBean?.data?.packageValue
        request.nonceStr = weChatPayBean?.data?.noncestr
        request.timeStamp = weChatPayBean?.data?.timestamp
        request.sign = weChatPayBean?.data?.sign
        // The order id is saved to MMKV under CommonContent.ORDER_ID before sendReq, so it is
        // stored before the payment app opens.
        MmkvUtils.put(CommonContent.ORDER_ID, weChatPayBean?.data?.orderId)
        wxpayapi.sendReq(request)
        hideLoading()
        // The popup closes right after handing off the request, without waiting for the payment
        // result.
        finish()
    }

    override fun postWeChatPayError(e: Any?) {
        super.postWeChatPayError(e)
        // Only clears the loading indicator shown by the buy tap. The popup stays open, so the
        // user can tap buy again.
        hideLoading()
    }
}
