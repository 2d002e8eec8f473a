package jfz.photovideo.picker.impl;

import java.util.EnumSet;
import java.util.Set;

/**
 * The media types the picker can offer; toString() is the mime type used in the MediaStore query.
 */
public enum PhotoVideoMimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    HEIC("image/heic"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    private final String mimeType;

    PhotoVideoMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return mimeType;
    }

    public static Set<PhotoVideoMimeType> ofAll() {
        return EnumSet.allOf(PhotoVideoMimeType.class);
    }

    public static Set<PhotoVideoMimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP, HEIC);
    }

    public static Set<PhotoVideoMimeType> ofImageNotGif() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP, HEIC);
    }

    public static Set<PhotoVideoMimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    /** Any image/ mime type, listed here or not. */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isGif(String mimeType) {
        return GIF.toString().equals(mimeType);
    }

    /** Any video/ mime type, listed here or not. */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
