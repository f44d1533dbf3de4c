/*
 * Response wrapper pairing a code and message with a nullable list of entries.
 */
package com.jalritec.nine.bean.pebble

data class PebbleUserListBean(
    var code: Int = 0,
    var `data`: List<PebbleUserListData>? = emptyList(),
    var message: String = ""
)
