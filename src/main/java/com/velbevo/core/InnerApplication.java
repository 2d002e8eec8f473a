package com.velbevo.core;

import android.app.Application;

/**
 * The Application as the core library sees it: url, channel and customer-service settings read
 * their SharedPreferences and manifest meta-data through it.
 */
public class InnerApplication extends Application {
    private static InnerApplication innerApp;

    public static InnerApplication getInnerApp() {
        return innerApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        innerApp = this;
    }
}
