/*
 * Starts LivePushActivity from the given activity, carrying the LiveInfo in the intent under the
 * "LIVE_INFO" extra key.
 */
package io.velbevo.livepush;

import android.app.Activity;
import android.content.Intent;

import io.velbevo.livecommon.model.LiveInfo;

public class LivePushGo {
    public static void go(Activity context, LiveInfo liveInfo) {
        context.startActivity(new Intent(context, LivePushActivity.class).putExtra("LIVE_INFO", liveInfo));
    }
}
