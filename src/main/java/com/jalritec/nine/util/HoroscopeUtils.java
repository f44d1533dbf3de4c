/*
 * Maps a birthday string in yyyy-MM-dd form to the app's localized name for its zodiac sign. The
 * utility library finds the sign and returns a Chinese name. A switch on that name picks the
 * matching string resource, so the shown label follows the app's language. Empty input, or a name
 * matching no case, yields "".
 */
package com.jalritec.nine.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalritec.nine.R;

import java.util.Date;

public class HoroscopeUtils {
    public static String getHoroscopeUtils(String birthday) {
        // Null or empty birthdays return "" before any parsing.
        if (TextUtils.isEmpty(birthday)) return "";
        // The birthday must match "yyyy-MM-dd" exactly, as that is the only pattern given to the
        // parser.
        Date date = TimeUtils.string2Date(birthday, "yyyy-MM-dd");
        String zodiac = TimeUtils.getZodiac(date);
        String horoscope = "";
        // Case labels must equal the Chinese names the library returns, character for character. A
        // name with no matching case leaves horoscope as "".
        switch (zodiac) {
            case "水瓶座":
                horoscope = StringUtils.getString(R.string.question_astrology_aquarius);
                break;
            case "双鱼座":
                horoscope = StringUtils.getString(R.string.question_astrology_pisces);
                break;
            case "白羊座":
                horoscope = StringUtils.getString(R.string.question_astrology_aries);
                break;
            case "金牛座":
                horoscope = StringUtils.getString(R.string.question_astrology_taurus);
                break;
            case "双子座":
                horoscope =StringUtils.getString(R.string.question_astrology_gemini);
                break;
            case "巨蟹座":
                horoscope = StringUtils.getString(R.string.question_astrology_cancer);
                break;
            case "狮子座":
                horoscope = StringUtils.getString(R.string.question_astrology_leo);
                break;
            case "处女座":
                horoscope = StringUtils.getString(R.string.question_astrology_virgo);
                break;
            case "天秤座":
                horoscope = StringUtils.getString(R.string.question_astrology_libra);
                break;
            case "天蝎座":
                horoscope = StringUtils.getString(R.string.question_astrology_scorpio);

                break;
            case "射手座":
                horoscope = StringUtils.getString(R.string.question_astrology_sagittarius);

                break;
            case "魔羯座":
                horoscope = StringUtils.getString(R.string.question_astrology_capricorn);
                break;
        }
        // The result is a localized resource string, not the Chinese sign name the library
        // returned.
        return horoscope;
    }
}
