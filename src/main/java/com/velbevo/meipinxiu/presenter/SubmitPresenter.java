/*
 * Drives the checkout screen. getGoodsList fetches settlement info for the chosen ids, and
 * comGoodsList creates the order. Each one shows the small loader first and delivers an
 * OrderInfoBean to the view's model. The type argument only picks which service endpoint is
 * called, and every branch handles the response the same way.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.OrderInfoBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class SubmitPresenter extends CommonPresenter<EntityView<OrderInfoBean>> {

    /**
     * 获取结算信息
     */
    public void getGoodsList(String idS, int type) {
        // The loader is shown before the branch, so all three endpoints share one dismiss path, in
        // onSuccess or in completeDialog.
        view.smallDialogLoading();
        // Type 1 and type 3 each have their own endpoint. Any other value, for example 2, falls
        // through to getGoodsList.
        if (type == 1) {
            new SubscriberRes<OrderInfoBean>(Net.getService().getGoodList(HttpUtils.getBody(idS))) {

                @Override
                public void onSuccess(OrderInfoBean bean) {
                    view.dismissSmallDialogLoading();
                    // The loader is dismissed before model, so it is already gone when the view
                    // renders the result.
                    view.model(bean);
                }

                @Override
                public void completeDialog() {
                    view.dismissSmallDialogLoading();
                }
            };
        } else if (type == 3) {
            new SubscriberRes<OrderInfoBean>(Net.getService().getGroupGoodsList(HttpUtils.getBody(idS))) {

                @Override
                public void onSuccess(OrderInfoBean bean) {
                    view.dismissSmallDialogLoading();
                    view.model(bean);
                }

                @Override
                public void completeDialog() {
                    view.dismissSmallDialogLoading();
                }
            };
        } else {
            new SubscriberRes<OrderInfoBean>(Net.getService().getGoodsList(HttpUtils.getBody(idS))) {

                @Override
                public void onSuccess(OrderInfoBean bean) {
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

    /**
     * 创建订单
     *
     * @param addressId 地址id
     */
    public void comGoodsList(String idS, String addressId) {
        // Unlike getGoodsList, the ids go into a map under id together with addressId, and the map
        // is wrapped with HttpUtils.getMap rather than HttpUtils.getBody.
        view.smallDialogLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", idS);
        map.put("addressId", addressId);
        new SubscriberRes<OrderInfoBean>(Net.getService().comGoodsList(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(OrderInfoBean bean) {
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
