package com.velbevo.meipinxiu.beans.event;

/**
 * An EventBus event carrying only a type code (e.g. 17: a parcel number was added).
 */
public class AppBaseEvent {
    private final int type;

    public AppBaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
