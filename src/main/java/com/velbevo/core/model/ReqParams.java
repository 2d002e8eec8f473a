package com.velbevo.core.model;

import androidx.okhttp.core.inner.OkRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the parameters of one request of the okhttp helper: add(key, value)... then build().
 * Null values are dropped; keys keep the order they were added in.
 */
public class ReqParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    private ReqParams() {
    }

    public static ReqParams get() {
        return new ReqParams();
    }

    public static ReqParams params() {
        return new ReqParams();
    }

    public ReqParams add(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public ReqParams addAll(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public OkRequest build() {
        OkRequest request = new OkRequest();
        request.params = new LinkedHashMap<>(params);
        return request;
    }
}
