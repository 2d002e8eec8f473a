/*
 * Pages through one shop's goods with a sort order and optional category and title filters, and
 * gives each page to the ArrayView through addNews. The filters live in fields set by the setters
 * and stay in force for every later getList until they are changed.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopProducePresenter  extends ListPresenter<ArrayView<CollectBean>>  {

    private String shopId;

    private String categoryOne;

    private String categoryId;

    /**
     * Starts at 1, so a list loaded before setOrderBy is called uses order 1.
     */
    private int orderBy=1;

    private String title;

    public void setOrderBy(int orderBy){
        this.orderBy=orderBy;
    }

    public void setShopId(String shopId){
        this.shopId=shopId;
    }

    public void setCategoryOne(String categoryOne){
        this.categoryOne=categoryOne;
    }

    public void setCategoryId(String categoryId){
        this.categoryId=categoryId;
    }

    public void setTitle(String title){
        this.title=title;
    }

    @Override
    public void getList(int pageIndex, int pageSize) {
        HashMap<String,Object>hashMap=new HashMap<>();
        // shopId is always sent, as null if setShopId was never called.
        hashMap.put("shopId",shopId);
        hashMap.put("orderBy",orderBy);
        // Each of the three filters is added only when StringUtil.isEmpty reports it not empty;
        // with only setTitle("tea") called, for example, the map holds shopId, orderBy, title,
        // pageNo, pageSize, lat and lng.
        if (!StringUtil.isEmpty(categoryId)){
            hashMap.put("categoryId",categoryId);
        }
        if (!StringUtil.isEmpty(categoryOne)){
            hashMap.put("categoryOne",categoryOne);
        }
        if (!StringUtil.isEmpty(title)){
            hashMap.put("title",title);
        }
        hashMap.put("pageNo",pageIndex);
        hashMap.put("pageSize",pageSize);
        hashMap.put("lat",ACache.get(view.getContext()).getAsObject("lat"));
        hashMap.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().shopSearch(HttpUtils.getMap(hashMap))){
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
