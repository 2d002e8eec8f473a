// Stand-in for TUI timcommon (com.tencent.qcloud.tuikit.timcommon.bean.Emoji): one face, its text key
// (e.g. "[TUIEmoji_Smile]"), its name and its picture.
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.graphics.Bitmap;

public class Emoji {
    private final String faceKey;
    private final Bitmap icon;
    private String faceName;

    public Emoji(String faceKey, Bitmap icon) {
        this.faceKey = faceKey;
        this.icon = icon;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }
}
