package com.velbevo.core.ext.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner (e.g. an Activity) weakly and hands messages to the
 * callback only while the owner is alive.
 */
public class HandlerHelperAdapter<T> extends Handler {

    private final WeakReference<T> owner;
    private final Handler.Callback callback;

    public HandlerHelperAdapter(T owner, Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
        this.callback = callback;
    }

    public T getOwner() {
        return owner.get();
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.get() != null && callback != null) {
            callback.handleMessage(msg);
        }
    }
}
