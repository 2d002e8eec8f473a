/*
 * Loads one shop's details while a small loading dialog shows and passes them to the EntityView.
 * Also sends a collect request for a shop with a flag and confirms it with a toast chosen by that
 * flag.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.ShopBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class ShopsPresenter extends BasePresenter<EntityView<ShopBean>> {

    public void getShopInfo(String id){
      // Shown before the request is built; both onSuccess and completeDialog dismiss it.
      view.smallDialogLoading();
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("shopId",id);
        new SubscriberRes<ShopBean>(Net.getService().getShopInfo(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(ShopBean bean) {
                view.dismissSmallDialogLoading();
                // The dialog is dismissed before model, so it is already gone when the view shows
                // the data.
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };

    }

    /**
     * flag is sent as given and also picks the toast: 0 shows the first message, and any other
     * value shows the second.
     */
    public void collectShop(String id,int flag){
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("flag",flag);
        new SubscriberRes<String>(Net.getService().collectShop(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(String bean) {
               if (flag==0){
                   ToolsUtils.toast("已关注");
               }else {
                   ToolsUtils.toast("取消关注");
               }
            }

            @Override
            public void completeDialog() {

            }
        };

    }

}
