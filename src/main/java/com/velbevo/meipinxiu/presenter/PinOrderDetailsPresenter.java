/*
 * Drives one group order's detail screen. It loads the order into an EntityView and sends cancel,
 * group-cancel, confirm-receipt, reminder and delete requests for it, with all maps passed through
 * HttpUtils.getMap. After cancel and confirm-receipt succeed, it calls myGroupOrderDetail again
 * with the same id so the screen shows the updated order. Every change except the reminder posts a
 * BaseNoticeBean of type 11 on the default EventBus. Deletion also broadcasts "delete_order" and
 * closes the screen through view.finishActivity.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PinOrderDetailsPresenter extends BasePresenter<EntityView<PinOrderBean>> {

    public void myGroupOrderDetail(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        // The key here is "orderId". The other requests in this class send "id", except
        // cancelGroupOrder.
        map.put("orderId", orderId);
        // The dialog is opened before the request, and both onSuccess and completeDialog dismiss
        // it.
        view.smallDialogLoading();
        new SubscriberRes<PinOrderBean>(Net.getService().myGroupOrderDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PinOrderBean pinOrderBean) {
                view.dismissSmallDialogLoading();
                view.model(pinOrderBean);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }

        };
    }

    /**
     * id is final because onSuccess reuses it to reload the details.
     */
    public void cancelOrder(final String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Calls the same cancelGroupOrder endpoint as the cancelGroupOrder method below, but with
        // the key "id" instead of "orderId".
        new SubscriberRes<String>(Net.getService().cancelGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // The reload starts before the notice is posted, and it opens its own loading
                // dialog.
                myGroupOrderDetail(id);
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
                EventBus.getDefault().post(tbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void cancelGroupOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        new SubscriberRes<String>(Net.getService().cancelGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Unlike cancelOrder, this does not reload the details. It broadcasts
                // "cancel_order" and then posts the type 11 notice.
                SendReceiverHelper.send(BaseApp.getContext(), "cancel_order");
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
                EventBus.getDefault().post(tbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void confirmReceipt(final String id, final Function.Fun success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().confirmReceipt(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // The reload, the notice and the optional success callback run in that order.
                myGroupOrderDetail(id);
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
                EventBus.getDefault().post(tbean);
                if (success != null) success.apply();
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
                // The toast text means "operation succeeded". A reminder posts no notice and does
                // not reload the details.
                ToolsUtils.toast("操作成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void delUserOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().delUserOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                SendReceiverHelper.send(BaseApp.getContext(), "delete_order");
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
                EventBus.getDefault().post(tbean);
                // The screen is closed last, after the broadcast and the notice have been sent.
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
