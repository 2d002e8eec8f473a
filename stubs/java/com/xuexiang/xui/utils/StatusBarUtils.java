// Stand-in for XUI (com.xuexiang.xui): status bar icon colour. Light mode = dark icons on a light
// bar, dark mode = light icons.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static boolean setStatusBarLightMode(Activity activity) {
        return setLightBar(activity, true);
    }

    public static boolean setStatusBarDarkMode(Activity activity) {
        return setLightBar(activity, false);
    }

    private static boolean setLightBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
