package com.velbevo.meipinxiu.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date texts of the server ("yyyy-MM-dd HH:mm:ss", also without seconds or time, or epoch
 * milliseconds) turned into what the screens show, and countdowns split into hours, minutes and
 * seconds.
 */
public class TimeUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Countdown callback of timeFormatDao. It is called on the caller's thread.
     */
    public abstract static class TimeDownCallback {
        /**
         * Time left, each part two digits; hours can pass 24 (e.g. "26", "05", "09").
         */
        public abstract void onTime(String hour, String minute, String second);

        /**
         * Nothing left (the time given was 0 or less).
         */
        public abstract void onTimeComplete();
    }

    /**
     * Parses a server date; null when it is empty or in no known format.
     */
    public static Date parse(String time) {
        if (StringUtil.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d{12,}")) {
            return new Date(Long.parseLong(t));
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Day only with dots: "2023-05-06 10:20:30" becomes "2023.05.06".
     */
    public static String timeFormatTwo(String time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * Day and minute: "2023-05-06 10:20:30" becomes "2023-05-06 10:20".
     */
    public static String timeFormat2(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * How long ago: under a minute "刚刚", then "N分钟前", "N小时前", "N天前" up to 30 days, older
     * (or future) dates as "yyyy-MM-dd".
     */
    public static String timeAgo(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0 || diff >= 30 * DAY) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * Whether a deadline has passed: "" while it is still ahead (or cannot be read), otherwise the
     * whole days since it passed, e.g. "0" on the same day, "3" three days later.
     */
    public static String timeHavedDay(String deadline) {
        Date date = parse(deadline);
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            return "";
        }
        return String.valueOf(diff / DAY);
    }

    /**
     * Year, month and day of a day text: "2023-05-06" (or "2023-5-6", "2023/05/06 10:00") gives
     * [2023, 5, 6]. Missing parts are 0.
     */
    public static ArrayList<Integer> getYMD(String day) {
        ArrayList<Integer> list = new ArrayList<>();
        if (day != null) {
            Matcher m = Pattern.compile("\\d+").matcher(day);
            while (m.find() && list.size() < 3) {
                list.add(Integer.parseInt(m.group()));
            }
        }
        while (list.size() < 3) {
            list.add(0);
        }
        return list;
    }

    /**
     * Countdown text "HH:mm:ss" for a time left in milliseconds, e.g. 3725000 gives "01:02:05";
     * 0 or less gives "00:00:00".
     */
    public static String timeFormat(long millis) {
        String[] hms = split(millis);
        return hms[0] + ":" + hms[1] + ":" + hms[2];
    }

    /**
     * Writes a time left in milliseconds into three views as two-digit hours, minutes, seconds.
     */
    public static void timeFormatDao(long millis, TextView hour, TextView minute, TextView second) {
        String[] hms = split(millis);
        hour.setText(hms[0]);
        minute.setText(hms[1]);
        second.setText(hms[2]);
    }

    /**
     * Hands a time left in milliseconds to the callback as two-digit parts, or reports completion
     * when nothing is left.
     */
    public static void timeFormatDao(long millis, TimeDownCallback callback) {
        if (callback == null) {
            return;
        }
        if (millis <= 0) {
            callback.onTimeComplete();
            return;
        }
        String[] hms = split(millis);
        callback.onTime(hms[0], hms[1], hms[2]);
    }

    private static String[] split(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return new String[]{two(seconds / 3600), two(seconds % 3600 / 60), two(seconds % 60)};
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
