/*
 * Fetches the coupon list in a single request and hands it whole to an EntityView instead of
 * paging it.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.YhqCenterBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class LingQuanPresenter extends BasePresenter<EntityView<ArrayList<YhqCenterBean>>> {
    public void getYHQ() {
        HashMap map = new HashMap();
        // Always asks for page 1 with up to 100 coupons, so coupons the service would place on
        // later pages are never requested.
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        new SubscriberRes<ArrayList<YhqCenterBean>>(Net.getService().getCouponList(map)) {
            @Override
            public void onSuccess(ArrayList<YhqCenterBean> bean) {
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
