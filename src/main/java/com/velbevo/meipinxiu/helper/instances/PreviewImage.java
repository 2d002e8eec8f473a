/*
 * Relays image-preview events to the registered PreviewIndexCall objects through one shared
 * instance. Screens register with addPreviewCall and unregister with removeCall. Whatever drives
 * the preview takes innerCall from getCall and calls it. innerCall then forwards the index or
 * finish event to each registered call, in registration order.
 */
package com.velbevo.meipinxiu.helper.instances;

import java.util.ArrayList;
import java.util.List;

public class PreviewImage {

    private PreviewImage() {

    }

    public static PreviewImage getInstance() {
        return PreviewImageHolder.previewImage;
    }

    /**
     * The holder class creates the instance on the first getInstance call, made thread-safe by
     * class initialisation.
     */
    private static final class PreviewImageHolder {
        static final PreviewImage previewImage = new PreviewImage();
    }

    private final List<PreviewIndexCall> calls = new ArrayList<>();

    public PreviewIndexCall getCall() {
        return innerCall;
    }

    public void addPreviewCall(PreviewIndexCall call) {
        // Duplicates by equals are ignored, so registering twice still gives one notification per
        // event.
        if (!calls.contains(call)) {
            calls.add(call);
        }
    }

    public void removeCall(PreviewIndexCall call) {
        calls.remove(call);
    }

    private final PreviewIndexCall innerCall = new PreviewIndexCall() {
        @Override
        public void onPreviewIndex(int index) {
            for (PreviewIndexCall c : calls) {
                // Null entries are skipped.
                if (null != c) {
                    c.onPreviewIndex(index);
                }
            }
        }

        @Override
        public void onPreviewFinish() {
            for (PreviewIndexCall c : calls) {
                if (null != c) {
                    c.onPreviewFinish();
                }
            }
        }
    };

}
