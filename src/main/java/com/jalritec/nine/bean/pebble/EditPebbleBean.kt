/*
 * Holds a pebble's id, text and image URL list for editing.
 */
package com.jalritec.nine.bean.pebble

data class EditPebbleBean(
    var pebbleId: String,
    var content: String,
    var imageUrls: MutableList<String>
)
