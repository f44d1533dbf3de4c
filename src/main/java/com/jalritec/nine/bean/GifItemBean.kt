/*
 * Holds one item's url, which may be null and defaults to empty.
 */
package com.jalritec.nine.bean

data class GifItemBean(
        var url: String? = "",
)
