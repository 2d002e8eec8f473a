package com.velbevo.meipinxiu.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's own list of open screens (every BaseActivity and the main screen add themselves), used
 * to close screens in bulk: all of them before a new login, or all but the main screen when the
 * user jumps back to a tab of it.
 */
public class ActivityUtil {
    static final String MAIN_ACTIVITY = "com.velbevo.meipinxiu.activity.MainActivity";

    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        prune();
        for (WeakReference<Activity> ref : ACTIVITIES) {
            if (ref.get() == activity) {
                return;
            }
        }
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every listed screen.
     */
    public static synchronized void finishActivitys() {
        for (WeakReference<Activity> ref : ACTIVITIES) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }

    /**
     * Finishes every listed screen except the main screen, which stays open underneath.
     */
    public static synchronized void finishOtherActivitys() {
        Iterator<WeakReference<Activity>> it = ACTIVITIES.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity != null && MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                continue;
            }
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            it.remove();
        }
    }

    private static void prune() {
        Iterator<WeakReference<Activity>> it = ACTIVITIES.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
