/*
 * Bridges a LoaderManager to a MediaCursorLoaderAdapter. onCreate stores the activity weakly and
 * starts one loader. The loader callbacks build a MediaLoader and pass finished and reset events
 * on to the adapter. onDestroy destroys that loader. onCreate must run before any callback,
 * because the callbacks read the stored context and adapter.
 */
package jfz.media.picker.core;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;

import jfz.media.picker.core.utils.MediaUtil;

/**
 * Media Cursor
 */
public class MediaCursor implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * One fixed id shared by initLoader and destroyLoader, so both address the same loader.
     */
    private static final int LOADER_ID = 2;

    private WeakReference<Context> mContext;

    private LoaderManager mLoaderManager;

    private MediaCursorLoaderAdapter adapter;

    public void onCreate(final AppCompatActivity activity, MediaCursorLoaderAdapter mediaLoaderAdapter) {
        // A weak reference does not keep a closed activity alive for the loader.
        this.mContext = new WeakReference<>(activity);
        this.mLoaderManager = LoaderManager.getInstance(activity);
        this.adapter = mediaLoaderAdapter;
        // With a null adapter no loader is started, since every callback would forward to it.
        if (mediaLoaderAdapter == null) {
            MediaUtil.log("MediaCursor", "MediaCursorLoaderAdapter is null!");
            return;
        }
        if (this.mLoaderManager != null) {
            Bundle args = new Bundle();
            mLoaderManager.initLoader(LOADER_ID, args, this);
        }
    }

    public void onDestroy() {
        if (null != mLoaderManager) {
            mLoaderManager.destroyLoader(LOADER_ID);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // 指定查询源
        Context context = mContext.get();
        if (null == context) {
            // 上下文空了则意味着页面关闭
            return null;
        }
        return MediaLoader.newInstance(context, adapter);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        adapter.onLoadFinished(loader, data);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        adapter.onLoaderReset(loader);
    }
}
