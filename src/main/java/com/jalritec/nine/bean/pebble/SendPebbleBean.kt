/*
 * Reply to a send: a code, a message and a nullable nested data object.
 */
package com.jalritec.nine.bean.pebble

data class SendPebbleBean(
    var code: Int = 0,
    var `data`: SendPebbleData? = SendPebbleData(),
    var message: String = ""
)
