// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the sound player of animations; nothing to
// play here.
package com.opensource.svgaplayer;

public final class SVGASoundManager {
    public static final SVGASoundManager INSTANCE = new SVGASoundManager();
    private SVGASoundManager() {
    }

    public void init() {
        // no sounds to load
    }

    public void release() {
        // no sounds to free
    }
}
