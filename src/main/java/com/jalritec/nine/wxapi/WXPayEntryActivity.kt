package com.jalritec.nine.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The activity WeChat calls back with a payment result. A paid order posts "paySuccess", on which
 * the buying screen asks the server to confirm the order; a cancel or error posts nothing.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!WXAPIFactory.createWXAPI(this, WxData.WEIXIN_APP_ID).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("paySuccess")
        }
        finish()
    }
}
