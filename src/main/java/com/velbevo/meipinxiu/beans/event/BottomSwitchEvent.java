/*
 * Carries one int position, set in the constructor and read directly.
 */
package com.velbevo.meipinxiu.beans.event;

public class BottomSwitchEvent {
    public int pos;

    public BottomSwitchEvent(int pos) {
        this.pos = pos;
    }
}
