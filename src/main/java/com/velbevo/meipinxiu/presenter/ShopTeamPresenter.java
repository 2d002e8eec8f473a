/*
 * Loads one ShopTeamBean with fixed parameters while a small loading dialog shows, and hands it to
 * the EntityView through model.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.ShopTeamBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class ShopTeamPresenter extends BasePresenter<EntityView<ShopTeamBean>> {



    public void getShopTeam(){
        HashMap<String,Object>hashMap=new HashMap<>();
        // District 1, page 1 and page size 20 are fixed, so callers cannot choose a page.
        hashMap.put("district",1);
        hashMap.put("pageNo",1);
        hashMap.put("pageSize",20);
        // Shown before the request; onSuccess and completeDialog each dismiss it.
        view.smallDialogLoading();
        new SubscriberRes<ShopTeamBean>(Net.getService().getMyTeamActing(HttpUtils.getMap(hashMap))){
            @Override
            public void onSuccess(ShopTeamBean bean) {
                view.dismissSmallDialogLoading();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }

}
