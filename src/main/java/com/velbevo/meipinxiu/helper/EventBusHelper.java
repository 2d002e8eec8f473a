/*
 * Ties an owner's EventBus registration to its lifecycle: registered on create and unregistered on
 * destroy. Callers need one register call and no matching unregister.
 */
package com.velbevo.meipinxiu.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    private EventBusHelper() {

    }
    public static void register(LifecycleOwner activity){
        // An observer added after the owner was already created still gets onCreate replayed, so
        // calling this from a later lifecycle point also registers.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
                // The isRegistered checks keep a repeated call from registering the same
                // subscriber twice, which EventBus rejects.
                if(!EventBus.getDefault().isRegistered(activity)){
                    EventBus.getDefault().register(activity);
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                if(EventBus.getDefault().isRegistered(activity)){
                    EventBus.getDefault().unregister(activity);
                }
            }
        });
    }
}
