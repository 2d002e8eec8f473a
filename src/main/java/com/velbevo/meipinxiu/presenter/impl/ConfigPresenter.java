package com.velbevo.meipinxiu.presenter.impl;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.CorePresenterImpl;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;

/**
 * Base of the app's presenters: the picture set-up of the media picker (crop options, crop and
 * compress engines) on top of CorePresenterImpl, which loads the user (appUser/getUserInfo).
 */
public class ConfigPresenter<V extends BaseView> extends CorePresenterImpl<V> {
    /** Pictures under this size (KB) are not compressed. */
    static final int IGNORE_KB = 100;

    /**
     * Crop settings of the picker: a square frame unless the caller sets another ratio.
     */
    public UCrop.Options cropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        return options;
    }

    /**
     * Sends the picked picture to the crop screen with the given settings; its result goes back to
     * the picker.
     */
    public static class ImageFileCropEngine implements CropFileEngine {
        private final UCrop.Options options;

        public ImageFileCropEngine(UCrop.Options options) {
            this.options = options;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.of(srcUri, destinationUri).withOptions(options).start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Compresses the picked pictures (Luban) and reports each source with its compressed file; a
     * source that fails is reported with null, so the original is used.
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(IGNORE_KB).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    /**
     * The picker's older compress hook: compresses the pictures among the picked media and hands
     * the list back once every one is done (videos are passed through).
     */
    public static class OldImageCompressEngine implements CompressEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
            List<LocalMedia> images = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : list) {
                if (media.getMimeType() != null && media.getMimeType().startsWith("image")) {
                    images.add(media);
                    paths.add(media.getAvailablePath());
                }
            }
            if (images.isEmpty()) {
                listener.onCall(list);
                return;
            }
            int[] done = {0};
            Luban.with(context).load(paths).ignoreBy(IGNORE_KB).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int index, File compressFile) {
                    LocalMedia media = images.get(index);
                    media.setCompressed(true);
                    media.setCompressPath(compressFile.getAbsolutePath());
                    finishOne();
                }

                @Override
                public void onError(int index, Throwable e) {
                    finishOne();
                }

                private void finishOne() {
                    if (++done[0] == images.size()) {
                        listener.onCall(list);
                    }
                }
            }).launch();
        }
    }
}
