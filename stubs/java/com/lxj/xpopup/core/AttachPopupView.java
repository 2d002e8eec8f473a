// Stand-in for XPopup (com.lxj.xpopup): a popup placed next to the view given by watchView: below
// it when there is room, else above it, centred on it horizontally and kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View impl = getImplView();
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (impl == null || anchor == null || !anchor.isAttachedToWindow()) {
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int anchorLeft = at[0] - self[0];
        int anchorTop = at[1] - self[1];
        int w = impl.getMeasuredWidth();
        int h = impl.getMeasuredHeight();
        int x = anchorLeft + anchor.getWidth() / 2 - w / 2;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = anchorTop + anchor.getHeight();
        if (y + h > getHeight() && anchorTop - h >= 0) {
            y = anchorTop - h;
        }
        impl.layout(x, y, x + w, y + h);
    }
}
