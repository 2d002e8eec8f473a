/*
 * Connects the lottery screens to the network layer. Each method builds a request with ReqParams
 * and wraps the call in a SubscriberRes, whose callbacks send results to the view. The confirm,
 * delete and commit order actions also broadcast an Intent carrying orderNumber and orderId.
 * Receivers elsewhere in the app can match the affected order from those extras. Inside callbacks
 * the view is used only after isViewAttached passes, and paged results go back with the pageNo
 * they were requested for.
 */
package com.velbevo.meipinxiu.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrder;
import com.velbevo.meipinxiu.beans.lottery.LotteryRecord;
import com.velbevo.meipinxiu.beans.lottery.LotteryResult;
import com.velbevo.meipinxiu.contract.LotteryContract;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.network.BaseEntityRes;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryPresenterImpl extends LotteryContract.LotteryPresenter {

    /**
     * Only orderNumber goes to the server; orderId appears only in the broadcast extras. The
     * server message is toasted whatever the code. The broadcast and then the optional doOn run
     * only when the code is 200.
     */
    @Override
    public void confirmLotteryOrder(String orderNumber, String orderId, Function.Fun doOn) {
        new SubscriberRes<Object>(Net.getService().confirmLotteryOrder(ReqParams.get()
                .val("orderNumber", orderNumber).create())){

            // The result is read in onDataSuccess instead, which sees the whole envelope including
            // code and message.
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onDataSuccess(BaseEntityRes<Object> res) {
                if (!isViewAttached()) {
                    return;
                }
                ToolsUtils.toast(res.message);
                // Only code 200 counts as success; any other code just leaves the toast shown.
                if (res.code == 200) {
                    SendReceiverHelper.send(BaseApp.getInstance(), new Intent("lottery_order_confirm_success")
                            .putExtra("orderNumber", orderNumber)
                            .putExtra("orderId", orderId));
                    if (doOn != null) {
                        doOn.apply();
                    }
                }
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
            }
        };

    }

    /**
     * The request is built inside the lambda handed to TiXingPop, so nothing is sent until the
     * popup calls it. Creating the popup alone deletes nothing.
     */
    @Override
    public void deleteLotteryOrder(Activity context, String orderNumber, String orderId, Function.Fun doOn) {

        TiXingPop tiXingPop = new TiXingPop(context, "确定删除订单？", "订单删除后不可恢复", () -> new SubscriberRes<Object>(Net.getService().deleteLotteryOrder(ReqParams.get()
                .val("orderNumber", orderNumber).create())){

            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onDataSuccess(BaseEntityRes<Object> res) {
                if (!isViewAttached()) {
                    return;
                }
                ToolsUtils.toast(res.message);
                // Same rule as confirm: only code 200 broadcasts lottery_order_delete_success and
                // then runs doOn when it is non-null.
                if (res.code == 200) {
                    SendReceiverHelper.send(BaseApp.getInstance(), new Intent("lottery_order_delete_success")
                            .putExtra("orderNumber", orderNumber)
                            .putExtra("orderId", orderId));
                    if (doOn != null) {
                        doOn.apply();
                    }
                }
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
            }
        });
        // The popup is attached to the given Activity, so it needs an Activity that can still show
        // windows.
        new XPopup.Builder(context)
                                .asCustom(tiXingPop).show();
    }

    /**
     * Only toasts the server message; there is no code check, broadcast or callback.
     */
    @Override
    public void reminderLotteryShipment(String orderNumber) {
        new SubscriberRes<Object>(Net.getService().reminderLotteryShipment(ReqParams.get()
                .val("orderNumber", orderNumber).create())){

            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onDataSuccess(BaseEntityRes<Object> res) {
                if (!isViewAttached()) {
                    return;
                }
                ToolsUtils.toast(res.message);
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
            }
        };
    }

    /**
     * The loading dialog is shown before the request. addressId, orderNumber and remark are sent,
     * while orderId is used only in the broadcast.
     */
    @Override
    public void commitLotteryOrder(String addressId, String orderNumber, String remark, String orderId) {
        view.smallDialogLoading();
        new SubscriberRes<Object>(Net.getService().commitLotteryOrder(ReqParams.get()
                .val("addressId", addressId)
                .val("orderNumber", orderNumber)
                .val("remark", remark)
                .create())) {
            @Override
            public void onSuccess(Object bean) {

            }

            // Here the dismiss, the lottery_order_success broadcast and onOrderCommitSuccess
            // follow directly, with no res.code check. The order matters: the dialog closes before
            // the view hears of success.
            @Override
            public void onDataSuccess(BaseEntityRes<Object> res) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                SendReceiverHelper.send(BaseApp.getInstance(), new Intent("lottery_order_success")
                        .putExtra("orderNumber", orderNumber)
                        .putExtra("orderId", orderId));
                view.onOrderCommitSuccess();
            }


            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Fetching is done by the inherited getLotteryOrderDetail. The lambda only forwards the detail
     * to onOrderDetail, after the loading dialog shown here.
     */
    @Override
    public void getOrderDetail(String orderId) {
        view.smallDialogLoading();
        getLotteryOrderDetail(orderId, orderDetail -> {
            view.onOrderDetail(orderDetail);
        });
    }

    @Override
    public void lotteryOrderList(int type, int pageNo) {
        ReqParams params = ReqParams.get()
                .val("pageNo", pageNo)
                .val("pageSize", Const.PAGE_SIZE);
        // Type 0 means no status filter. For example, type 2 sends status=2, while type 0 sends
        // only pageNo and pageSize.
        if (type != 0) {
            params.val("status", type);
        }
        new SubscriberRes<List<LotteryOrder>>(Net.getService().lotteryOrderList(params
                .create())) {

            // Nothing reaches the view on this path, so the list screen gets no call from here.
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<LotteryOrder> list) {
                if (!isViewAttached()) {
                    return;
                }
                view.onOrderList(pageNo, Null.compatNullList(list));
            }

        };
    }

    @Override
    public void myLotteryRecord(int pageNo) {
        new SubscriberRes<List<LotteryRecord>>(Net.getService().myLotteryRecord(ReqParams.get()
                .val("pageNo", pageNo)
                .val("pageSize", Const.PAGE_SIZE)
                .create())) {

            @Override
            public void onSuccess(List<LotteryRecord> list) {
                if (!isViewAttached()) {
                    return;
                }
                view.onLotteryRecord(pageNo, Null.compatNullList(list));
            }

            // Sends an empty list for the same pageNo, so the view still receives an
            // onLotteryRecord call on this path.
            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.onLotteryRecord(pageNo, new ArrayList<>());
            }
        };
    }

    @Override
    public void startLottery() {
        new SubscriberRes<LotteryResult>(Net.getService().startLottery()) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(LotteryResult bean) {
                if (!isViewAttached()) {
                    return;
                }
                // The bean is forwarded without a null check, unlike lotteryData below.
                view.onLotteryResult(bean);
            }
        };
    }

    @Override
    public void allRecord(int pageNo) {
        // This list uses PAGE_SIZE_20 rather than PAGE_SIZE, and its string entries go to
        // onNoticeList.
        new SubscriberRes<List<String>>(Net.getService().allRecord(ReqParams.get()
                .val("pageNo", pageNo)
                .val("pageSize", Const.PAGE_SIZE_20)
                .create())){

            @Override
            public void onSuccess(List<String> list) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                view.onNoticeList(pageNo, Null.compatNullList(list));
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
            }

        };
    }

    @Override
    public void lotteryData() {
        new SubscriberRes<LotteryDataBean>(Net.getService().lottery()) {
            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onSuccess(LotteryDataBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null bean is dropped, so the view gets no onLotteryData call for an empty
                // body.
                if (bean != null) {
                    view.onLotteryData(bean);
                }
            }

        };
    }
}
