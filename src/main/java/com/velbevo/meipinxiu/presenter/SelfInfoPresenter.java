/*
 * Lets the user pick one image from the gallery or camera, crop it and compress it, then sends the
 * resulting path as the new avatar. After a successful edit, the inherited getUserInfo is called
 * with null.
 */
package com.velbevo.meipinxiu.presenter;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.yalantis.ucrop.UCrop;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.GlideEngine;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class SelfInfoPresenter extends CommonPresenter<StateView> {

    public void config(Activity activity, int request){
        // Unlike the settlement picker, the inherited crop options are used as they are, with no
        // aspect ratio forced here.
        UCrop.Options options =cropOptions();
        // isDisplayCamera(true) adds a camera entry to the grid, and the result returns to the
        // activity under the request code.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMinSelectNum(1)
                .isPreviewImage(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .setCropEngine(new ConfigPresenter.ImageFileCropEngine(options))
                .setCompressEngine(new ConfigPresenter.ImageFileCompressEngine())
                .forResult(request);
    }

    public void editAvatar(String path){
        HashMap<String,Object> hashMap=new HashMap<>();
        // The path is sent as given under the avatar key; this method uploads no file itself.
        hashMap.put("avatar",path);
        new SubscriberRes<String>(Net.getService().editAvatar(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                getUserInfo(null);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

}
