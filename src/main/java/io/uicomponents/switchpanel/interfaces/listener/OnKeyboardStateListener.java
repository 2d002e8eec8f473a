package io.uicomponents.switchpanel.interfaces.listener;

/**
 * The soft keyboard opened (with its height in pixels) or closed.
 */
public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
