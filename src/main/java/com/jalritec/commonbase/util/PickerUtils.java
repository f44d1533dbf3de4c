/*
 * Builds a date picker that passes the chosen date to a listener both as Date values and as
 * yyyy-MM-dd text.
 */
package com.jalritec.commonbase.util;

import android.content.Context;

import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PickerUtils {

    /**
     * Builds a year-month-day picker.
     */
    public static TimePickerView initTimePickerWithDay(Context context, String cancel, String title, String confirm,
                                                       boolean[] type, OnTimeSelectListener listener) {
        // The same picked date fills all three Date arguments, and Locale.US keeps the digits
        // ASCII whatever the device locale.
        return new TimePickerView(context, (date, v) -> listener.onTimeSelect(date, date, date,
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)));
    }

    /**
     * Receives the picked date (in each Date argument) and its yyyy-MM-dd text.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date startDate, Date date, Date currentDate, String dateText);
    }
}
