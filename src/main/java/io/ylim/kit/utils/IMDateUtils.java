/*
 * Formats message timestamps by comparing the local calendar day of the message with the day of
 * now. Also decides whether a timestamp row appears at all, from the gap to the previous message.
 */
package io.ylim.kit.utils;

import android.content.Context;

import io.ylim.kit.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 消息时间的显示：今天 "HH:mm"，昨天 "昨天 HH:mm"，一周内 "星期x HH:mm"，今年 "M月d日 HH:mm"，
 * 更早 "yyyy年M月d日 HH:mm"。
 */
public class IMDateUtils {

    /**
     * 两条消息相隔超过这么久（毫秒）才再显示一次时间
     */
    public static final long SHOW_TIME_INTERVAL = 3 * 60 * 1000;

    private static final int[] WEEK_DAYS = {
            R.string.yl_im_date_sunday, R.string.yl_im_date_monday, R.string.yl_im_date_tuesday,
            R.string.yl_im_date_wednesday, R.string.yl_im_date_thursday, R.string.yl_im_date_friday,
            R.string.yl_im_date_saturday
    };

    public static String formatMessageTime(Context context, long time, long now) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        String hm = String.format(Locale.ROOT, "%02d:%02d", target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE));
        // Whole local days between the two instants: now at 00:10 and a message at 23:50 the night
        // before give 1, so a 20-minute gap still shows as yesterday. A message later than now
        // gives a negative count and falls through to the date format.
        int days = dayIndex(today) - dayIndex(target);
        if (days == 0) {
            return hm;
        }
        if (days == 1) {
            return context.getString(R.string.yl_im_date_yesterday) + " " + hm;
        }
        if (days > 1 && days < 7) {
            // DAY_OF_WEEK starts at 1 for Sunday, so subtracting 1 indexes WEEK_DAYS from Sunday.
            return context.getString(WEEK_DAYS[target.get(Calendar.DAY_OF_WEEK) - 1]) + " " + hm;
        }
        String monthDay = (target.get(Calendar.MONTH) + 1) + context.getString(R.string.yl_im_date_month)
                + target.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.yl_im_date_day);
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return monthDay + " " + hm;
        }
        return target.get(Calendar.YEAR) + context.getString(R.string.yl_im_date_year) + monthDay + " " + hm;
    }

    private static int dayIndex(Calendar c) {
        // Adding the zone and daylight offsets makes the division count days from the epoch in
        // local time rather than UTC.
        return (int) ((c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000));
    }

    /**
     * 第一条消息，或与上一条相隔超过 SHOW_TIME_INTERVAL 时显示时间
     */
    public static boolean shouldShowTime(long previous, long current) {
        // A previous time of zero or less counts as no previous message. The gap must exceed the
        // interval: 180000 ms hides the time and 180001 ms shows it.
        return previous <= 0 || current - previous > SHOW_TIME_INTERVAL;
    }
}
