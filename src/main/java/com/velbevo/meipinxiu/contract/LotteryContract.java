/*
 * Declares the lottery feature. The presenter covers lottery data, starting a draw, paged personal
 * and all records, paged orders, and committing, confirming, deleting, viewing and reminding
 * shipment of an order. The view offers result callbacks, each with an empty default body. Confirm
 * and delete instead finish through a Function.Fun passed with the call.
 */
package com.velbevo.meipinxiu.contract;

import android.app.Activity;

import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrder;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrderDetail;
import com.velbevo.meipinxiu.beans.lottery.LotteryRecord;
import com.velbevo.meipinxiu.beans.lottery.LotteryResult;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

import java.util.List;

public interface LotteryContract {
    interface LotteryView extends BaseView {

        default void onNoticeList(int page, List<String> records) {
        }

        default void onLotteryData(LotteryDataBean bean) {
        }

        default void onLotteryResult(LotteryResult result) {
        }

        /**
         * Record pages come back with their page number so the view can tell which page the rows
         * belong to.
         */
        default void onLotteryRecord(int page, List<LotteryRecord> records) {
        }

        default void onOrderList(int page, List<LotteryOrder> records) {
        }


        default void onOrderDetail(LotteryOrderDetail orderDetail) {
        }

        /**
         * Carries no data; it only signals success.
         */
        default void onOrderCommitSuccess() {
        }
    }

    abstract class LotteryPresenter extends CommonPresenter<LotteryView> {

        public abstract void lotteryData();

        public abstract void startLottery();

        public abstract void myLotteryRecord(int page);

        public abstract void allRecord(int page);

        /**
         * Unlike the two record lists, order paging also takes an explicit page size.
         */
        public abstract void lotteryOrderList(int page, int size);

        /**
         * Province, city and area go as three separate id strings alongside the order id.
         */
        public abstract void commitLotteryOrder(String orderId, String provinceId, String cityId, String areaId);

        public abstract void confirmLotteryOrder(String orderId, String goodId, Function.Fun fun);

        /**
         * It is the only request here that takes an Activity, besides the order id and number, and
         * it reports back through fun.
         */
        public abstract void deleteLotteryOrder(Activity activity, String orderId, String orderNum, Function.Fun fun);

        public abstract void getOrderDetail(String orderId);

        public abstract void reminderLotteryShipment(String orderId);
    }
}
