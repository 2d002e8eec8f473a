package com.velbevo.meipinxiu.beans.event;

/**
 * The customer-service socket connected (success) or failed (with the reason to show).
 */
public class ConnectEvent {
    public final boolean success;
    public final String message;

    public ConnectEvent(boolean success) {
        this(success, "");
    }

    public ConnectEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
