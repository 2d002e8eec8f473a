/*
 * Drives a single order's detail screen. It loads the order into an EntityView and sends cancel,
 * confirm-receipt, delete and shipment-reminder requests for it. Every request map passes through
 * HttpUtils.getMap before it reaches the Net service. Results leave by different routes: the
 * details go to view.model, cancel and delete are broadcast with SendReceiverHelper as
 * "cancel_order" and "delete_order", confirm-receipt posts an EventBus BaseNoticeBean of type 8,
 * and the reminder only shows a toast.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.OrderDetailsBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class OrderInfoPresenter extends BasePresenter<EntityView<OrderDetailsBean>> {

    public void myGroupOrderDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The loading dialog opened here is closed in both onSuccess and completeDialog, so it is
        // dismissed whichever of the two runs.
        view.smallDialogLoading();
        new SubscriberRes<OrderDetailsBean>(Net.getService().myOrderDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(OrderDetailsBean orderInfoBean) {
                // The dialog is dismissed before view.model, so it is gone by the time the view
                // renders the details.
                view.dismissSmallDialogLoading();
                view.model(orderInfoBean);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

        };
    }

    /**
     * Does not reload the details or touch the view. The result is only announced through the
     * "cancel_order" broadcast.
     */
    public void cancelOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                SendReceiverHelper.send(BaseApp.getContext(), "cancel_order");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * success is optional. When it is given, it runs after the type 8 notice has been posted.
     */
    public void confirmReceipt(String id, final Function.Fun success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().confirmReceipt(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 8;
                EventBus.getDefault().post(tbean);
                if (success != null) success.apply();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Like cancelOrder, this leaves the view alone and only sends the "delete_order" broadcast.
     */
    public void delUserOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().delUserOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                SendReceiverHelper.send(BaseApp.getContext(), "delete_order");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void reminderShipment(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().orderReminderShipment(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // The toast text means "operation succeeded".
                ToolsUtils.toast("操作成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
