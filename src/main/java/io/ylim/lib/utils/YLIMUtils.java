/*
 * Static helpers for the chat library; the only shared state is one Gson and one Random, each
 * created once at class load and used by every caller.
 */
package io.ylim.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天库的通用工具
 */
public class YLIMUtils {

    /**
     * 消息与消息主体的 JSON 转换。字段名按 Android 习惯带 m 前缀的（如 mDuration）以去掉前缀的名字
     * 输出（duration），与各消息主体解析时读取的键一致。
     */
    public static final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(java.lang.reflect.Field f) {
                    String name = f.getName();
                    // Only an m followed by an upper-case letter is stripped: mDuration becomes
                    // duration, while m, max and mode stay as they are.
                    if (name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
                        return Character.toLowerCase(name.charAt(1)) + name.substring(2);
                    }
                    return name;
                }
            })
            .create();

    private static final Random random = new Random();

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 对象转 JSON 字符串
     */
    public static String reqParams(Object object) {
        return gson.toJson(object);
    }

    /**
     * [min, max] 之间的随机整数
     */
    public static int randomNumber(int min, int max) {
        // The bound max - min + 1 makes both ends reachable, e.g. 3..5 draws nextInt(3) = 0..2 and
        // returns 3..5; max < min gives a non-positive bound, for which nextInt throws
        // IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * 屏幕宽高中较小的一边（像素）
     */
    public static int getScreenMinOrientationWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Taking the smaller side gives the same value in portrait and landscape.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * 是否是 JSON 对象或数组
     */
    public static boolean isJson(String content) {
        if (content == null) {
            return false;
        }
        // Surrounding whitespace is ignored, but only objects and arrays count: a bare number or
        // quoted string returns false, and so does any text that fails to parse.
        String text = content.trim();
        try {
            if (text.startsWith("{")) {
                new JSONObject(text);
                return true;
            } else if (text.startsWith("[")) {
                new JSONArray(text);
                return true;
            }
        } catch (JSONException ignored) {
        }
        return false;
    }

    /**
     * Android 8.0 上透明主题的页面固定方向会崩溃：此时改为不指定方向。
     */
    public static void fixAndroid8ActivityCrash(Activity activity) {
        // Acts only on API 26 exactly and only when the window is floating; every other case keeps
        // the requested orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && activity.getWindow() != null
                && activity.getWindow().isFloating()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
