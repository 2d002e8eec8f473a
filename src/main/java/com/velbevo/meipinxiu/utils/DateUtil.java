package com.velbevo.meipinxiu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of times in milliseconds.
 */
public class DateUtil {

    /**
     * The time formatted with the pattern, e.g. ("yyyy-MM-dd") gives "2023-05-06".
     */
    public static String longToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
