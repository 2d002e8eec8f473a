/*
 * Wraps one BroadcastReceiver for the connectivity-change broadcast, registers it on an
 * Application or an Activity, and forwards each matching intent to a NetworkCall. get() returns a
 * new helper on every call, so the caller must keep the instance it registered with. That same
 * instance must be passed to onDestroy, because only it holds the receiver to unregister.
 */
package com.velbevo.core.utils.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

/**
 * 网络广播帮助类，只处理application和activity 使用网络监听的广播，
 * 注册销毁必须成对使用
 */
public class NetworkReceiverHelper {

    /**
     * Built lazily by createReceiver and never reset, so later registerReceiver calls on the same
     * helper reuse it with the callback captured the first time.
     */
    private BroadcastReceiver receiver;


    private NetworkReceiverHelper() {
    }

    public static NetworkReceiverHelper get() {
        return new NetworkReceiverHelper();
    }

    public void registerReceiver(Application application, NetworkCall call) {
        createReceiver(call);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(receiver, filter);
    }

    public void registerReceiver(Activity activity, NetworkCall call) {
        createReceiver(call);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(receiver, filter);
    }

    private void createReceiver(NetworkCall networkCall) {
        if (networkCall == null) {
            return;
        }
        // An existing receiver is kept, so only the first non-null callback is ever wired in.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        // The action is checked again here even though the filter only admits this
                        // one action.
                        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                            networkCall.onNetwork(intent);
                        }
                    } else {
                        // A null intent goes to onNetworkErr, which does nothing unless the caller
                        // overrides it.
                        networkCall.onNetworkErr();
                    }
                }
            };
        }
    }

    public void onDestroy(Application application) {
        if (receiver != null) {
            // Unregistering a receiver that is not registered throws; the failure is only logged,
            // so a second onDestroy just writes an error line.
            try {
                application.unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.e("NetworkHelper", "unregisterError:" + e.getMessage());
            }
        }
    }

    public void onDestroy(Activity activity) {
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.e("NetworkHelper", "unregisterError:" + e.getMessage());
            }
        }
    }


    public interface NetworkCall {

        void onNetwork(Intent intent);

        default void onNetworkErr() {
        }
    }
}
