package com.velbevo.meipinxiu.push;

import android.content.Context;

/**
 * The app's push entry point. No push service exists here, so it only keeps what it is given: the
 * alias the user is reachable under, the launcher badge number, and whether the main screen is open
 * (a notification tap then goes to it rather than through the splash screen).
 */
public class JPushHelper {
    private static final JPushHelper INSTANCE = new JPushHelper();

    private String alias;
    private int badgeNumber;
    private boolean jumpMainActivity;

    public static JPushHelper instance() {
        return INSTANCE;
    }

    public synchronized void addAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Removes the alias if it is the current one.
     */
    public synchronized void deleteAlias(String alias) {
        if (this.alias != null && this.alias.equals(alias)) {
            this.alias = null;
        }
    }

    public synchronized String getAlias() {
        return alias;
    }

    public synchronized void setBadgeNumber(Context context, int number) {
        badgeNumber = Math.max(0, number);
    }

    public synchronized int getBadgeNumber() {
        return badgeNumber;
    }

    public synchronized boolean isJumpMainActivity() {
        return jumpMainActivity;
    }

    public synchronized void setJumpMainActivity(boolean jumpMainActivity) {
        this.jumpMainActivity = jumpMainActivity;
    }
}
