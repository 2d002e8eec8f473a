/*
 * Builds a CursorLoader from a MediaCursorLoaderAdapter's query parts, which the loader then runs
 * in the background.
 */
package jfz.media.picker.core;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * A CursorLoader running the adapter's query in the background.
 */
public class MediaLoader extends CursorLoader {

    private MediaLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * The adapter's getters are read once, here; later changes to what it returns do not reach an
     * existing loader.
     */
    public static MediaLoader newInstance(Context context, MediaCursorLoaderAdapter adapter) {
        return new MediaLoader(context, adapter.getQueryUri(), adapter.getProjection(),
                adapter.getSelection(), adapter.getSelectionArgs(), adapter.getSortOrder());
    }
}
