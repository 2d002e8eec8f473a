// Stand-in for XPopup (com.lxj.xpopup): the animation names the app sets (kept, not played).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromRight
}
