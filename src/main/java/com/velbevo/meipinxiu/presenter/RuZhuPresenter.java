/*
 * Opens a single-image gallery picker with cropping and compression for a settlement form, and
 * submits the settlement request, reporting success to the StateView. The crop options come from
 * the inherited cropOptions and are narrowed here to an 8:5 aspect ratio.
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

public class RuZhuPresenter extends CommonPresenter<StateView> {


    public void config(Activity activity, int request) {
        UCrop.Options options = cropOptions();
        // Fixes the crop frame at 8:5, so a crop 1600 pixels wide is 1000 pixels tall.
        options.withAspectRatio(8, 5);
        // The camera entry is hidden, and the chosen image comes back to the activity's result
        // handling under the given request code.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMinSelectNum(1)
                .isPreviewImage(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .setCropEngine(new ConfigPresenter.ImageFileCropEngine(options))
                .setCompressEngine(new ConfigPresenter.ImageFileCompressEngine())
                .forResult(request);
    }



    public void shopSettled(HashMap hashMap){
        new SubscriberRes<String>(Net.getService().shopSettled(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                view.success();
            }

            @Override
            public void completeDialog() {
                // This method never shows the loading dialog itself; completeDialog only dismisses
                // it.
                view.dismissSmallDialogLoading();
            }
        };

    }

}
