// Stand-in for XPopup (com.lxj.xpopup): the side a drawer popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
