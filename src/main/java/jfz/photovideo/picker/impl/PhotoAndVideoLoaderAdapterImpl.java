/*
 * Loads images and videos from the shared external media store and groups them by bucket. The
 * adapter supplies the query URI, projection, selection, arguments and sort order to a
 * MediaCursor, then turns the rows into PhotoVideoItem lists in onLoadFinished. The constructor
 * calls onLoading, creates the cursor and hands it this adapter; onDestroy releases the cursor.
 * The filter comes from the PVSpec singleton, and getSelection and getSelectionArgs take the same
 * branch so the placeholders and arguments match. The delivered list has all items first, then one
 * list per bucket.
 */
package jfz.photovideo.picker.impl;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jfz.media.picker.core.MediaCursor;
import jfz.media.picker.core.MediaCursorLoaderAdapter;

public class PhotoAndVideoLoaderAdapterImpl implements MediaCursorLoaderAdapter {
    /**
     * Both bucket names are used in the projection and in the column lookups in onLoadFinished, so
     * the two always read the same columns.
     */
    private final String COLUMN_BUCKET_ID = MediaStore.Images.ImageColumns.BUCKET_ID;
    private final String COLUMN_BUCKET_DISPLAY_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;
    private final PhotoVideoLoaderCallback callback;
    /**
     * Every column here is read back by name in onLoadFinished, so dropping one makes its
     * getColumnIndex return -1 there.
     */
    private final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,

            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DURATION
    };
    private final MediaCursor cursor;
    /**
     * onLoading is sent before the cursor exists, so the callback sees the loading state before
     * any result; callback is dereferenced here and must be non-null.
     */
    public PhotoAndVideoLoaderAdapterImpl(AppCompatActivity context, PhotoVideoLoaderCallback mCallback) {
        this.callback = mCallback;
        callback.onLoading();
        cursor = new MediaCursor();
        cursor.onCreate(context, this);
    }
    public void onDestroy() {
        if (null != cursor) {
            cursor.onDestroy();
        }

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor reports onEmpty and skips grouping.
        if (null == data) {
            callback.onEmpty();
            return;
        }

        // result collects every row, and paths maps each bucket id to that bucket's rows; HashMap
        // also accepts a null bucket id, which groups all such rows together.
        List<PhotoVideoItem> result = new ArrayList<>();
        List<List<PhotoVideoItem>> resultStandby = new ArrayList<>();

        Map<String, List<PhotoVideoItem>> paths = new HashMap<>();

        while (data.moveToNext()) {
            int idIndex = data.getColumnIndex(MediaStore.Images.Media._ID);
            int displayNameIndex = data.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int mimeTypeIndex = data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            int bucketIdIndex = data.getColumnIndex(COLUMN_BUCKET_ID);
            int bucketDisplayNameIndex = data.getColumnIndex(COLUMN_BUCKET_DISPLAY_NAME);
            int sizeIndex = data.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int dateAddedIndex = data.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int dateModifiedIndex = data.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
            int durationIndex = data.getColumnIndex(MediaStore.MediaColumns.DURATION);
            int widthIndex = data.getColumnIndex(MediaStore.MediaColumns.WIDTH);
            int heightIndex = data.getColumnIndex(MediaStore.MediaColumns.HEIGHT);

            long id = data.getLong(idIndex);
            String displayName = data.getString(displayNameIndex);
            String mimeType = data.getString(mimeTypeIndex);
            String bucketId = data.getString(bucketIdIndex);
            String bucketName = data.getString(bucketDisplayNameIndex);
            long size = data.getLong(sizeIndex);
            long dateAdded = data.getLong(dateAddedIndex);
            long dateModified = data.getLong(dateModifiedIndex);
            long duration = data.getLong(durationIndex);
            int width = data.getInt(widthIndex);
            int height = data.getInt(heightIndex);

            // Rows with size below 1 are dropped, matching the size>0 clause that every selection
            // also carries.
            if (size < 1) {
                continue;
            }

            // Each row goes into the all-items list and also into its bucket's list, built by a
            // separate valueOf call.
            result.add(PhotoVideoItem.valueOf(id, mimeType, size, duration, displayName, bucketId, bucketName, dateAdded, dateModified, width, height));

            if (paths.containsKey(bucketId)) {
                List<PhotoVideoItem> standby = paths.get(bucketId);
                standby.add(PhotoVideoItem.valueOf(id, mimeType, size, duration, displayName, bucketId, bucketName, dateAdded, dateModified, width, height));
                paths.put(bucketId, standby);
            } else {
                List<PhotoVideoItem> standby = new ArrayList<>();
                standby.add(PhotoVideoItem.valueOf(id, mimeType, size, duration, displayName, bucketId, bucketName, dateAdded, dateModified, width, height));
                paths.put(bucketId, standby);
            }
        }

        // Index 0 is the all-items list; the bucket lists follow in HashMap order, which is not
        // stable. Example: 3 rows in bucket A and 2 in B give [5 items], then [3] and [2] in
        // either order.
        resultStandby.add(result);
        resultStandby.addAll(paths.values());
        if (null != callback) {
            // With no usable rows, resultStandby still holds the empty all-items list, so
            // onLoaderComplete receives a one-element list.
            if (resultStandby.size() == 0) {
                callback.onEmpty();
            } else {
                callback.onLoaderComplete(resultStandby);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    @Override
    public Uri getQueryUri() {
        // The Files table on the external volume holds both images and videos, so one query covers
        // both, and the selection narrows it by media type.
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    public String[] getProjection() {
        return PROJECTION;
    }

    @Override
    public String getSelection() {
        // The GIF-only check comes before the all-types check, so it wins when both are set;
        // getSelectionArgs uses the same order.
        if (PVSpec.getInstance().onlyShowGif()) {
            return SELECTION_GIF;
        }

        if (PVSpec.getInstance().isAllMimeType()) {
            return SELECTION_ALL;
        }

        return getSelectionMimeType(
                PVSpec.getInstance().hasImage(),
                PVSpec.getInstance().hasVideo(),
                PVSpec.getInstance().mimeTypeSet);
    }

    @Override
    public String[] getSelectionArgs() {
        // Argument counts per branch: GIF gives 2, all types gives 2, and the mime-type branch
        // gives one per entry in mimeTypeSet.
        if (PVSpec.getInstance().onlyShowGif()) {
            return SELECTION_GIF_ARG;
        }

        if (PVSpec.getInstance().isAllMimeType()) {
            return SELECTION_ALL_ARG;
        }

        return getSelectionArgs(PVSpec.getInstance().mimeTypeSet);
    }

    @Override
    public String getSortOrder() {
        // Below Android 10 the sort uses DATE_ADDED, otherwise DATE_TAKEN, with the newest first.
        String key = beforeAndroidTen() ? MediaStore.MediaColumns.DATE_ADDED : MediaStore.MediaColumns.DATE_TAKEN;
        return key + " DESC";
    }

    /**
     * The two placeholders are filled in order by SELECTION_ALL_ARG: image, then video.
     */
    private static final String SELECTION_ALL
            = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
            + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    private static final String SELECTION_ALL_ARG[] = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    private static final String SELECTION_GIF
            = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.MIME_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    private static final String[] SELECTION_GIF_ARG = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            "image/gif"
    };

    /**
     * Media type values are written into the string, so only the mime types take placeholders.
     * Example: hasImage true, hasVideo false and two types give "MEDIA_TYPE=<image> AND
     * (MIME_TYPE=? OR MIME_TYPE=?) AND SIZE>0"; with neither flag set, no media type clause is
     * added.
     */
    private static String getSelectionMimeType(boolean hasImage, boolean hasVideo, Set<PhotoVideoMimeType> typeSet) {
        StringBuilder selection = new StringBuilder();
        if (hasImage && hasVideo) {
            selection.append("(")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
                    .append(" OR ")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))
                    .append(")")
                    .append(" AND ");
        }
        // At most one of the three branches runs, and each leaves a clause ending in " AND ".
        if (hasImage && !hasVideo) {
            selection = new StringBuilder();
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
                    .append(" AND ");
        }
        if (!hasImage && hasVideo) {
            selection = new StringBuilder();
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))
                    .append(" AND ");
        }
        selection.append("(");
        // The closing parenthesis and " AND " come only after the last placeholder, so the size
        // clause follows the OR group.
        for (int i = 0; i < typeSet.size(); i++) {
            selection.append(MediaStore.MediaColumns.MIME_TYPE)
                    .append("=?");
            if (i == typeSet.size() - 1) {
                selection.append(")")
                        .append(" AND ");
            } else {
                selection.append(" OR ");
            }
        }
        selection.append(MediaStore.MediaColumns.SIZE)
                .append(">0");
        return selection.toString();
    }

    /**
     * The argument count equals typeSet.size(), matching the placeholders from
     * getSelectionMimeType. Every placeholder compares the same column, so the set's iteration
     * order does not matter. Each value is the type's toString.
     */
    private static String[] getSelectionArgs(Set<PhotoVideoMimeType> typeSet) {
        List<String> selectionArgs = new ArrayList<>();
        for (PhotoVideoMimeType type : typeSet) {
            selectionArgs.add(type.toString());
        }
        String[] selectionArgsArray = new String[selectionArgs.size()];
        for (int i = 0; i < selectionArgs.size(); i++) {
            selectionArgsArray[i] = selectionArgs.get(i);
        }
        return selectionArgsArray;
    }


    /**
     * Q is API 29, Android 10.
     */
    private boolean beforeAndroidTen() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
