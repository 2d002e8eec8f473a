package jfz.media.picker.core.utils;

import android.util.Log;

/**
 * Logging of the media picker.
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
