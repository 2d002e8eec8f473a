/*
 * Forwards the status bar height query to the core module's ScreenUtil.
 */
package com.velbevo.res.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getStatusHeight(Context context) {
        return com.velbevo.core.utils.ScreenUtil.getStatusHeight(context);
    }
}
