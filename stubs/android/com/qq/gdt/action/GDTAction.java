// Stand-in for Tencent GDT ads (com.qq.gdt.action): takes the ad-conversion calls; there is no ad service to report to.
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {

    public static void init(Context context, String userActionSetId, String secretKey, ChannelType channelType, String channelId) {
    }

    public static void logAction(String actionType) {
    }
}
