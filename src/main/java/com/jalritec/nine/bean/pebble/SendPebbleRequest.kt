/*
 * Body for a send; none of the four fields has a default, so each must be supplied.
 */
package com.jalritec.nine.bean.pebble

data class SendPebbleRequest(
    var type: Int,
    var position: Int,
    var content: String,
    var imageUrls: MutableList<String>
)
