/*
 * Turns millisecond durations into day, hour, minute and second counts and writes them into text
 * patterns, with a fixed pool of ten threads shared across the app. Each formatter takes units off
 * from largest to smallest, so every smaller unit is what remains after the larger ones. It then
 * hands the counts to an optional callback before replacing the placeholders in the pattern.
 * appendZero pads a single value to two digits.
 */
package com.velbevo.meipinxiu.utils;

import android.text.TextUtils;

import com.velbevo.core.common.Function;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 杂七杂八一些工具类
 */
public class Tools {
    public static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(10);//可在需要尽量使用线程池

    /**
     * 格式化时间
     * @param formatStr 格式化文本:
     *                  dd:HH:mm:ss
     *                  mm:ss
     *                  dd天HH小时mm分ss秒
     * @param timeInMillis 毫秒时间
     * @return 格式化后的时间字符串
     */
    public static String formatTime(String formatStr,long timeInMillis,Function.Fun4<Long,Long,Long,Long> call){
        if (TextUtils.isEmpty(formatStr)){
            return "";
        }
        //把MilliSecond转换为其它单位
        long day = TimeUnit.MILLISECONDS.toDays(timeInMillis);
        // Removing the whole days leaves only the part under one day for the hour step. For
        // 90061000 ms that is 1 day, then 1 hour, 1 minute and 1 second, and milliseconds under a
        // second are dropped.
        timeInMillis -= TimeUnit.DAYS.toMillis(day);
        long hours = TimeUnit.MILLISECONDS.toHours(timeInMillis);
        timeInMillis -= TimeUnit.HOURS.toMillis(hours);
        long min = TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
        timeInMillis -= TimeUnit.MINUTES.toMillis(min);
        long second = TimeUnit.MILLISECONDS.toSeconds(timeInMillis);
        if (call != null){
            call.apply(day,hours,min,second);
        }
        // Values go in unpadded, so "dd:HH:mm:ss" gives "1:1:1:1" for the example above.
        String newTimeStr = formatStr.replace("dd", String.valueOf(day))
                .replace("HH", String.valueOf(hours))
                .replace("mm", String.valueOf(min))
                .replace("ss", String.valueOf(second));

        return newTimeStr;
    }

    /**
     * 格式化时间
     * @param formatStr 格式化文本:
     *                  HH:mm:ss
     *                  HH:mm
     *                  mm:ss
     * @param timeInMillis 毫秒时间
     * @return 格式化后的时间字符串
     */
    public static String formatTimeWithHHMMSS(String formatStr,long timeInMillis,Function.Fun3<Long,Long,Long> call){
        if (TextUtils.isEmpty(formatStr)){
            return "";
        }
        //把MilliSecond转换为其它单位
        long hours = TimeUnit.MILLISECONDS.toHours(timeInMillis);
        // Days are never split off here, so hours can pass 24: 90061000 ms gives 25 hours, 1
        // minute and 1 second.
        timeInMillis -= TimeUnit.HOURS.toMillis(hours);
        long min = TimeUnit.MILLISECONDS.toMinutes(timeInMillis);
        timeInMillis -= TimeUnit.MINUTES.toMillis(min);
        long second = TimeUnit.MILLISECONDS.toSeconds(timeInMillis);
        if (call != null){
            call.apply(hours,min,second);
        }
        String newTimeStr = formatStr
                .replace("HH", String.valueOf(hours))
                .replace("mm", String.valueOf(min))
                .replace("ss", String.valueOf(second));

        return newTimeStr;
    }

    /***
     * 不够两位自动补0
     */
    public static String appendZero(long time){
        // One-digit values such as 7 become "07", while 12 stays "12".
        if (time < 10){
            return "0"+time;
        }
        return time+"";
    }

}
