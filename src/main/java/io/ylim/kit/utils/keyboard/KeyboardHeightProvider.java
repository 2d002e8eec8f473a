/*
 * Watches the layout passes of an activity's decor view and reports soft keyboard changes to one
 * observer. start attaches the listener and stop removes it. Each layout pass runs measure, which
 * reports only when the computed height differs from the last one.
 */
package io.ylim.kit.utils.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 量软键盘高度：内容区可见部分比整个窗口矮出的那段就是键盘。高于屏幕 1/5 算作显示。
 */
public class KeyboardHeightProvider {

    private final Activity activity;
    private KeyboardHeightObserver observer;
    private View root;
    /**
     * Starts at -1 so the first layout pass always reports, even when no keyboard is up.
     */
    private int lastHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::measure;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    public void start() {
        // Calling start twice attaches the listener only once.
        if (activity == null || activity.getWindow() == null || root != null) {
            return;
        }
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stop() {
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            root = null;
        }
    }

    private void measure() {
        if (root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        // Example: a window height of 2000 and a visible bottom of 1200 give 800, which is above
        // 2000 / 5 = 400, so the keyboard is reported shown with 800. A 150 px strip left by
        // system bars stays under the threshold and is reported hidden with 0.
        int keyboardHeight = screenHeight - visible.bottom;
        if (keyboardHeight < 0) {
            keyboardHeight = 0;
        }
        if (keyboardHeight == lastHeight) {
            return;
        }
        lastHeight = keyboardHeight;
        boolean show = screenHeight > 0 && keyboardHeight > screenHeight / 5;
        if (observer != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // An undefined orientation is reported as portrait.
            observer.onKeyboardHeightChanged(orientation == Configuration.ORIENTATION_UNDEFINED
                    ? Configuration.ORIENTATION_PORTRAIT : orientation, show, show ? keyboardHeight : 0);
        }
    }
}
