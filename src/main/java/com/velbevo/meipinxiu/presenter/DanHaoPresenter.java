/*
 * Submits a logistics tracking number and carrier name for a record id, with one method per
 * service endpoint. Each reports success through view.success on a StateView. Both methods build
 * the same three keys: id, logisticsNumber and materialCompany.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class DanHaoPresenter extends BasePresenter<StateView> {
    public void fillLogisticsNumber(String id,String number,String name) {

        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("logisticsNumber", number);
        map.put("materialCompany",name);
        // The carrier name goes out under materialCompany. Only onSuccess touches the view;
        // completeDialog leaves it unchanged.
        new SubscriberRes<String>(Net.getService().fillLogisticsNumber(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                view.success();
            }

            @Override
            public void completeDialog() {
            }
        };
    }
    public void putFillLogisticsNumber(String id, String logisticsNumber, String logisticsCompany) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("logisticsNumber", logisticsNumber);
        map.put("materialCompany", logisticsCompany);
        // Same parameters as fillLogisticsNumber, but sent through the putFillLogisticsNumber
        // service call.
        new SubscriberRes<String>(Net.getService().putFillLogisticsNumber(HttpUtils.getMap(map))) {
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
