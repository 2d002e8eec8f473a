/*
 * Pages through recommended goods for one shop, sending shop id, paging and cached coordinates,
 * and hands each page to the ArrayView through addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopInfoPresenter extends ListPresenter<ArrayView<CollectBean>> {

    /**
     * Set through setShopId before getList; until then it is null and is sent as null.
     */
    private String shopId;
    public void setShopId(String id){
     shopId=id;
    }

    @Override
    public void getList(int pageIndex, int pageSize) {

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("shopId",shopId);
        hashMap.put("pageNo",pageIndex);
        hashMap.put("pageSize",pageSize);
        hashMap.put("lat",ACache.get(view.getContext()).getAsObject("lat"));
        hashMap.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        // The map goes to recommand as built, without HttpUtils.getMap and without a token.
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().recommand(hashMap)){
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
