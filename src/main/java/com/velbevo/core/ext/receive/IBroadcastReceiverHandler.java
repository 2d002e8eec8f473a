/*
 * Forwards each received broadcast, with its context and intent, to the callback given at
 * construction; with a null callback broadcasts are received and ignored.
 */
package com.velbevo.core.ext.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that hands every broadcast to its callback.
 */
public class IBroadcastReceiverHandler extends BroadcastReceiver {

    private final ReceiverCallBack callBack;

    public IBroadcastReceiverHandler(ReceiverCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callBack != null) {
            callBack.onReceive(context, intent);
        }
    }
}
