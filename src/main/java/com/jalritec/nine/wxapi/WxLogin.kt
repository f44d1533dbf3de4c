package com.jalritec.nine.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in with WeChat. WeChat answers in WXEntryActivity.
 */
object WxLogin {
    lateinit var api: IWXAPI

    @JvmStatic
    fun initWx(context: Context) {
        api = WXAPIFactory.createWXAPI(context, WxData.WEIXIN_APP_ID, false)
        api.registerApp(WxData.WEIXIN_APP_ID)
    }

    /**
     * Asks WeChat for an auth code. Nothing happens when WeChat is not installed.
     */
    @JvmStatic
    fun login() {
        val req = SendAuth.Req()
        req.scope = WxData.SCOPE
        req.state = WxData.STATE
        api.sendReq(req)
    }
}
