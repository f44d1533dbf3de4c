/*
 * Constants for WeChat login: app id, secret, requested user-info scope and state value.
 */
package com.jalritec.nine.wxapi

object WxData {
    const val WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"
    const val SCOPE = "snsapi_userinfo"
    const val STATE = "wechat_sdk_demo_test_neng"
    const val APP_SECRET = "YOUR_APP_SECRET"

}
