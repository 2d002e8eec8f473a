package jfz.media.picker.core;

import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.Loader;

/**
 * Says what MediaCursor queries (uri, columns, selection with its arguments, order) and receives
 * the resulting cursor.
 */
public interface MediaCursorLoaderAdapter {
    Uri getQueryUri();

    String[] getProjection();

    String getSelection();

    String[] getSelectionArgs();

    String getSortOrder();

    void onLoadFinished(Loader<Cursor> loader, Cursor data);

    void onLoaderReset(Loader<Cursor> loader);
}
