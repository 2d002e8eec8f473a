/*
 * Handles the shopping cart: loading it, adding, deleting and changing items, and pricing a
 * selection. Except for getSelectPrice, results are not handed to the view directly. Each success
 * posts a BaseNoticeBean on the default EventBus: type 8 after a load, delete or spec change, and
 * type 21 after an add. Coordinates for loading and pricing come from the ACache of the view's
 * context.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.SelectCarBean;
import com.velbevo.meipinxiu.beans.ShopCarBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShopCarPresenter extends ListPresenter<ArrayView<ShopCarBean>> {
    /**
     * pageIndex and pageSize are not sent; the cart is fetched in one request with only the cached
     * coordinates.
     */
    @Override
    public void getList(int pageIndex, int pageSize) {
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("lat",ACache.get(view.getContext()).getAsObject("lat"));
        hashMap.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<ShopCarBean>>(Net.getService().carList(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(ArrayList<ShopCarBean> bean) {
                // The fetched list is not passed on; only a type 8 notice is posted, so any
                // reaction to the load comes from subscribers to that notice.
                BaseNoticeBean baseNoticeBean=new BaseNoticeBean();
                baseNoticeBean.type=8;
                EventBus.getDefault().post(baseNoticeBean);

            }

            @Override
            public void completeDialog() {

            }
        };

    }
    /**
     * number is sent as a string; itemPos and shopId are not sent but are echoed in the notice.
     */
    public void addShopCar(String carId, String number, String specId,int itemPos,String shopId){
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("carId",carId);
        hashMap.put("number",number);
        hashMap.put("specId",specId);
        new SubscriberRes<String>(Net.getService().addShopCar(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                // The type 21 notice carries itemPos and shopId, so a subscriber can tell which
                // row of which shop changed.
                BaseNoticeBean baseNoticeBean=new BaseNoticeBean();
                baseNoticeBean.type=21;
                baseNoticeBean.itemPosition=itemPos;
                baseNoticeBean.shopId=shopId;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    /**
     * carIds is one string sent as is; joining several ids into it is left to the caller.
     */
    public void delShopCar(String carIds){
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("carIds",carIds);
        new SubscriberRes<String>(Net.getService().delShopCar(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean baseNoticeBean=new BaseNoticeBean();
                baseNoticeBean.type=8;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };

    }

    /**
     * Changes the spec of one cart row; success posts the same type 8 notice as a load or a
     * delete.
     */
    public void updateShopCar(String carId,String specId,String specName){
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("carId",carId);
        hashMap.put("specId",specId);
        hashMap.put("specName",specName);
        new SubscriberRes<String>(Net.getService().updateShopCar(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean baseNoticeBean=new BaseNoticeBean();
                baseNoticeBean.type=8;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * call is applied without a null check, so it must be non-null, and view must be attached for
     * the cached coordinates.
     */
    public void getSelectPrice(String carIds,Function.Fun1<SelectCarBean>call){
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("carIds",carIds);
        hashMap.put("lat",ACache.get(view.getContext()).getAsObject("lat"));
        hashMap.put("lng",ACache.get(view.getContext()).getAsObject("lng"));
        new SubscriberRes<SelectCarBean>(Net.getService().getSelectCarPrice(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(SelectCarBean bean) {
             call.apply(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }



}
