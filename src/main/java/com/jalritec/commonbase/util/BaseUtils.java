/*
 * Static helpers for getting the application object, working out an age from a birth-date string,
 * comparing dotted version numbers as numbers, and running a TextView countdown on
 * TimeCountDownUtil.
 */
package com.jalritec.commonbase.util;

import android.app.Application;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.util.Calendar;

public class BaseUtils {

    public static Application getApp() {
        return Utils.getApp();
    }

    /**
     * Age in whole years of a birth date that starts with yyyy-MM-dd.
     */
    public static int getAge(String birthday) {
        // The birthday needs at least ten characters in yyyy-MM-dd order; otherwise substring or
        // parseInt throws.
        String[] date = birthday.substring(0, 10).split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        // Calendar.MONTH counts from zero, hence the +1. Example: with birth month 5, day 20 and
        // today month 5, day 19, the birthday is still ahead, so the year difference drops by one.
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    public static int getAgeFromBirthTime(String birthday) {
        return getAge(birthday);
    }

    /**
     * Compares dotted version numbers: 1 when version1 is newer, -1 when older, 0 when equal.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // Missing parts count as 0 and parts compare as numbers, so 1.2 equals 1.2.0 and 1.10
            // is newer than 1.9. A part that is not a number throws NumberFormatException.
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Counts down the given number of seconds in the text view as hh:mm:ss.
     */
    public static class CountdownTimerUtil {

        public CountdownTimerUtil(String seconds, final TextView textView) {
            // Seconds become milliseconds, with one tick per second. TimeCountDownUtil starts
            // itself in its constructor, so creating this object starts the countdown, and nothing
            // happens when it ends.
            new TimeCountDownUtil(Long.parseLong(seconds) * 1000, 1000, new TimeCountDownUtil.TimeCountDownInter() {
                @Override
                public void onTick(long secondsLeft) {
                    CountDownUtils.setTimeShow(textView, secondsLeft, false);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
