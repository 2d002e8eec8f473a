/*
 * Callbacks for the image index a preview shows and for the preview closing.
 */
package com.velbevo.meipinxiu.helper.instances;

public interface PreviewIndexCall {
    void onPreviewIndex(int index);

    void onPreviewFinish();
}
