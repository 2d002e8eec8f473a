/*
 * Reads screen size, density and layout class from the context's resources, so one context is
 * enough for every value.
 */
package com.velbevo.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The shorter side of the screen, so a size computed from it is the same in both orientations.
     */
    public static int getScreenMinOrientationSize(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getStatusHeight(Context context) {
        // Asks the platform for its own status-bar dimension; getIdentifier returns 0 when that
        // resource is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        // Without the system dimension the height falls back to 24 dp converted at this screen's
        // density.
        return dip2px(context, 24);
    }

    /**
     * A large or extra-large screen layout counts as a tablet.
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits, and both LARGE and XLARGE are at least LARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
