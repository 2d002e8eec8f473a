/*
 * An immutable value built from one media store row, either through valueOf or from a Parcel.
 * Identity is the id alone: equals and hashCode ignore every other field, and getContentUri
 * appends the id to the images, video or files table chosen by the mime type prefix. The Parcel
 * code writes and reads the fields in one fixed order that both sides must keep.
 */
package jfz.photovideo.picker.impl;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One photo or video of the media store, as the picker lists and returns it.
 */
public class PhotoVideoItem implements Parcelable {
    /**
     * The media store id, appended to the content uri and the only field used for equality.
     */
    private final long id;
    private final String mimeType;
    private final long size;
    private final long duration;
    private final String displayName;
    private final String bucketId;
    private final String bucketName;
    private final long dateAdded;
    private final long dateModified;
    private final int width;
    private final int height;

    /**
     * Private, so instances come only from valueOf or the Parcel CREATOR.
     */
    private PhotoVideoItem(long id, String mimeType, long size, long duration, String displayName, String bucketId,
                           String bucketName, long dateAdded, long dateModified, int width, int height) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.displayName = displayName;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.width = width;
        this.height = height;
    }

    public static PhotoVideoItem valueOf(long id, String mimeType, long size, long duration, String displayName,
                                         String bucketId, String bucketName, long dateAdded, long dateModified,
                                         int width, int height) {
        return new PhotoVideoItem(id, mimeType, size, duration, displayName, bucketId, bucketName, dateAdded, dateModified, width, height);
    }

    /** The item in the images or video table of external storage, by its mime type. */
    public Uri getContentUri() {
        Uri base;
        if (isImage()) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            // A mime type that is neither image nor video, null included, falls back to the
            // external files table, e.g. audio/mpeg.
            base = MediaStore.Files.getContentUri("external");
        }
        return ContentUris.withAppendedId(base, id);
    }

    public boolean isImage() {
        // A prefix test, so image/tiff is an image too, though it is not an offered type.
        return PhotoVideoMimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return PhotoVideoMimeType.isVideo(mimeType);
    }

    public boolean isGif() {
        // Exact match on image/gif only.
        return PhotoVideoMimeType.isGif(mimeType);
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Milliseconds; 0 for pictures. */
    public long getDuration() {
        return duration;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        // Two items with the same id are equal even if their other fields differ, which lets a
        // selection find an item again after a reload.
        return o instanceof PhotoVideoItem && ((PhotoVideoItem) o).id == id;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal items share a hash.
        return Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel exactly; a new field needs adding at the
        // same place on both sides.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(displayName);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeLong(dateAdded);
        dest.writeLong(dateModified);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<PhotoVideoItem> CREATOR = new Creator<PhotoVideoItem>() {
        @Override
        public PhotoVideoItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads happen in the same order as
            // the writes.
            return new PhotoVideoItem(in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readString(),
                    in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public PhotoVideoItem[] newArray(int size) {
            // Array factory the Parcelable contract requires; slots start null.
            return new PhotoVideoItem[size];
        }
    };
}
