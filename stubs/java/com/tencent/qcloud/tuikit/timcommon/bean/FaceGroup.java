// Stand-in for TUI timcommon (com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup): a set of faces by
// their text key, with the page layout of its panel and its tab icon.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceGroup<T extends Emoji> {
    private final Map<String, T> faces = new LinkedHashMap<>();
    private int pageColumnCount;
    private int pageRowCount;
    private Object faceGroupIconUrl;

    public void addFace(String faceKey, T face) {
        faces.put(faceKey, face);
    }

    public Map<String, T> getFaces() {
        return faces;
    }

    public void setPageColumnCount(int pageColumnCount) {
        this.pageColumnCount = pageColumnCount;
    }

    public void setPageRowCount(int pageRowCount) {
        this.pageRowCount = pageRowCount;
    }

    public void setFaceGroupIconUrl(Object faceGroupIconUrl) {
        this.faceGroupIconUrl = faceGroupIconUrl;
    }
}
