/*
 * Turns a time string into a countdown on a TextView using blankj's TimeUtils. isTimeout and
 * setCountDownText both measure the span from now to the given time. setCountDownText starts a
 * TimeCountDownUtil whose ticks call setTimeShow to format the remaining seconds. The running
 * timer is kept in the TextView's tag, so a later call on the same view closes the earlier timer
 * first.
 */
package com.jalritec.commonbase.util;

import android.widget.TextView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.commonbase.R;

public class CountDownUtils {
    public static boolean isTimeout(String time){
        try {
            // getTimeSpan subtracts the current time from time, so the span drops below 1 once
            // time is reached or passed.
            long t = TimeUtils.getTimeSpan(time,TimeUtils.getNowString(),1);

            if (t < 1){
                return true;
            }
        }catch (Exception e){
            // Any exception is printed, and the method then falls through to false.
            e.printStackTrace();
        }
        return false;
    }

    public static void setCountDownText(final TextView timeDown, String lastTime, final boolean isDailyNine) {
        try {
            long lastLong = TimeUtils.getTimeSpan(lastTime, TimeUtils.getNowString(), 1);
            if (lastLong > 0) {
                // A timer left in the tag by an earlier call is closed first, so it stops updating
                // this view.
                if (timeDown.getTag() != null) {
                    ((TimeCountDownUtil) timeDown.getTag()).close();
                }
                // The remaining span is the total and 1000 is the interval; onFinish leaves the
                // last shown text in place.
                TimeCountDownUtil countDownCp = new TimeCountDownUtil(lastLong, 1000,
                        new TimeCountDownUtil.TimeCountDownInter() {
                            @Override
                            public void onTick(long seconds) {
                                setTimeShow(timeDown, seconds, isDailyNine);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                countDownCp.start();
                // The timer is stored only after start, so the next call on this view can close
                // it.
                timeDown.setTag(countDownCp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the remaining time as hh:mm:ss, or as hours and minutes when isDailyNine is set.
     */
    public static void setTimeShow(TextView timeDown, long lastSeconds, boolean isDailyNine) {
        String hourTitle, minutesTitle, secondsTitle, mTime;
        // Splits the total into parts; for example, 3725 gives hour 1, minutes 2 and seconds 5.
        int hour = (int) (lastSeconds / 60 / 60);
        int minutes = (int) ((lastSeconds / 60) % 60);
        int seconds = (int) (lastSeconds % 60);

        if (lastSeconds <= 1) {
            mTime = "00:00:00";
        } else {

            // One second is taken off before display, so 3600 shows 00:59:59: seconds go from 0 to
            // -1, and borrowing leaves hour 0, minutes 59 and seconds 59.
            --seconds;
            // When the decremented seconds drop below 0, a minute is borrowed and seconds
            // become 59. If minutes then drop below 0, an hour is borrowed and minutes become 59.
            if (seconds < 0) {
                --minutes;
                if (minutes < 0) {
                    --hour;
                    minutes = 59;
                }
                seconds = 59;
            }
            // Values below 10 get a leading zero; hours of 100 or more keep all their digits.
            if (hour < 10) {
                hourTitle = "0" + hour;
            } else {
                hourTitle = "" + hour;
            }

            if (minutes < 10) {
                minutesTitle = "0" + minutes;
            } else {
                minutesTitle = "" + minutes;
            }

            if (seconds < 10) {
                secondsTitle = "0" + seconds;
            } else {
                secondsTitle = "" + seconds;
            }
            // The hours-and-minutes form drops seconds; with a Chinese system language the numbers
            // and unit strings are joined without spaces.
            if (isDailyNine) {
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    mTime = hourTitle + StringUtils.getString(R.string.find_user_hor) + minutesTitle + StringUtils.getString(R.string.find_user_min);
                } else {
                    mTime = hourTitle + " " + StringUtils.getString(R.string.find_user_hor) + " " + minutesTitle + " " + StringUtils.getString(R.string.find_user_min);
                }
            } else {
                mTime = hourTitle + ":" + minutesTitle + ":" + secondsTitle;
            }

        }
        timeDown.setText(mTime);
    }
}
