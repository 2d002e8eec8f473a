package com.velbevo.meipinxiu.presenter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.yalantis.ucrop.UCrop;
import com.velbevo.core.common.CorePresenterImpl;

import io.zibin.luban.Luban;
import io.zibin.luban.OnCompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Base of the app's presenters (CommonPresenter): the user fetch of CorePresenterImpl, and the crop
 * and compress engines the image pickers (PictureSelector) are given.
 */
public class ConfigPresenter<V> extends CorePresenterImpl<V> {

    /** Crop options of the pickers: a square crop unless the caller sets another ratio. */
    public UCrop.Options cropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        return options;
    }

    /** Crops the picked image with uCrop; the result goes back to the picker's fragment. */
    public static class ImageFileCropEngine implements CropFileEngine {
        private final UCrop.Options options;

        public ImageFileCropEngine(UCrop.Options options) {
            this.options = options;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.of(srcUri, destinationUri).withOptions(options).start(fragment.requireContext(), fragment, requestCode);
        }
    }

    /** Compresses each picked image with Luban; a failure hands back no path (the original is kept). */
    public static class ImageFileCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                File file = localFile(context, uri);
                if (file == null) {
                    call.onCallback(uri.toString(), null);
                    continue;
                }
                Luban.with(context).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File result) {
                        call.onCallback(uri.toString(), result.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        call.onCallback(uri.toString(), null);
                    }
                }).launch();
            }
        }
    }

    /** The same for pickers that still take the older engine: the list comes back when all are done. */
    public static class OldImageCompressEngine implements CompressEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call) {
            int[] left = {list.size()};
            if (left[0] == 0) {
                call.onCall(list);
                return;
            }
            for (LocalMedia media : list) {
                String path = TextUtils.isEmpty(media.getCutPath()) ? media.getRealPath() : media.getCutPath();
                File file = TextUtils.isEmpty(path) ? null : new File(path);
                if (file == null || !file.exists()) {
                    if (--left[0] == 0) {
                        call.onCall(list);
                    }
                    continue;
                }
                Luban.with(context).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File result) {
                        media.setCompressed(true);
                        media.setCompressPath(result.getAbsolutePath());
                        if (--left[0] == 0) {
                            call.onCall(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (--left[0] == 0) {
                            call.onCall(list);
                        }
                    }
                }).launch();
            }
        }
    }

    /** A file for the picked uri: the file itself, or a copy in the cache for a content uri. */
    static File localFile(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (Exception e) {
            return null;
        }
    }
}
