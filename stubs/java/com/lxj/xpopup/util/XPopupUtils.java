// Stand-in for XPopup (com.lxj.xpopup): the blur helper, done here in plain Java (three box-blur
// passes over a copy, close to a Gaussian blur of the same radius) instead of RenderScript.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean recycleOriginal) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (recycleOriginal && out != source) {
            source.recycle();
        }
        // ScriptIntrinsicBlur throws for a radius outside (0, 25]; this stub clamps it instead,
        // and the box radius r is a third of it: radius 10 gives r = 3, a 7-pixel box, and 0 or
        // below still gives r = 1.
        int r = Math.max(1, Math.min(25, Math.round(radius)) / 3);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(px, tmp, w, h, r, true);
            boxBlur(tmp, px, w, h, r, false);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** One running-sum pass along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, rr = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, clamp(i, len), w, horizontal)];
                a += c >>> 24; rr += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (int) ((a / div) << 24 | (rr / div) << 16 | (g / div) << 8 | (b / div));
                int add = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                int sub = in[index(line, clamp(i - r, len), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                rr += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
