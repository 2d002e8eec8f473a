// Stand-in for XPopup (com.lxj.xpopup): popup callbacks; the app listens to keyboard changes only.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** height is the keyboard's height in pixels, 0 when it closed. */
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }
}
