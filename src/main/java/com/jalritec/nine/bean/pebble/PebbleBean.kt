/*
 * Gives each list position one of eight repeating item types.
 */
package com.jalritec.nine.bean.pebble

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PebbleBean(var pos: Int) : MultiItemEntity {
    /**
     * For example, pos 9 gives 9 % 8 + 1 = 2, and a negative pos gives zero or below.
     */
    override val itemType: Int
        get() = pos % 8 + 1
}
