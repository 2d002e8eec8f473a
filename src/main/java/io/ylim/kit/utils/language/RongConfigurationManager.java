/*
 * Stores a chosen language in shared preferences and wraps page contexts in a configuration using
 * that locale. init must run first; before that, setLanguage does nothing and
 * getConfigurationContext returns the base unchanged.
 */
package io.ylim.kit.utils.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 聊天界面的语言：保存的语言（如 "zh"、"en"）套在页面的 Context 上；没保存时跟随系统。
 */
public class RongConfigurationManager {

    private static final String SP = "ylim_language";
    private static final RongConfigurationManager instance = new RongConfigurationManager();
    private Context appContext;

    public static RongConfigurationManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance.appContext = context.getApplicationContext();
    }

    public void setLanguage(String language) {
        if (appContext != null) {
            // apply writes to disk in the background, but later reads in this process see the new
            // value at once.
            appContext.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putString("language", language).apply();
        }
    }

    public String getLanguage() {
        if (appContext == null) {
            return "";
        }
        SharedPreferences sp = appContext.getSharedPreferences(SP, Context.MODE_PRIVATE);
        return sp.getString("language", "");
    }

    public Context getConfigurationContext(Context base) {
        String language = getLanguage();
        if (TextUtils.isEmpty(language) || base == null) {
            return base;
        }
        // The base configuration is copied, so the page's own resources keep their locale and only
        // the returned context uses the new one.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return base.createConfigurationContext(config);
    }
}
