/*
 * Checks a play URL only for emptiness: null or "" fails, and any other string passes.
 */
package io.velbevo.liveplay.utils;

import android.text.TextUtils;

public class LinkURLUtils {

    /**
     * 简单校验拉流地址
     */
    public static boolean checkPlayURL(String rtmpURL) {
        if (TextUtils.isEmpty(rtmpURL)) {
            return false;
        }
        return true;
    }

}
