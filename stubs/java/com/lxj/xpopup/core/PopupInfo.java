// Stand-in for XPopup (com.lxj.xpopup): the options a Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
    /** Kept for the callers; this stand-in has no drag gesture. */
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    /** Kept for the callers; the status bar is left as it is. */
    public boolean hasStatusBarShadow = false;
    /** Colour of the window's navigation bar while the popup shows; null leaves it unchanged. */
    public Integer navigationBarColor;
    /** Kept for the callers; popups appear and go without animation here. */
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public SimpleCallback callback;
    public View atView;

    public PopupInfo copy() {
        PopupInfo c = new PopupInfo();
        c.isDestroyOnDismiss = isDestroyOnDismiss;
        c.isViewMode = isViewMode;
        c.dismissOnBackPressed = dismissOnBackPressed;
        c.dismissOnTouchOutside = dismissOnTouchOutside;
        c.autoFocusEditText = autoFocusEditText;
        c.autoOpenSoftInput = autoOpenSoftInput;
        c.moveUpToKeyboard = moveUpToKeyboard;
        c.enableDrag = enableDrag;
        c.hasShadowBg = hasShadowBg;
        c.hasStatusBarShadow = hasStatusBarShadow;
        c.navigationBarColor = navigationBarColor;
        c.popupAnimation = popupAnimation;
        c.popupPosition = popupPosition;
        c.callback = callback;
        c.atView = atView;
        return c;
    }
}
