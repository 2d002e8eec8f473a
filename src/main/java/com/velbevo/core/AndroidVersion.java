/*
 * True on API level 33 and later.
 */
package com.velbevo.core;

import android.os.Build;

public class AndroidVersion {

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
