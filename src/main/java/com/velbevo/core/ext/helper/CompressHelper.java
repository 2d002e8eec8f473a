/*
 * Prepares picked media files for use, compressing still images with the Luban library and passing
 * every other file through unchanged. compressPickers works through a list one entry at a time: it
 * starts the next entry only after the callback for the current one has fired, so the callbacks
 * run in list order even though compression is asynchronous. compressPicker decides by type and
 * MIME type whether an entry goes to compressImage. Both routes report the result through a single
 * Function.Fun1 callback.
 */
package com.velbevo.core.ext.helper;

import android.content.Context;
import android.util.Log;

import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.Function;

import io.zibin.luban.Luban;
import io.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.List;

public class CompressHelper {

    /**
     * The GIF test only checks whether the file name contains ".gif", so a GIF with another name
     * is handed to Luban. Luban gets a threshold of 200 through ignoreBy. Each path ends in
     * exactly one callback: the original file for GIFs and on error, or the compressed file on
     * success.
     */
    public static void compressImage(final Context context, final File originalFile, final Function.Fun1<File> callback) {
        if (originalFile.getName().contains(".gif")) {
            callback.apply(originalFile);
        } else {
            Luban.with(context)
                    .load(originalFile)
                    .ignoreBy(200)
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + ",压缩后图片大小:" + file.length() / 1024 + "KB,原始大小：" + originalFile.length() / 1024 + "KB");
                            callback.apply(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // fall back to the uncompressed file
                            callback.apply(originalFile);
                        }
                    }).launch();
        }

    }

    /**
     * The list is consumed as it is processed. Each entry is removed once its callback fires, so
     * the caller's list is empty afterwards. The method then calls itself for the next entry. An
     * empty list calls onFinish at once. A null result file is skipped without stopping the loop.
     */
    public static void compressPickers(Context context, List<Picker> pickers, Function.Fun1<File> fun1, Function.Fun onFinish) {
        if (pickers.size() > 0) {
            compressPicker(context, pickers.get(0), file -> {
                pickers.remove(0);
                if (fun1 != null && file != null) {
                    fun1.apply(file);
                }
                compressPickers(context, pickers, fun1, onFinish);
            });
        } else {
            if (onFinish != null) {
                onFinish.apply();
            }
        }
    }

    /**
     * Only JPEG, PNG and WebP images are compressed, matched by exact MIME string. For example,
     * "image/heic" falls to the pass-through branch. GIFs, videos and all other files reach fun1
     * as the original path, synchronously.
     */
    public static void compressPicker(Context context, Picker picker, Function.Fun1<File> fun1) {
        File originalFile = new File(picker.getPath());
        if (picker.isImage()) {
            if (picker.isGif()) {
                fun1.apply(originalFile);
            } else {
                if (picker.mimeType.equals("image/jpg")
                        || picker.mimeType.equals("image/jpeg")
                        || picker.mimeType.equals("image/png")
                        || picker.mimeType.equals("image/webp")) {
                    compressImage(context, originalFile, fun1);
                } else {
                    // 其它格式
                    fun1.apply(originalFile);
                }
            }
        } else if (picker.isVideo()) {
            fun1.apply(new File(picker.getPath()));
        } else {
            fun1.apply(originalFile);
        }
    }
}
