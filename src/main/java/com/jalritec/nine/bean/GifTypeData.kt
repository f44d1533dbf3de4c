/*
 * Describes one group of GifItemBean items, with id, emoji, image, index and two nullable titles.
 */
package com.jalritec.nine.bean

data class GifTypeData(
        var _id: String = "",
        var emoji: String = "",
        var image: String = "",
        var index: Int = 0,
        var list: List<GifItemBean>? = listOf(),
        var titleCn: String? = "",
        var titleEn: String? = ""
)
