/*
 * Holds only a message string, empty by default, nested inside the send reply.
 */
package com.jalritec.nine.bean.pebble

data class SendPebbleData(
    var message: String = ""
)
