/*
 * Fetches the account's security settings as a BindBean for the view and sends bind requests
 * through bindWx and bindAli. A successful bind triggers a fresh securitySetting call, so the view
 * receives the reloaded state rather than the bind reply.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.BindBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class AnQuanPresenter extends BasePresenter<EntityView<BindBean>> {
    public void securitySetting() {
        // No caller fields are given here; the whole request map comes from HttpUtils.getMap().
        new SubscriberRes<BindBean>(Net.getService().securitySetting(HttpUtils.getMap())) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(BindBean bindBean) {
                view.model(bindBean);
            }
        };
    }

    public void bindWx(HashMap map) {
        new SubscriberRes<String>(Net.getService().bindWx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                // Refetches so that view.model receives the updated binding. The bind reply string
                // is dropped.
                securitySetting();
            }
        };

    }

    public void bindAli(HashMap map) {
        new SubscriberRes<String>(Net.getService().bindAli(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                securitySetting();
            }
        };

    }
}
