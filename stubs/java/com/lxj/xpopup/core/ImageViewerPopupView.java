// Stand-in for XPopup (com.lxj.xpopup): the image viewer popup, here only the type that
// XPopupImageLoader names.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
