package com.jalritec.nine.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalritec.nine.activity.RegisterWithMobileActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The activity WeChat calls back with the sign-in answer. An auth code goes on to the phone-number
 * step as "wechatCode"; a cancel or error just closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WxLogin.api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(Intent(this, RegisterWithMobileActivity::class.java).putExtra("wechatCode", resp.code))
        }
        finish()
    }
}
