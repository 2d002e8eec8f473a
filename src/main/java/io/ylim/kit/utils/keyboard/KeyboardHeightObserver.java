/*
 * Callback reporting screen orientation, whether the soft keyboard shows, and its height.
 */
package io.ylim.kit.utils.keyboard;

/**
 * 软键盘高度变化
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int orientation, boolean isShow, int height);
}
