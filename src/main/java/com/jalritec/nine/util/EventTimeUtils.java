/*
 * Turns an event start time, given as epoch milliseconds in a string, into one display line of
 * weekday, date and clock time. The date layout and weekday language follow the system language:
 * Chinese for "zh", otherwise English.
 */
package com.jalritec.nine.util;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EventTimeUtils {
    /**
     * A non-numeric or empty argument makes Long.parseLong throw NumberFormatException, because
     * the input is never checked.
     */
    public static String getWeek(String eventStartAt) {
        String week;
        String date;
        String time;
        String result = "";
        Locale locale = LanguageUtils.getSystemLanguage();
        // Only the language code is compared, so every Chinese locale takes this branch whatever
        // its region.
        if (locale.getLanguage().equals("zh")) {
            // The weekday lookup takes a formatted string, so the millis are first formatted with
            // the same pattern that lookup parses by default.
            week = TimeUtils.getChineseWeek(
                    TimeUtils.millis2String(Long.parseLong(eventStartAt), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            );
            date = TimeUtils.millis2String(Long.parseLong(eventStartAt), new SimpleDateFormat("MM月dd日"));
            time = TimeUtils.millis2String(Long.parseLong(eventStartAt), new SimpleDateFormat("HH:mm"));
        } else {
            week = TimeUtils.getUSWeek(
                    TimeUtils.millis2String(Long.parseLong(eventStartAt), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            );
            date = TimeUtils.millis2String(Long.parseLong(eventStartAt), new SimpleDateFormat("MM-dd"));
            time = TimeUtils.millis2String(Long.parseLong(eventStartAt), new SimpleDateFormat("HH:mm"));
        }

        // Pieces are joined with ", ", giving for example "<weekday>, MM-dd, HH:mm" outside
        // Chinese.
        result = week + ", " + date + ", " + time;

        return result;
    }
}
