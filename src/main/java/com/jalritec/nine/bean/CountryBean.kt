/*
 * As a Kotlin data class, its equals, hashCode and copy cover all six properties, isChoose
 * included.
 */
package com.jalritec.nine.bean

data class CountryBean(
        var icon: Int,
        var countryName: String,
        var countryCode: String,
        var isChoose: Boolean,
        var minLimit: Int,
        var numLimit: Int
)
