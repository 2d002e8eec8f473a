/*
 * Pages through refund orders of one type and gives each page to the ArrayView through addNews.
 * Also sends three after-sales actions for a single order by id, and each action, on success,
 * reloads the first page with size 20 through getList.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.ShouHouBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShouHouPresenter extends ListPresenter<ArrayView<ShouHouBean>> {


    /**
     * Defaults to 0; set it through setType before getList. It is sent as an int under type.
     */
    private int type;
    public void setType(int type){
        this.type=type;
    }


    /**
     * type, pageNo and pageSize go through HttpUtils.getMap, with no coordinates.
     */
    @Override
    public void getList(int pageIndex, int pageSize) {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("type",type);
        hashMap.put("pageNo",pageIndex);
        hashMap.put("pageSize",pageSize);
        new SubscriberRes<ArrayList<ShouHouBean>>(Net.getService().refundOrderList(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(ArrayList<ShouHouBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    public void putPverAfterSales(String id){

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("id",id);
        new SubscriberRes<String>(Net.getService().putPverAfterSales(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
            // Reloads page 1 with 20 items, whatever page the list was on, using the current type;
            // the view receives that page through addNews.
            getList(1,20);
            }

            @Override
            public void completeDialog() {

            }
        };

    }


    public void cancelGoodsAfterSales(String id){

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("id",id);
        new SubscriberRes<String>(Net.getService().cancelGoodsAfterSales(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                // The same first-page reload as after the put action.
                getList(1,20);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    public void deleteGoodsAfterSales(String id){

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("id",id);
        new SubscriberRes<String>(Net.getService().deleteGoodsAfterSales(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                // The same first-page reload: page 1 of the current type is fetched again.
                getList(1,20);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

}
