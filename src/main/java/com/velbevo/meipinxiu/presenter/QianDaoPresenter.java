/*
 * Sends the sign-in request with the parameter map from HttpUtils.getMap() and tells the StateView
 * it succeeded; the completeDialog override does nothing.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

public class QianDaoPresenter extends BasePresenter<StateView> {


    public void signIn() {
        new SubscriberRes<String>(Net.getService().signIn(HttpUtils.getMap())) {
            @Override
            public void onSuccess(String bean) {
                // The response string is not read; the request succeeding is all that is reported.
                view.success();
            }

            @Override
            public void completeDialog() {

            }

        };
    }
}
