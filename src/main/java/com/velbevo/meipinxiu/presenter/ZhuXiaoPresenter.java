/*
 * Logs the user out. userLogout posts the map built by the no-argument HttpUtils.getMap to the
 * userLogout endpoint and calls the view's success when it succeeds. No loader is shown.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

public class ZhuXiaoPresenter extends BasePresenter<StateView> {
    public void userLogout() {
        new SubscriberRes<String>(Net.getService().userLogout(HttpUtils.getMap())) {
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
