/*
 * Callbacks for a turntable spin starting, and for it ending at a position with a text result.
 */
package com.velbevo.meipinxiu.widget.turntable;

public interface ITurntableListener {
    void onStart();
    void onEnd(int position, String result);
}
