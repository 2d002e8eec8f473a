package com.build.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversion for the indicator's sizes.
 */
public final class UIUtil {
    private UIUtil() {
    }

    /** dp to whole pixels, rounded: 10dp at density 2.0 is 20px, 6.5dp is 13px. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
