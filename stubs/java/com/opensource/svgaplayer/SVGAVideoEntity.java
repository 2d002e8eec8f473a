// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a loaded animation. This stand-in does not
// decode the format: it keeps where the file came from and its size, and has no frames.
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {
    private final URL source;
    private final int byteCount;

    public SVGAVideoEntity(URL source, int byteCount) {
        this.source = source;
        this.byteCount = byteCount;
    }

    public URL getSource() {
        return source;
    }

    public int getByteCount() {
        return byteCount;
    }
}
