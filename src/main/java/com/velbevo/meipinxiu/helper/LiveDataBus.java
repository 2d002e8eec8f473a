/*
 * Keeps one process-wide map from event keys to MutableLiveData, created lazily through the holder
 * class. Every caller that asks with the same key gets the same channel to post to and observe.
 */
package com.velbevo.meipinxiu.helper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    private final Map<Object, MutableLiveData<Object>> map;

    private static LiveDataBus ready() {
        return BusHolder.bus;
    }

    private LiveDataBus() {
        map = new HashMap<>();
    }

    public static <T> MutableLiveData<T> with(Object event, Class<T> eventType) {
        return ready().innerWith(event, eventType);
    }

    public static MutableLiveData<Object> with(Object event) {
        return ready().innerWith(event, Object.class);
    }


    /**
     * The Class argument only fixes T. The same stored instance is returned for a key whatever
     * type is asked for, and a new one is made only on the first request for that key.
     */
    @SuppressWarnings("unchecked")
    private <T> MutableLiveData<T> innerWith(Object key, Class<T> type) {
        if (!map.containsKey(key)) {
            map.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) map.get(key);
    }

    private static final class BusHolder{
        static final LiveDataBus bus = new LiveDataBus();
    }
}
