// Stand-in for SVGAPlayer (com.opensource.svgaplayer): loads an animation file from a URL on a
// background thread and reports, on the main thread, completion (with an SVGAVideoEntity) or an
// error (unreachable URL, bad status, empty file). It does not decode the animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class SVGAParser {
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told the audio files of a decoded animation; this stand-in has none. */
    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try {
                URLConnection c = url.openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("status " + ((HttpURLConnection) c).getResponseCode());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                if (out.size() > 0) {
                    entity = new SVGAVideoEntity(url, out.size());
                }
            } catch (Exception ignore) {
                // reported as an error below
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "svga-load").start();
    }
}
