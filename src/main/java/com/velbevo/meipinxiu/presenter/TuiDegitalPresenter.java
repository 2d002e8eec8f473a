/*
 * Pages through recommended goods and also runs three after-sales actions on an item id.
 * putPverAfterSales, cancelGoodsAfterSales and deleteGoodsAfterSales each post the id through
 * HttpUtils.getMap. On success, each calls getList(1, 20), so the list is requested again from the
 * first page. None of these requests shows a loader, so every completeDialog is empty.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class TuiDegitalPresenter extends ListPresenter<ArrayView<CollectBean>> {


    public TuiDegitalPresenter() {
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Coordinates are read from ACache under the view's context, so the view must be attached.
        // The map goes to the service unwrapped and includes the token.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {
            }
        };

    }

    public void putPverAfterSales(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().putPverAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Reloads page 1 with 20 items. The page size is fixed here and is not taken from
                // the last getList call.
                getList(1, 20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 取消申请退款
     */
    public void cancelGoodsAfterSales(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Uses the same reload as putPverAfterSales, so the list is fetched again from
                // page 1 after the cancellation.
                getList(1, 20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }


    /**
     * 删除
     */
    public void deleteGoodsAfterSales(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().deleteGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                getList(1, 20);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
