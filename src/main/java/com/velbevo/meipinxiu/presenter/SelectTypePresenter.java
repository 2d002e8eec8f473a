/*
 * Requests pages of recommended goods with paging, cached lat and lng and the user token, and
 * gives each page to the ArrayView through addNews, using the same request as the search result
 * list.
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

public class SelectTypePresenter extends ListPresenter<ArrayView<CollectBean>> {

    @Override
    public void getList(int pageIndex, int pageSize) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("pageNo",pageIndex);
        hashMap.put("pageSize",pageSize);
        // view must be attached, because its context opens the ACache that the coordinates come
        // from.
        hashMap.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        hashMap.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        hashMap.put("token", UserUtil.getToken());
        // The raw map goes straight to recommandGoodsList, so every key the request needs, the
        // token included, is set here.
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommandGoodsList(hashMap)){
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
