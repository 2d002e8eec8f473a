package com.velbevo.meipinxiu.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON reading with Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * The JSON read as the given type, or null when it is empty or not valid for it.
     */
    public static Object fromJson(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
