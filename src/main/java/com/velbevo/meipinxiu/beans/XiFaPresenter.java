/*
 * Paged list presenter that requests recommended goods near the cached location and appends each
 * page of results to the view.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ListPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推荐商品列表
 */

public class XiFaPresenter extends ListPresenter<ArrayView<CollectBean>> {

    @Override
    public void getList(int pageNo, int pageSize) {
        // The query holds the page number and size, the cached coordinates and the user token.
        HashMap<String, Object> getMap = new HashMap<>();
        getMap.put("pageNo", pageNo);
        getMap.put("pageSize", pageSize);
        // Coordinates are read as objects from ACache under the keys lat and lng and sent as
        // stored.
        getMap.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        getMap.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        getMap.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(getMap)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                // Each successful page is appended through addNews rather than replacing what the
                // view already shows.
                view.addNews(bean);
            }

            // Empty override, so nothing runs when the request completes.
            @Override
            public void completeDialog() {
            }
        };
    }
}
