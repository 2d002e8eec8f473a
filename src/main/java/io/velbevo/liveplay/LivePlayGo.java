/*
 * Opens LivePlayActivity with the given LiveInfo stored under the extra key LIVE_INFO.
 */
package io.velbevo.liveplay;

import android.app.Activity;
import android.content.Intent;

import io.velbevo.livecommon.model.LiveInfo;

public class LivePlayGo {
    public static void go(Activity context, LiveInfo liveInfo) {
        context.startActivity(new Intent(context, LivePlayActivity.class)
                .putExtra("LIVE_INFO", liveInfo));
    }
}
