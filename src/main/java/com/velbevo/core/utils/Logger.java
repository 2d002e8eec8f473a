package com.velbevo.core.utils;

import android.util.Log;

/**
 * Debug log of the app. Long texts are written in pieces, since logcat cuts a line at about 4 KB.
 */
public class Logger {

    public static boolean DEBUG = true;

    private static final String TAG = "Velbevo";
    private static final int MAX_LENGTH = 3000;

    public static void e(String content) {
        e(TAG, content);
    }

    public static void e(String tag, String content) {
        if (!DEBUG) return;
        String text = String.valueOf(content);
        for (int i = 0; i < text.length(); i += MAX_LENGTH) {
            Log.e(tag, text.substring(i, Math.min(text.length(), i + MAX_LENGTH)));
        }
        if (text.isEmpty()) {
            Log.e(tag, text);
        }
    }
}
