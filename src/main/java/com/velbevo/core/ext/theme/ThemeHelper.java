/*
 * Maps a stored theme name to the AppCompat default night mode: light forces night mode off, dark
 * forces it on, and system, default or any unrecognised name follows the device setting.
 */
package com.velbevo.core.ext.theme;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeHelper {

    public static final String SYSTEM_MODE = "system";
    public static final String DARK_MODE = "dark";
    public static final String LIGHT_MODE = "light";
    public static final String DEFAULT_MODE = "default";

    public static void applyTheme(String theme) {
        // A null theme throws NullPointerException here, because a switch on a String dereferences
        // it.
        switch (theme) {
            case LIGHT_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DARK_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case SYSTEM_MODE:
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

}
