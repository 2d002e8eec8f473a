/*
 * Reads and writes typed values in the preferences file a subclass supplies, one editor per write.
 */
package com.velbevo.core.utils;

import android.content.SharedPreferences;

/**
 * A settings file: the subclass names it in getSharedPreference(). put writes synchronously
 * (commit); the ForApply variants write in the background.
 */
public abstract class BaseSharedPreferences {

    /**
     * Called on every read and write, so the subclass decides whether the same instance is
     * returned each time.
     */
    public abstract SharedPreferences getSharedPreference();

    public boolean getBool(String key, boolean def) {
        return getSharedPreference().getBoolean(key, def);
    }

    public void putBool(String key, boolean value) {
        // commit blocks until the value is written; its success result is dropped.
        getSharedPreference().edit().putBoolean(key, value).commit();
    }

    public void putBoolForApply(String key, boolean value) {
        // apply updates memory at once and writes the file later.
        getSharedPreference().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return getSharedPreference().getString(key, def);
    }

    public void putString(String key, String value) {
        getSharedPreference().edit().putString(key, value).commit();
    }

    public int getInt(String key, int def) {
        return getSharedPreference().getInt(key, def);
    }

    public void putInt(String key, int value) {
        getSharedPreference().edit().putInt(key, value).commit();
    }
}
