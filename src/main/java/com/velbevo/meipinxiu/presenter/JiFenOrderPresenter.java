/*
 * Pages through the user's points-goods orders filtered by a type, and offers the same cancel,
 * confirm-receipt, ship-reminder and delete actions as the order detail presenter. getList is the
 * ListPresenter hook; it sends type, pageNo and pageSize and passes each returned page to the
 * ArrayView. The order actions send one "id" key. On success, cancel, confirm-receipt and delete
 * post a BaseNoticeBean of type 8 on the default EventBus, while the reminder only toasts. No
 * loading dialog is opened here, so every completeDialog hook is empty.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JiFenOrderPresenter extends ListPresenter<ArrayView<JiFenOrderBean>> {
    /**
     * Order filter sent as "type"; it stays 0 until setType is called, so call setType before
     * getList to load any other filter.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", count);
        new SubscriberRes<ArrayList<JiFenOrderBean>>(Net.getService().IntegralGoodsOrderList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<JiFenOrderBean> bean) {
                // Each page goes to addNews with its page number left out, so how it joins the
                // list is up to the view.
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void cancelOrder(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().jifencancelOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Unlike the detail presenter, no "cancel_order" broadcast is sent here, only the
                // EventBus notice.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 8;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void confirmReceipt(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().jifenconfirmReceipt(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 8;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void reminderShipment(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().reminderShipment(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                ToolsUtils.toast("操作成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void delUserOrder(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().deleteIntegralGoods(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Deletion likewise posts only the type-8 notice, without the "delete_order"
                // broadcast.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 8;
                EventBus.getDefault().post(baseNoticeBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
