/*
 * Uploads picked images one at a time, starting each next upload from the previous one's callback.
 * upload goes through UploadModel and liveUpload through LiveUploadModel. Both walk pickList from
 * the front and remove each entry as it is handled, so the caller's list is empty by the time
 * success runs.
 */
package com.velbevo.meipinxiu.helper;

import android.content.Context;
import android.text.TextUtils;

import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.Function;
import com.velbevo.core.http.UploadModel;

import io.velbevo.livecommon.core.LiveUploadModel;
import io.ylim.kit.picker.UploadImageBean;

import java.util.List;

//逐个上传列表中尚未上传的文件
public class UploadHelper {

    private static final UploadModel model = UploadModel.get();
    private static final LiveUploadModel liveUploadModel = LiveUploadModel.get();

    /**
     * Items that already have an upload URL are dropped without reaching urlCall. A failed upload
     * is dropped too and the walk goes on, so success fires even if every upload failed. An empty
     * list calls success at once. Example: for [new, already uploaded], the first is uploaded and
     * reported, the second is skipped, then success is called.
     */
    public static void upload(Context context, List<UploadImageBean> pickList, Function.Fun2<Picker, String> urlCall, Function.Fun success) {
        if (pickList.size() > 0) {
            UploadImageBean picker = pickList.get(0);
            if (TextUtils.isEmpty(picker.getUploadUrl())) {
                model.upload(context, picker.getPicker(), (pic, url) -> {
                    pickList.remove(0);
                    urlCall.apply(pic, url);
                    upload(context, pickList, urlCall, success);
                }, (e) -> {
                    pickList.remove(0);
                    upload(context, pickList, urlCall, success);
                }, (pic, i) -> {

                });
            } else {
                pickList.remove(0);
                upload(context, pickList, urlCall, success);
            }
        } else {
            success.apply();
        }
    }

    /**
     * Same walk as upload, using the live upload model.
     */
    public static void liveUpload(Context context, List<UploadImageBean> pickList, Function.Fun2<Picker, String> urlCall, Function.Fun success) {
        if (pickList.size() > 0) {
            UploadImageBean picker = pickList.get(0);
            if (TextUtils.isEmpty(picker.getUploadUrl())) {
                liveUploadModel.upload(context, picker.getPicker(), (pic, url) -> {
                    pickList.remove(0);
                    urlCall.apply(pic, url);
                    liveUpload(context, pickList, urlCall, success);
                }, (e) -> {
                    pickList.remove(0);
                    liveUpload(context, pickList, urlCall, success);
                }, (pic, i) -> {

                });
            } else {
                pickList.remove(0);
                liveUpload(context, pickList, urlCall, success);
            }
        } else {
            success.apply();
        }
    }


}
