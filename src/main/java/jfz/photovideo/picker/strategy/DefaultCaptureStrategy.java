package jfz.photovideo.picker.strategy;

/**
 * How the picker's capture entry shoots: a photo by default, a video when isVideo says so.
 */
public class DefaultCaptureStrategy {
    public boolean isVideo() {
        return false;
    }
}
