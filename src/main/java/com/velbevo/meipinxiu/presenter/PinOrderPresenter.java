/*
 * Pages through the user's group orders for an ArrayView and sends cancel, confirm-receipt, delete
 * and shipment-reminder requests for single orders. All request maps pass through
 * HttpUtils.getMap. The list filter is the type string set by setType before getList. Each
 * successful order change posts a BaseNoticeBean of type 11 on the default EventBus and does not
 * touch the view itself, while the reminder only shows a toast.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PinOrderPresenter extends ListPresenter<ArrayView<PinOrderBean>> {

    /**
     * Stays null until setType is called, and it is put into the map as it is.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getList(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", count);
        new SubscriberRes<ArrayList<PinOrderBean>>(Net.getService().myGroupOrderList(HttpUtils.getMap(map))) {


            @Override
            public void onSuccess(ArrayList<PinOrderBean> bean) {
                // The reply goes to view.addNews as received, and completeDialog adds nothing to
                // the view.
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Sends the id under "orderId" to the group-cancel endpoint. By contrast, cancelOrder sends
     * "id" to the ordinary cancel endpoint.
     */
    public void cancelGroupOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        new SubscriberRes<String>(Net.getService().cancelGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
                EventBus.getDefault().post(tbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void cancelOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
                EventBus.getDefault().post(tbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * success may be null. If it is given, it runs after the notice has been posted.
     */
    public void confirmReceipt(String id, final Function.Fun success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().confirmReceipt(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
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

    /**
     * Deletion only posts the notice. The view's list is not changed here.
     */
    public void delUserOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().delUserOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean tbean = new BaseNoticeBean();
                tbean.type = 11;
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
