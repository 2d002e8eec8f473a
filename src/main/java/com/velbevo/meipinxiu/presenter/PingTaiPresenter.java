/*
 * Forwards a caller-built platformAfterSales request map through HttpUtils.getMap and calls
 * view.success once the server accepts it.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class PingTaiPresenter extends CommonPresenter<StateView> {

    /**
     * The presenter adds no fields, so the map must already hold every value the endpoint needs.
     */
    public void platformAfterSales(Map map) {
        new SubscriberRes<String>(Net.getService().platformAfterSales(HttpUtils.getMap(map))) {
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
