/*
 * Sends a password reset request and signals success to a StateView. The caller supplies the whole
 * parameter map, which goes through HttpUtils.getMap.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.network.CompatPresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class ForgotPresenter extends CompatPresenter<StateView> {
    public void forgetPassword(Map map) {
        new SubscriberRes<String>(Net.getService().forgetPassword(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Only success reaches the view; completeDialog does nothing.
                view.success();

            }

            @Override
            public void completeDialog() {
            }

        };
    }
}
