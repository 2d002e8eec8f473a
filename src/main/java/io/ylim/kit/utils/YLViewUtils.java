/*
 * Moves a view into a new parent layout, first detaching it from any previous ViewGroup parent.
 */
package io.ylim.kit.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class YLViewUtils {

    /**
     * 把 child 放进 parent：先从原来的父布局里取下（一个 View 只能有一个父布局）。
     */
    public static void addView(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return;
        }
        ViewParent old = child.getParent();
        // When the view is already in this parent, nothing changes, so its position stays as it
        // is.
        if (old == parent) {
            return;
        }
        if (old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(child);
        }
        parent.addView(child);
    }
}
