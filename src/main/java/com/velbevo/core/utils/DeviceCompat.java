package com.velbevo.core.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceCompat {

    /**
     * The device's Android id, "" when the system has none.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
