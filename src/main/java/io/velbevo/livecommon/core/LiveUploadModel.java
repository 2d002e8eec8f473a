/*
 * Compresses a picked item and uploads it as a multipart file, reporting progress and the returned
 * URL. upload compresses the Picker through CompressHelper, replaces item.path with the compressed
 * file's absolute path, then calls uploadFile and tags each result with that same Picker.
 * uploadFile posts the file under the "files" part name to uploadLiveImage and treats a non-empty
 * string result as the uploaded URL.
 */
package io.velbevo.livecommon.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.okhttp.impl.upload.OkUpload;
import androidx.okhttp.impl.upload.UIProgressRequestListener;

import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.helper.CompressHelper;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ObjResp;

import java.io.File;

public class LiveUploadModel {

    private LiveUploadModel() {
    }

    /**
     * Returns a new instance on each call; the class holds no fields, so any instance behaves the
     * same.
     */
    public static LiveUploadModel get() {
        return new LiveUploadModel();
    }

    public void upload(Context context, Picker item, Function.Fun2<Picker, String> success, Function.Fun1<Picker> error, Function.Fun2<Picker, Integer> progress) {
        CompressHelper.compressPicker(context, item, file -> {
            // The path is overwritten before the upload starts, so the item keeps the compressed
            // path even if the upload then fails.
            item.path = file.getAbsolutePath();
            uploadFile(file,
                    url -> {
                        success.apply(item, url);
                    },
                    () -> {
                        error.apply(item);
                    },
                    percent -> {
                        progress.apply(item, percent);
                    });
        });
    }

    /**
     * Each callback is null-checked before use, so callers may pass null for any of success, error
     * or progress.
     */
    public void uploadFile(File file, Function.Fun1<String> success, Function.Fun error, Function.Fun1<Integer> progress) {
        OkUpload.impl()
                .files(new String[]{"files"}, new File[]{file})
                .progressListener(new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {

                        if (progress != null) {
                            // Computes the percentage as a float, then truncates it: 512 of 2048
                            // bytes gives 25. If contentLength is 0, the division yields NaN or
                            // infinity, which the cast turns into 0 or Integer.MAX_VALUE.
                            int rate = (int) ((float) bytesWrite / contentLength * 100);
                            progress.apply(rate);
                        }
                    }
                })
                .url(LiveHttpUrl.uploadLiveImage)
                .enqueue(new HttpCallback<ObjResp<String>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {
                        if (error != null) {
                            error.apply();
                        }
                    }

                    @Override
                    public void onResponse(ObjResp<String> resp) {
                        // A null or empty result counts as a failure and runs error instead of
                        // success.
                        if (!TextUtils.isEmpty(resp.getResult())) {
                            if (success != null) {
                                success.apply(resp.getResult());
                            }
                        } else {
                            if (error != null) {
                                error.apply();
                            }
                        }
                    }
                });
    }
}
