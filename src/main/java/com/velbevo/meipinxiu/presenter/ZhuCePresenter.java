/*
 * Supports registration. getUserField loads the form fields for a type and passes them to the
 * view's model. getVerification requests a verification code for a phone number, and config opens
 * the gallery to pick and crop one image. getVerification reports back through two optional
 * callbacks instead of the view.
 */
package com.velbevo.meipinxiu.presenter;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.yalantis.ucrop.UCrop;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.RegisterBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.impl.ConfigPresenter;
import com.velbevo.meipinxiu.utils.GlideEngine;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhuCePresenter extends CommonPresenter<EntityView<ArrayList<RegisterBean>>> {

    /**
     * 获取用户字段
     */
    public void getUserField(int typeS) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", typeS);
        new SubscriberRes<ArrayList<RegisterBean>>(Net.getService().getUserField(hashMap)) {
            @Override
            public void onSuccess(ArrayList<RegisterBean> bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 获取验证码
     */
    public void getVerification(String tel, int type, Function.Fun success, Function.Fun fail) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both the phone number and the type are encrypted with AESUtil.encrypt before sending,
        // and the type is turned into a string first. The map is passed without HttpUtils.getMap.
        hashMap.put("tel", AESUtil.encrypt(tel));
        hashMap.put("type", AESUtil.encrypt(String.valueOf(type)));
        new SubscriberRes<String>(Net.getService().getVerification(hashMap)) {
            @Override
            public void onSuccess(String bean) {
                // Either callback may be null, in which case it is skipped. The fail callback is
                // run from completeDialog.
                if (success != null) {
                    success.apply();
                }
            }

            @Override
            public void completeDialog() {
                if (fail != null) {
                    fail.apply();
                }
            }
        };
    }


    /**
     * 相册 单选
     */
    public void config(Fragment context, int code) {
        // The crop options come from cropOptions, and the ratio set below is part of what the crop
        // engine receives.
        UCrop.Options options = cropOptions();
        // 设置裁剪宽高比例
        options.withAspectRatio(8, 5);
        // The chosen image returns to the fragment's result handler under the given code. Camera
        // capture is turned off in the picker.
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
                .setMinSelectNum(1).isPreviewImage(true).setSelectionMode(1).
                isDisplayCamera(false)
                .setCropEngine(new ConfigPresenter.ImageFileCropEngine(options))
                .setCompressEngine(new ConfigPresenter.ImageFileCompressEngine())
                .setCompressEngine(new ConfigPresenter.OldImageCompressEngine()).forResult(code);
    }

}
