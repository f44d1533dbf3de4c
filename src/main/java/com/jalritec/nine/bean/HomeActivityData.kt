/*
 * Holds one popover's settings: button types and Cn/En texts for close and confirm, plus expiry,
 * image, payload and type.
 */
package com.jalritec.nine.bean

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class HomeActivityData(
        var _id: String = "",
        var closeBtnType: Int = 0,
        var closeTextCn: String? = "",
        var closeTextEn: String? = "",
        var confirmBtnType: Int = 0,
        var confirmTextCn: String? = "",
        var confirmTextEn: String? = "",
        var expireAt: String = "",
        var image: String = "",
        var payload: String = "",
        var popoverType: Int = 0
)
