/*
 * Lets the user pick and crop one image, submits an application through addActing, then reloads
 * the user profile before telling the view it succeeded. Picking and submitting are separate
 * steps. The picked image returns to the activity under requestCode, and addActing sends whatever
 * map the caller builds, through HttpUtils.getMap.
 */
package com.velbevo.meipinxiu.presenter;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.yalantis.ucrop.UCrop;
import com.velbevo.core.bean.UserBean;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.GlideEngine;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class ApplyDaiLiPresenter extends CommonPresenter<StateView> {
    public void config(Activity activity, int requestCode) {
        UCrop.Options cropOptions = cropOptions();
        // Fixes the crop frame at 8:5 width to height, so an 800 pixel wide crop is 500 pixels
        // high.
        cropOptions.withAspectRatio(8, 5);
        // Allows a single selection of images only, with preview and no camera tile. The result is
        // delivered to the activity's result callback under requestCode.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMinSelectNum(1).isPreviewImage(true).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false)
                .setCropEngine(new ConfigPresenter.ImageFileCropEngine(cropOptions))
                .setCompressEngine(new ConfigPresenter.OldImageCompressEngine())
                .setCompressEngine(new ConfigPresenter.ImageFileCompressEngine())
                .forResult(requestCode);
    }

    public void addActing(Map map) {
        new SubscriberRes<String>(Net.getService().addActing(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                // view.success is not called here; it waits until getUserInfo has stored the
                // refreshed profile.
                getUserInfo();
            }
        };

    }

    public void getUserInfo() {
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // Caches the fresh profile before view.success, so anything reacting to success
                // reads the updated user.
                UserUtil.putUser(userBean);
                view.success();
            }
        };

    }
}
