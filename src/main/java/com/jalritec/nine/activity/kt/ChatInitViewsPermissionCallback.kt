/*
 * Permission callback that opens the chat activity's ice popup once permissions are granted and
 * ignores a denial.
 */
package com.jalritec.nine.activity.kt

import com.hjq.permissions.OnPermissionCallback

class ChatInitViewsPermissionCallback(
    private val activity: ChatActivity
) : OnPermissionCallback{

    override fun onGranted(granted: MutableList<String>, all: Boolean) {
        activity.showIcePopup()
    }

    override fun onDenied(denied: MutableList<String>, never: Boolean) {

    }
}
