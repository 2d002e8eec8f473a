/*
 * Loads the home page's recommended goods one page at a time. getList builds the paging, location
 * and token parameters, starts a SubscriberRes on the recommandGoodsList call, and passes each
 * returned list to the view's addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页
 */
public class ShouYePresenter extends ListPresenter<ArrayView<CollectBean>> {

    public ShouYePresenter() {
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        // Latitude and longitude are read from the ACache tied to the view's context, so view must
        // be attached before getList runs. The map goes to the service as it is, not through
        // HttpUtils.getMap, and carries the token itself.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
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
}
