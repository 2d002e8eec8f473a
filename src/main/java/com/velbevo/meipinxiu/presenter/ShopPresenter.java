/*
 * Pages through brand recommendations filtered by a flag taken from type, with cached coordinates,
 * and gives each page to the ArrayView through addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.ShopPinBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopPresenter extends ListPresenter<ArrayView<ShopPinBean>> {

    /**
     * Defaults to 0, so the flag is "0" until setType is called.
     */
    private int type;

    public void setType(int type){
        this.type=type;
    }


    @Override
    public void getList(int pageIndex, int pageSize) {
        HashMap<String,Object>hashMap=new HashMap<>();
        // The flag is sent as a string: setType(3) yields "3".
        hashMap.put("flag",""+type);
        hashMap.put("pageNo",pageIndex);
        hashMap.put("pageSize",pageSize);
        hashMap.put("lat",ACache.get(view.getContext()).getAsObject("lat"));
        hashMap.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        // The map is passed as built, not through HttpUtils.getMap.
        new SubscriberRes<ArrayList<ShopPinBean>>(Net.getService().brandRecommand(hashMap)){
            @Override
            public void onSuccess(ArrayList<ShopPinBean> bean) {
             view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
