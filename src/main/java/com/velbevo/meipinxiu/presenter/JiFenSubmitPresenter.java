/*
 * Submits an order for one points good to a chosen address and hands the service's JiFenSubmitBean
 * to the EntityView. The small loading dialog stays open for the duration of the request.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.JiFenSubmitBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class JiFenSubmitPresenter extends BasePresenter<EntityView<JiFenSubmitBean>> {
    public void submitPointsGoodsOrder(String id, String addressId) {
        // Opened before the map is built; onSuccess and completeDialog both dismiss it, and
        // onSuccess does so before view.model runs.
        view.smallDialogLoading();
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("addressId",addressId);
        new SubscriberRes<JiFenSubmitBean>(Net.getService().submitPointsGoodsOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(JiFenSubmitBean bean) {
               view.dismissSmallDialogLoading();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
               view.dismissSmallDialogLoading();
            }
        };
    }

}
