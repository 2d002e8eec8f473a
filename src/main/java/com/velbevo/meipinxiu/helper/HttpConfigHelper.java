/*
 * Runs the given callback immediately on the calling thread.
 */
package com.velbevo.meipinxiu.helper;

import com.velbevo.core.common.Function;

public class HttpConfigHelper {
    public static void config(Function.Fun call) {
        call.apply();
    }
}
