/*
 * Pages through the user's order list for an ArrayView and sends cancel, confirm-receipt, delete
 * and shipment-reminder requests for single orders. getList filters by the orderStatus and goods
 * text set beforehand, and the setters only affect later requests. Unlike the detail presenters,
 * this one passes maps straight to the Net service without HttpUtils.getMap. Each successful order
 * change posts a BaseNoticeBean of type 9 on the default EventBus instead of updating the view
 * directly.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class OrderPresenter extends ListPresenter<ArrayView<OrderBean>> {

    /**
     * This is 0 until setOrderStatus is called, and it is sent as orderStatus.
     */
    private int orderStatus;
    /**
     * Starts as "". Values from setOrderGoodsName pass through Null.compatNullValue before they
     * are stored and sent as goodsText.
     */
    private String orderGoodsName = "";

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderGoodsName(String orderGoodsName) {
        this.orderGoodsName = Null.compatNullValue(orderGoodsName);
    }

    public String getOrderGoodsName() {
        return orderGoodsName;
    }

    @Override
    public void getList(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        map.put("goodsText", orderGoodsName);
        map.put("pageNo", page);
        map.put("pageSize", count);
        new SubscriberRes<ArrayList<OrderBean>>(Net.getService().myOrderList(map)) {

            @Override
            public void onSuccess(ArrayList<OrderBean> bean) {
                // The reply list passes through Null.compatNullList before it reaches the view.
                view.addNews(Null.compatNullList(bean));
            }

            @Override
            public void completeDialog() {
                // Unlike the other list presenters, this one hands the view an empty batch
                // whenever SubscriberRes calls completeDialog. That batch comes on top of any
                // batch delivered in onSuccess.
                view.addNews(new ArrayList<OrderBean>());
            }
        };
    }

    public void cancelOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelOrder(map)) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 9;
                EventBus.getDefault().post(tbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * success may be null. If it is given, it runs only on success, after the type 9 notice has
     * been posted.
     */
    public void confirmReceipt(String id, final Function.Fun success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().confirmReceipt(map)) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 9;
                EventBus.getDefault().post(tbean);
                if (success != null) success.apply();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void delUserOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().delUserOrder(map)) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 9;
                EventBus.getDefault().post(tbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void reminderShipment(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().orderReminderShipment(map)) {
            @Override
            public void onSuccess(String bean) {
                // Shows a toast only. No notice is posted for a reminder.
                ToolsUtils.toast("操作成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
