/*
 * Decides whether the current local time lies inside a daily window given as start and end hour
 * and minute, including windows that pass midnight.
 */
package com.jalritec.nine.util;

import android.text.format.Time;

public class IsCurrentInTimeScopeUtil {

    /**
     * 获取当前时间所处的时间段
     *
     * @param beginHour  开始的小时
     * @param beginMin   开始的分钟
     * @param endHour    结束的小时
     * @param endMin     结束的分钟
     * @return  true 代表在时间段内 ， false 代表在时间段之外
     *
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        boolean result = false;
        final long aTime = System.currentTimeMillis();
        final Time nowTime = new Time();
        nowTime.set(aTime);

        final Time beginTime = new Time();
        beginTime.set(aTime);
        beginTime.hour = beginHour;
        beginTime.minute = beginMin;

        final Time endTime = new Time();
        endTime.set(aTime);
        endTime.hour = endHour;
        endTime.minute = endMin;
        // Same-day window, e.g. 9:00 to 18:00: true when now is between them, both ends included.
        if (beginTime.before(endTime)) {
            result = !nowTime.before(beginTime) && !nowTime.after(endTime);
        } else {
            // Window across midnight, e.g. 22:00 to 6:00: begin moves back a day, covering
            // yesterday 22:00 to today 6:00. tempTime is today 22:00, so any later time also
            // counts. Equal bounds land here and always give true.
            beginTime.set(beginTime.toMillis(true) - 24*60*60*1000);
            result = !nowTime.before(beginTime) && !nowTime.after(endTime);

            Time tempTime = new Time();
            tempTime.set(beginTime.toMillis(true) + 24*60*60*1000);
            if (!nowTime.before(tempTime)) {
                result = true;
            }
        }
        return result;
    }
}
