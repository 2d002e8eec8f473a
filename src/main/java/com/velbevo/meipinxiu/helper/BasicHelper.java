/*
 * Handles what follows an order. After an order is confirmed, a review prompt is shown; if
 * accepted, it opens the matching next screen. A separate call asks the server how many lottery
 * draws an order earned and offers to go to the lottery. Each entry returns early on a null bean,
 * a null or finishing activity, or an empty order number.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.activity.ApplyTuiActivity;
import com.velbevo.meipinxiu.activity.PingJiaActivity;
import com.velbevo.meipinxiu.beans.OrderDetailsBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryCountBean;
import com.velbevo.meipinxiu.dialog.Alert;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.OrderBean;

public class BasicHelper {
    /**
     * Group-buy orders open PingJiaActivity with the order id and type 1, unlike the other two
     * overloads.
     */
    public static void confirmOrder(Activity activity, PinOrderBean bean) {
        if (bean == null || activity == null || activity.isFinishing()) {
            return;
        }
        BasicHelper.showCommentAlert(activity, () -> activity.startActivity(new Intent(activity, PingJiaActivity.class)
                .putExtra("id", bean.ordersId)
                .putExtra("type", 1)));
    }

    /**
     * 确定订单后的评价逻辑
     *
     * @param activity activity
     * @param bean OrderDetailsBean
     */
    public static void confirmOrder(Activity activity, OrderDetailsBean bean) {
        if (bean == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Opens ApplyTuiActivity with the item list, shop name and from 3; the OrderBean overload
        // below builds the same intent.
        showCommentAlert(activity, () -> activity.startActivity(new Intent(activity, ApplyTuiActivity.class)
                .putExtra("list", bean.list)
                .putExtra("name", bean.shopName)
                .putExtra("from", 3)));
    }

    /**
     * 确定订单后的评价逻辑
     *
     * @param activity activity
     * @param bean OrderBean
     */
    public static void confirmOrder(Activity activity, OrderBean bean) {
        if (bean == null || activity == null || activity.isFinishing()) {
            return;
        }
        showCommentAlert(activity, () -> activity.startActivity(new Intent(activity, ApplyTuiActivity.class)
                .putExtra("list", bean.list)
                .putExtra("name", bean.shopName)
                .putExtra("from", 3)));
    }

    /**
     * 评论逻辑
     *
     * @param activity activity
     * @param call     Function.Fun
     */
    public static void showCommentAlert(Activity activity, Function.Fun call) {
        // Confirm closes the alert before running call, so the next screen opens with no alert
        // left on top; cancel only closes it.
        Alert.get(activity).title("评价得爱豆")
                .message("如果您对本次购买体验和服务感到满意，请积极参与评价，评价完成后可得平台爱豆。")
                .cancel("取消")
                .cancelListener(Dialog::dismiss)
                .confirm("立即评价")
                .confirmListener((d) -> {
                    d.dismiss();
                    call.apply();
                }).show();
    }


    /**
     * 抽奖
     * @param activity a
     * @param orderNo order
     */
    public static void lotteryCount(Activity activity,String orderNo){
        if(activity==null|| activity.isFinishing()||TextUtils.isEmpty(orderNo)){
            return;
        }
        // Creating the subscriber with the orderLottery request for orderNumber is the whole call;
        // the result comes back in onSuccess.
        new SubscriberRes<LotteryCountBean>(Net.getService().orderLottery(ReqParams.get().val("orderNumber",orderNo).create())){
            @Override
            public void onSuccess(LotteryCountBean t) {
                // The reply arrives after the request was sent, and the activity may have finished
                // meanwhile; no alert is shown then.
                if(activity.isFinishing()){
                    return;
                }
                if(t!=null){
                    // Only a positive draw count shows the prompt, with the server's msg as its
                    // text; cancel has no listener set here.
                    if(t.num>0){
                        Alert.get(activity)
                                .title("抽奖")
                                .message(t.msg)
                                .titleGravity(Gravity.CENTER)
                                .messageGravity(Gravity.CENTER)
                                .cancel("取消")
                                .confirm("去抽奖")
                                .confirmListener((d)->{
                                    d.dismiss();
                                    JumpHelper.toLottery(activity);
                                }).show();
                    }
                }
            }

            // Left empty, so nothing runs here when the request completes.
            @Override
            public void completeDialog() {

            }
        };
    }
}
