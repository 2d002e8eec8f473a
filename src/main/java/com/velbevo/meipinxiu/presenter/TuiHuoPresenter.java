/*
 * Sends refund and after-sales requests built by the caller. refund and applyAftermarket each pass
 * the given map through HttpUtils.getMap to their own endpoint and call the view's success when
 * the response succeeds.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class TuiHuoPresenter extends BasePresenter<StateView> {

    /**
     * The caller chooses the keys of the raw HashMap. This presenter adds nothing to it and shows
     * no loader.
     */
    public void refund(HashMap map) {
        new SubscriberRes<String>(Net.getService().refund(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                view.success();
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    public void applyAftermarket(HashMap map) {
        new SubscriberRes<String>(Net.getService().applyAftermarket(HttpUtils.getMap(map))) {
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
