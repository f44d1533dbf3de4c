/*
 * Writes error logs under the caller's tag. sEnabled starts false, so nothing is written before
 * init(true), and a null message prints as null.
 */
package com.jalritec.commonbase.util;

import android.util.Log;

/**
 * Tagged logging, written only after init(true).
 */
public class LogUtil {

    private static boolean sEnabled;

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
