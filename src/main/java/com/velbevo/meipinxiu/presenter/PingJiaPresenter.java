/*
 * Submits a caller-built appraisal map, either for goods through addGoodsAppraise or for integral
 * goods through addIntegralGoodsAppraise. When the server accepts it, view.success is called.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class PingJiaPresenter extends BasePresenter<StateView> {


    /**
     * The caller builds the whole map. The presenter adds no fields and only passes the map
     * through HttpUtils.getMap.
     */
    public void addGoodsAppraise(Map map) {
        new SubscriberRes<String>(Net.getService().addGoodsAppraise(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                view.success();

            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * This works the same as addGoodsAppraise, but calls the integral goods endpoint.
     */
    public void addIntegralGoodsAppraise(Map map) {
        new SubscriberRes<String>(Net.getService().addIntegralGoodsAppraise(HttpUtils.getMap(map))) {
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
