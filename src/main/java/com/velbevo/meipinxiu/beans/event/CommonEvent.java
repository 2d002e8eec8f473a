/*
 * Wraps one int action code, set at construction, read as field.
 */
package com.velbevo.meipinxiu.beans.event;

public class CommonEvent {
    public int action;

    public CommonEvent(int action) {
        this.action = action;
    }
}
