package com.jalritec.nine.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The time shown above a chat message: the clock time for today, date and time for other days,
 * in the device's format.
 */
public class TimeFormat {
    private final String detailTime;

    public TimeFormat(Context context, long time) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(time)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        detailTime = DateUtils.formatDateTime(context, time, flags);
    }

    public String getDetailTime() {
        return detailTime;
    }
}
