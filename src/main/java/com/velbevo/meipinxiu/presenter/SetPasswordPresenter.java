/*
 * Submits a password-setting request built from the caller's map and reports success to the
 * StateView; the response string and the completeDialog path are ignored.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class SetPasswordPresenter extends BasePresenter<StateView> {
    /**
     * hashMap is a raw map, so keys and values of any type compile; it passes through
     * HttpUtils.getMap before sending.
     */
    public void addPassword(HashMap hashMap){
        new SubscriberRes<String>(Net.getService().addPassword(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                view.success();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
