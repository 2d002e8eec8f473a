/*
 * Serves a flash-sale order submission view with three requests: fetching the default address,
 * loading order information from a FlashSaleSubmitOrderBean, and placing the order. The order-info
 * and submit requests both show the small loading dialog first. They dismiss it in onSuccess and
 * in completeDialog, each guarded by isViewAttached, and hand results to the view.
 */
package com.velbevo.meipinxiu.presenter.impl;

import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleOrderInfoBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleSubmitOrderBean;
import com.velbevo.meipinxiu.contract.FlashSaleSubmitContract;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;

import java.util.HashMap;

public class FlashSaleSubmitPresenterImpl extends FlashSaleSubmitContract.FlashSaleSubmitPresenter {
    @Override
    public void requestAddressList() {
        // Delegates to the inherited getDefaultAddress and forwards whatever bean it yields to
        // view.onAddress unchanged.
        getDefaultAddress(bean -> view.onAddress(bean));
    }

    @Override
    public void requestOrderInfo(FlashSaleSubmitOrderBean info) {
        view.smallDialogLoading();

        // Each field of info passes through Null.compatNullValue before it is added, so info
        // itself must be non-null even though its fields go to that helper.
        new SubscriberRes<FlashSaleOrderInfoBean>(Net.getService().getGoodsActivityPage(ReqParams.get()
                .val("addressId", Null.compatNullValue(info.addressId))
                .val("goodsId", Null.compatNullValue(info.goodsId))
                .val("number", Null.compatNullValue(info.number))
                .val("seckillId", Null.compatNullValue(info.seckillId))
                .val("specId", Null.compatNullValue(info.specId))
                .create())) {

            @Override
            public void onSuccess(FlashSaleOrderInfoBean orderInfoBean) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                view.onOrderInfo(orderInfoBean);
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
    public void startSubmit(HashMap<String, Object> linkedHashMap) {
        view.smallDialogLoading();

        // The caller-built map is sent to goodsActivityOrder as is, with no extra keys and no
        // wrapping.
        new SubscriberRes<PayOrderBean>(Net.getService().goodsActivityOrder(linkedHashMap)) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                view.dismissSmallDialogLoading();
                view.onSubmitSuccess(bean);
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
}
