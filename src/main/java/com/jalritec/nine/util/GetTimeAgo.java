/*
 * Formats a server timestamp, given in seconds or milliseconds, as a short relative label. Times
 * under a day ago show a 12-hour clock time with AM/PM. Times one to two days ago show "昨天", older
 * ones "N天前", and future or non-positive times "未知时间".
 */
package com.jalritec.nine.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class GetTimeAgo {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String getTimeAgo(long time) {
        // timestamps given in seconds are converted to milliseconds
        if (time < 1000000000000L) {
            time *= 1000;
        }

        long now = System.currentTimeMillis();
        // Times after now or at or before the epoch cannot be placed and get the "unknown time"
        // label.
        if (time > now || time <= 0) {
            return "未知时间";
        }

        final long diff = now - time;
        if (diff < DAY_MILLIS) {

            return parseServerTime(time);
        } else if (diff < 2 * DAY_MILLIS) {
            return "昨天";

        } else {
            // Integer division rounds down, so a difference of 3.5 days gives "3天前".
            return diff / DAY_MILLIS + "天前";

        }
    }

    public static String parseServerTime(long serverStamp) {
        // "hh" is a 12-hour clock, so the AM/PM marker from the calendar is appended. Both use the
        // default time zone; for example, 15:05 becomes "03:05 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date(serverStamp));
        int ampm = gc.get(Calendar.AM_PM);

        return sdf.format(new Date(serverStamp)) + " " + (ampm == Calendar.PM ? "PM" : "AM");
    }

}
