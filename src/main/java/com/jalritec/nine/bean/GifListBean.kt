/*
 * Pairs a code and message with a nullable list of GifTypeData groups.
 */
package com.jalritec.nine.bean

data class GifListBean(
        var code: Int = 0,
        var data: List<GifTypeData>? = listOf(),
        var message: String = "",
)
