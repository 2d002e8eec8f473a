package com.velbevo.meipinxiu.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small on-disk cache of serializable values (location, category list, ...), one file per key in
 * the app's cache folder. A value may carry a lifetime; once it has run out the value reads as
 * absent and its file is removed.
 */
public class ACache {
    public static final int TIME_HOUR = 60 * 60;
    public static final int TIME_DAY = TIME_HOUR * 24;

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return get(new File(context.getApplicationContext().getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File dir) {
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    /**
     * Stores the value with no lifetime. A null value removes the key.
     */
    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * Stores the value for saveTime seconds (0 or less: no lifetime).
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        long expiresAt = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expiresAt);
            out.writeObject(value);
        } catch (Exception e) {
            file(key).delete();
        }
    }

    /**
     * The stored value, or null when there is none, it has expired or it cannot be read.
     */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        long expiresAt;
        Object value;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            expiresAt = in.readLong();
            value = in.readObject();
        } catch (Exception e) {
            f.delete();
            return null;
        }
        if (expiresAt > 0 && System.currentTimeMillis() >= expiresAt) {
            f.delete();
            return null;
        }
        return value;
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        // The key's bytes in hex name the file, so any key text gives a safe and distinct name.
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }
}
