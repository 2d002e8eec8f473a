/*
 * Starts a file download through OkDownLoad and forwards its progress, the finished file and any
 * failure to three optional callbacks, skipping each one that is null.
 */
package com.velbevo.core.http;

import androidx.okhttp.impl.download.DownLoadInfo;
import androidx.okhttp.impl.download.DownLoadListenerAdapter;
import androidx.okhttp.impl.download.OkDownLoad;

import com.velbevo.core.common.Function;

import java.io.File;

public class DownloadModel {

    private DownloadModel(){

    }

    /**
     * Returns a new instance on each call; instances hold no state.
     */
    public static DownloadModel get(){
        return new DownloadModel();
    }

    public void download(DownLoadInfo info, Function.Fun3<Long, Float, Long> Progress, Function.Fun1<File> Success, Function.Fun Error) {

        OkDownLoad.impl().download(info, new DownLoadListenerAdapter() {

            @Override
            public void update(long currentLength, float progress, long total, boolean isGoEnd) {
                // isGoEnd is dropped, so only the length so far, the progress and the total reach
                // the caller.
                if (Progress != null) Progress.apply(currentLength, progress, total);
            }

            @Override
            public void complete(File file) {
                if (Success != null) Success.apply(file);
            }

            @Override
            public void error(Exception exception) {
                // The exception is not passed on, so the caller learns only that the download
                // failed.
                if (Error != null) Error.apply();
            }


        });

    }

}
