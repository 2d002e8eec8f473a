/*
 * Wraps a LiveService in a new HashMap under the key "liveService", returning a fresh map on each
 * call.
 */
package io.velbevo.livecommon.utils;

import io.velbevo.livecommon.core.LiveService;

import java.util.HashMap;

public class LiveParams {

    public static HashMap<String, Object> get(LiveService liveService) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveService", liveService);
        return params;
    }
}
