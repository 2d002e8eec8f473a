/*
 * Loads pages of recommended goods for the user's cached location and appends them to the list
 * view.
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

public class ApplyTuiPresenter extends ListPresenter<ArrayView<CollectBean>> {
    @Override
    public void getList(int page, int pageCount) {
        HashMap map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", pageCount);
        // Reads the coordinates from the ACache entries "lat" and "lng" through view.getContext(),
        // so a view must be attached when getList runs.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        // Puts the token into the map directly. This map is sent as built and does not go through
        // HttpUtils.getMap.
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<CollectBean> bean) {
                view.addNews(bean);
            }
        };
    }
}
