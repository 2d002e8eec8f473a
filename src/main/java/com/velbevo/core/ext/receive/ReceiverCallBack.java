package com.velbevo.core.ext.receive;

import android.content.Context;
import android.content.Intent;

/**
 * Receives the app's local broadcasts (SendReceiverHelper) through IBroadcastReceiverHandler.
 */
public interface ReceiverCallBack {
    void onReceive(Context context, Intent intent);
}
