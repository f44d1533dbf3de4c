/*
 * One listed entry with text, image URLs and view counts, each defaulting so partial data still
 * builds.
 */
package com.jalritec.nine.bean.pebble

data class PebbleUserListData(
    var _id: String = "",
    var content: String = "",
    var imageUrls: List<String>? = emptyList(),
    var timestamp: String = "",
    var type: String = "",
    var lookedCount: String = "",
    var lookedCountStr: String = "",
    var userId: String = "",
    var imagePostion : Int = -1
)
