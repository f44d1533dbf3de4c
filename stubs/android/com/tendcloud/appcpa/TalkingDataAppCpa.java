// Stand-in for TalkingData (com.tendcloud.appcpa): takes the analytics calls; there is no analytics service to report to, nor an advertising id.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {

    public static void init(Context context, String appId, String channelId) {
    }

    /** This machine has no advertising id (OAID) service: none is known. */
    public static String getOAID(Context context) {
        return "";
    }

    public static void onLogin(String accountId) {
    }

    public static void onRegister(String accountId) {
    }
}
