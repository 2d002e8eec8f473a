/*
 * Contract for live-room observers: optional lifecycle hooks plus one required onObserveCreated,
 * which the default onInit invokes.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import io.velbevo.livecommon.core.LiveService;

import java.util.HashMap;

/**
 * 功能：直播订阅器
 */
public interface LiveObserve {
 
 
    default void onCreate(HashMap<String, Object> map) {
    }
 
    /**
     * Runs onObserveCreated only when the map holds a LiveService under "liveService" whose page
     * activity exists and is not finishing, so implementations receive a usable activity.
     */
    default void onInit(Application application, HashMap<String, Object> map) {
        LiveService ctx = ((LiveService) map.get("liveService"));
        if (ctx != null && ctx.getPageActivity() != null && !ctx.getPageActivity().isFinishing()) {
            onObserveCreated(application, ctx, map);
        }
    }

    default void onResume() {
    }
 
    void onObserveCreated(Application application, LiveService ctx, HashMap<String, Object> map);


    default void onDestroy() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

}
