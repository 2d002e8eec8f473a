/*
 * Claims a coupon by id and, on success, shows a toast and tells the view through couponSuccess.
 */
package com.velbevo.meipinxiu.presenter.impl;

import com.velbevo.meipinxiu.contract.CouponContract;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.HashMap;

/**
 * 优惠券
 */
public class CouponPresenterImpl extends CouponContract.CouponPresenter {


    @Override
    public void getCoupon(String id) {
        // The id is sent under the couponId key and wrapped through HttpUtils.getMap before it
        // reaches receiveCoupon.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("couponId", id);
        new SubscriberRes<String>(Net.getService().receiveCoupon(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(String bean) {
                ToolsUtils.toast("领取成功");
                view.couponSuccess();
            }

            // Left empty, so this callback makes no view call.
            @Override
            public void completeDialog() {

            }
        };
    }
}
