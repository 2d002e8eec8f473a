/*
 * Drives the detail screen of one points-goods order. It loads the order into an EntityView and
 * issues the cancel, confirm-receipt, ship-reminder and delete requests for that order. Each
 * method builds a one-key map, wraps it with HttpUtils.getMap and hands the service call to an
 * anonymous SubscriberRes, whose onSuccess carries the result onward. Only the detail load shows
 * and dismisses the small loading dialog. The actions report back through broadcasts, an EventBus
 * notice or a toast rather than through the view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JiFenOrderInfoPresenter extends BasePresenter<EntityView<JiFenOrderBean>> {
    /**
     * Sends the order id under the key "orderId", while the actions below use the key "id".
     */
    public void integralGoodsOrderDetails(String orderId) {
        HashMap map = new HashMap();
        map.put("orderId", orderId);
        // The dialog is opened before the request starts, so both callbacks below close it.
        view.smallDialogLoading();
        new SubscriberRes<JiFenOrderBean>(Net.getService().integralGoodsOrderDetails(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(JiFenOrderBean bean) {
                // Dismisses before delivering the bean, so the view's model handling runs with the
                // dialog already closed.
                view.dismissSmallDialogLoading();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                // Closes the dialog from this hook as well, so closing it does not depend on
                // onSuccess being the path taken.
                view.dismissSmallDialogLoading();
            }
        };
    }

    public void cancelOrder(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().jifencancelOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // Sends the "cancel_order" broadcast first, then posts a BaseNoticeBean with type
                // 8 on the default EventBus for subscribers that handle that type; delUserOrder
                // follows the same order with "delete_order".
                SendReceiverHelper.send(BaseApp.getContext(), "cancel_order");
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
                // Confirming receipt posts only the type-8 notice; no broadcast is sent.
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
                // Shows a toast instead of notifying other screens; the string the service returns
                // is not used.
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
                SendReceiverHelper.send(BaseApp.getContext(), "delete_order");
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
