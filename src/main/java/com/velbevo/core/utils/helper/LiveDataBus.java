/*
 * Keeps one process-wide map from any key to a MutableLiveData channel, held by a lazily created
 * holder-class singleton. Callers that use with() with the same key share one LiveData, so a value
 * posted on one side reaches observers on the other. removeLive unhooks an observer and drops the
 * channel.
 */
package com.velbevo.core.utils.helper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于处理项目内所有页面通信的LiveDataBus
 */
public class LiveDataBus {
    //用于保存所有的实例监听对象，这里的map对象
    private final Map<Object, MutableLiveData<Object>> map;

    //构造方法，实例化map
    private LiveDataBus() {
        map = new HashMap<>();
    }

    //单例的获取，使用BusHolder
    private static LiveDataBus ready() {
        return BusHolder.bus;
    }

    //真正的单例对象
    private final static class BusHolder {
        static final LiveDataBus bus = new LiveDataBus();
    }

    public static <T> MutableLiveData<T> with(Object key, Class<T> type) {
        return LiveDataBus.ready().innerWith(key, type);
    }

    public static MutableLiveData<Object> with(Object key) {
        return LiveDataBus.ready().innerWith(key, Object.class);
    }

    /**
     * Creates the channel the first time a key is used and returns the stored one after that,
     * whatever type is passed; the cast is unchecked, so a type mismatch only shows up when a
     * value is read.
     */
    private <T> MutableLiveData<T> innerWith(Object key, Class<T> type) {
        if (!map.containsKey(key)) {
            map.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) map.get(key);
    }

    public <T> void remove(Object key, Observer<T> observer) {
        if (!map.containsKey(key)) {
            return;
        }
        if (observer != null) {
            //和observer解除绑定
            MutableLiveData<T> liveData = (MutableLiveData<T>) map.get(key);
            if (liveData != null) {
                liveData.removeObserver(observer);
            }
        }
        // The key is dropped even when observer is null, so a later with() builds a new LiveData
        // that old observers never hear.
        map.remove(key);
    }

    public static <T> void removeLive(Object key, Observer<T> observer) {
        LiveDataBus.ready().remove(key,observer);
    }
}
