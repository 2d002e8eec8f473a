/*
 * Uploads a file to the chat server's upload address, optionally compressing a picked image first.
 * upload compresses the image through CompressHelper, points the Picker's path at the compressed
 * file, then calls uploadFile, wrapping the callbacks so each one also receives the Picker.
 * uploadFile reports progress as a whole-number percent and treats a reply with an empty result as
 * a failure.
 */
package com.velbevo.core.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.okhttp.impl.upload.OkUpload;
import androidx.okhttp.impl.upload.UIProgressRequestListener;

import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.helper.CompressHelper;
import com.velbevo.core.model.ObjResp;

import java.io.File;

public class UploadModel {


    private UploadModel(){

    }

    public static UploadModel get(){
        return new UploadModel();
    }

    public void upload(Context context, Picker picker, Function.Fun2<Picker, String> success,
                                      Function.Fun1<Picker> error, Function.Fun2<Picker, Integer> progress) {
        CompressHelper.compressPicker(context, picker, (file) -> {
            // The caller's Picker is changed in place, so from here on its path names the
            // compressed file rather than the original.
            picker.path = file.getAbsolutePath();
            uploadFile(file,
                    (path) -> success.apply(picker, path),
                    () -> error.apply(picker),
                    (percent) -> progress.apply(picker, percent));
        });
    }

    public void uploadFile(File file, Function.Fun1<String> success,
                                          Function.Fun error, Function.Fun1<Integer> progress) {
        OkUpload.impl()
                .files(new String[]{"file"}, new File[]{file})
                .progressListener(new UIProgressRequestListener() {

                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                        // The percent is bytes written divided by the total, scaled and truncated:
                        // 512 of 2048 bytes gives 25. A zero content length gives NaN or infinity,
                        // which the int cast turns into 0 or Integer.MAX_VALUE.
                        if (progress != null)
                            progress.apply((int) ((float) bytesWrite / contentLength * 100f));
                    }

                })
                .url(BaseHttpUrl.Upload)
                .enqueue(new HttpCallback<ObjResp<String>>() {

                    @Override
                    public void onError(int requestCode, Exception e) {
                        if (error != null) error.apply();
                    }

                    @Override
                    public void onResponse(ObjResp<String> body) {
                        // A reply whose result string is null or empty counts as a failure even
                        // though the request itself succeeded.
                        if (!TextUtils.isEmpty(body.getResult())) {
                            if (success != null) success.apply(body.getResult());
                        } else {
                            if (error != null) error.apply();
                        }
                    }

                });
    }

}
