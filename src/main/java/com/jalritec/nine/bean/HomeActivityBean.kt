/*
 * Pairs a code and message with nullable HomeActivityData, which defaults to an empty instance.
 */
package com.jalritec.nine.bean

data class HomeActivityBean(
        var code: Int = 0,
        var `data`: HomeActivityData? = HomeActivityData(),
        var message: String = ""
)
