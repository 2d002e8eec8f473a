// Stand-in for TUI timcommon (com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager): loads
// face pictures from the app's assets and keeps the registered face groups.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;
import com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FaceManager {
    private static final Map<Integer, FaceGroup<?>> GROUPS = new TreeMap<>();

    /** The face of key regex with the asset picture scaled to size pixels; null if the asset is missing. */
    public static Emoji loadAssetEmoji(Context context, String regex, String assetUri, int size) {
        try (InputStream in = context.getAssets().open(assetUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            return new Emoji(regex, Bitmap.createScaledBitmap(bitmap, size, size, true));
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void addFaceGroup(int groupId, FaceGroup<?> group) {
        GROUPS.put(groupId, group);
    }

    /** Every registered face, of all groups. */
    public static synchronized List<Emoji> getFaces() {
        List<Emoji> list = new ArrayList<>();
        for (FaceGroup<?> group : GROUPS.values()) {
            list.addAll(group.getFaces().values());
        }
        return list;
    }
}
