package com.jalritec.commonbase.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * Key-value store of the app, kept in the application's SharedPreferences. Every value is stored
 * as its string form, so getString reads back any value put.
 */
public class MmkvUtils {

    private static SharedPreferences store() {
        return Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        store().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defaultValue : Integer.parseInt(value);
    }
}
