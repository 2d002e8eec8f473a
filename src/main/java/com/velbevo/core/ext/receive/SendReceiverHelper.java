package com.velbevo.core.ext.receive;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends an in-app broadcast to the screens that registered its action (regBroadcastRecv).
 */
public class SendReceiverHelper {

    public static void send(Context context, String action) {
        send(context, new Intent(action));
    }

    public static void send(Context context, Intent intent) {
        if (context == null || intent == null) return;
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
