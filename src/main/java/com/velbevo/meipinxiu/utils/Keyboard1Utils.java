package com.velbevo.meipinxiu.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the height of the soft keyboard of a screen.
 */
public class Keyboard1Utils {

    public interface KeyboardHeightListener {
        /**
         * The keyboard's height in pixels, 0 when it closed.
         */
        void onKeyboardHeightChanged(int height);
    }

    /**
     * Calls the listener whenever the part of the window hidden at the bottom (the keyboard) changes
     * size. Returns the layout listener, which can be removed from the decor view's tree observer.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener registerKeyboardHeightListener(Activity activity, KeyboardHeightListener listener) {
        View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int last = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int height = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
                if (height != last) {
                    last = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
