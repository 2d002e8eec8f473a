package com.velbevo.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. ("mm:ss", 90000) → "01:30".
     */
    public static String format(String pattern, long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(millis));
    }
}
