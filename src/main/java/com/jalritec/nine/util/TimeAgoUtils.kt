/*
 * Formats the time elapsed since a millisecond timestamp as a Chinese "N units ago" string, using
 * integer division at each step.
 */
package com.jalritec.nine.util

fun convert(startDate: Long): String {
    val now = System.currentTimeMillis()
    val seconds = (now - startDate) / 1000
    if (seconds < 60) {
        return "$seconds 秒前"
    }

    var minutes = seconds / 60
    if (minutes < 60) {
        return "$minutes 分钟前"
    }

    var hours = minutes / 60
    if (hours < 24) {
        return "$hours 小时前"
    }

    var days = hours / 24
    if (days < 30) {
        return "$days 天前"
    }

    // Months are 30-day blocks: 400 days gives 13 months, which falls through to 1 year.
    var months = days / 30
    if (months < 12) {
        return "$months 月前"
    }

    val years = months / 12
    return "$years 年前"
}
