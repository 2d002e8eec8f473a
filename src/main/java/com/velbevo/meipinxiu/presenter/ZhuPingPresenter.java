/*
 * Submits follow-up reviews. addGoodsAppendsAppraise and addIntegralGoodsAppendsAppraise each wrap
 * the caller's map with HttpUtils.getMap, post it to their own endpoint and call the view's
 * success.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class ZhuPingPresenter extends BasePresenter<StateView> {
    /**
     * The caller supplies all the keys in the map, and no loader is shown.
     */
    public void addGoodsAppendsAppraise(HashMap map) {
        new SubscriberRes<String>(Net.getService().addGoodsAppendsAppraise(HttpUtils.getMap(map))) {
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
     * 追加评价
     */
    public void addIntegralGoodsAppendsAppraise(HashMap hashMap) {
        // Follows the same flow as addGoodsAppendsAppraise, and only the endpoint differs.
        new SubscriberRes<String>(Net.getService().addIntegralGoodsAppendsAppraise(HttpUtils.getMap(hashMap))) {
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
