package jfz.photovideo.picker.impl;

import java.util.EnumSet;
import java.util.Set;

import jfz.photovideo.picker.strategy.DefaultCaptureStrategy;

/**
 * The settings of the picker being opened (one picker at a time), set by PVSelection.
 */
public final class PVSpec {
    private static final PVSpec INSTANCE = new PVSpec();

    public Set<PhotoVideoMimeType> mimeTypeSet = PhotoVideoMimeType.ofAll();
    /** When on, a selection holds images or videos, not both. */
    public boolean showSingleMediaType;
    public int maxSelectNumber = 1;
    public int spanCount = 4;
    public int theme;
    public boolean useCapture;
    public DefaultCaptureStrategy captureStrategy = new DefaultCaptureStrategy();
    public PVEngine engine;

    private PVSpec() {
    }

    public static PVSpec getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults, before a new picker is configured. */
    public void reset() {
        mimeTypeSet = PhotoVideoMimeType.ofAll();
        showSingleMediaType = false;
        maxSelectNumber = 1;
        spanCount = 4;
        theme = 0;
        useCapture = false;
        captureStrategy = new DefaultCaptureStrategy();
        engine = null;
    }

    /** Only GIFs are asked for. */
    public boolean onlyShowGif() {
        return mimeTypeSet.equals(EnumSet.of(PhotoVideoMimeType.GIF));
    }

    /** Every known type is asked for, so any image or video qualifies. */
    public boolean isAllMimeType() {
        return mimeTypeSet.containsAll(PhotoVideoMimeType.ofAll());
    }

    public boolean hasImage() {
        for (PhotoVideoMimeType t : mimeTypeSet) {
            if (PhotoVideoMimeType.isImage(t.toString())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasVideo() {
        for (PhotoVideoMimeType t : mimeTypeSet) {
            if (PhotoVideoMimeType.isVideo(t.toString())) {
                return true;
            }
        }
        return false;
    }
}
