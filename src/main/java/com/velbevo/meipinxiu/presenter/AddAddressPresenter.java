/*
 * Sends add, delete and edit requests for a shipping address and tells the StateView when one
 * succeeds. Each method passes the caller's map to the matching service call as is, without
 * HttpUtils.getMap, and acts only in onSuccess.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class AddAddressPresenter extends BasePresenter<StateView> {
    /**
     * The returned string is not used. Only view.success() is signalled, so the view has to reload
     * any address list itself.
     */
    public void addShippingAddress(HashMap map) {
        new SubscriberRes<String>(Net.getService().addShippingAddress(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String address) {
                view.success();
            }
        };

    }

    /**
     * Reports through the same view.success() as add and edit, so the callback alone does not tell
     * the view which action finished.
     */
    public void deleteShippingAddress(HashMap map){
        new SubscriberRes<String>(Net.getService().deleteShippingAddress(map)){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                view.success();
            }
        };
    }


    public void editShippingAddress(HashMap map) {
        new SubscriberRes<String>(Net.getService().editShippingAddress(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                view.success();
            }
        };

    }
}
