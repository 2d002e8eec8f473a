// Stand-in for XPopup (com.lxj.xpopup): a popup whose layout sits at the bottom of the window,
// full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams layoutParamsFor(View impl) {
        FrameLayout.LayoutParams lp = super.layoutParamsFor(impl);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        return lp;
    }
}
