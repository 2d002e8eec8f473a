// Stand-in for XPopup (com.lxj.xpopup): a popup whose layout fills the window's height at its left
// edge, or its right edge with PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams layoutParamsFor(View impl) {
        FrameLayout.LayoutParams lp = super.layoutParamsFor(impl);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return lp;
    }
}
