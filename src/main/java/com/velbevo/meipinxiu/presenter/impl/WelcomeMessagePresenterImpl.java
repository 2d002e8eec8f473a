/*
 * Runs four GET lookups for customer service: two welcome-message endpoints keyed by shopId, a
 * customer group lookup by groupId, and a single service lookup by serviceId. Results go to
 * caller-supplied callbacks instead of view methods. The two welcome lookups do not check
 * isViewAttached. The group and service lookups do check it, and they pass null to their callback
 * when the request fails or yields nothing usable.
 */
package com.velbevo.meipinxiu.presenter.impl;

import androidx.okhttp.impl.Get;

import com.velbevo.core.common.Function;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;
import com.velbevo.meipinxiu.contract.WelcomeMessageContract;
import com.velbevo.meipinxiu.customer.CustomerService;
import com.velbevo.meipinxiu.network.HttpUrl;

public class WelcomeMessagePresenterImpl extends WelcomeMessageContract.WelcomeMessagePresenter {

    /**
     * call receives only a non-null result. The optional error callback runs on a network error or
     * a null result, and it may be null.
     */
    @Override
    public void getWelcomeMessage(String shopId, Function.Fun1<WelcomeMessageBean> call, Function.Fun error) {
        Get.impl(HttpUrl.Welcome).request(ReqParams.get()
                .add("shopId", shopId)
                .build())
                .enqueue(new HttpCallback<ObjResp<WelcomeMessageBean>>() {

                    @Override
                    public void onError(int statusCode, Exception e) {
                        if (error != null) {
                            error.apply();
                        }
                    }

                    @Override
                    public void onResponse(ObjResp<WelcomeMessageBean> data) {
                        if (data.getResult() != null) {
                            call.apply(data.getResult());
                        } else {
                            if (error != null) {
                                error.apply();
                            }
                        }
                    }
                });
    }

    /**
     * On error or a null result nothing runs, so call is never invoked on those paths.
     */
    @Override
    public void getWelcomeMessage2(String shopId, Function.Fun1<WelcomeMessageBean> call) {
        Get.impl(HttpUrl.Welcome2).request(ReqParams.get()
                .add("shopId", shopId)
                .build())
                .enqueue(new HttpCallback<ObjResp<WelcomeMessageBean>>() {
                    @Override
                    public void onError(int statusCode, Exception error) {

                    }

                    @Override
                    public void onResponse(ObjResp<WelcomeMessageBean> data) {
                        if (data.getResult() != null) {
                            call.apply(data.getResult());
                        }
                    }
                });
    }

    /**
     * The type argument is sent as groupId. Because call receives null on error, on an
     * unsuccessful response and on a null result, it must accept null.
     */
    @Override
    public void selectCustomerType(String type, Function.Fun1<WelcomeMessageBean> call) {
        Get.impl(HttpUrl.customerList).request(ReqParams
                .get()
                .add("groupId", type)
                .build())
                .enqueue(new HttpCallback<ObjResp<WelcomeMessageBean>>() {
                    @Override
                    public void onError(int statusCode, Exception error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        call.apply(null);
                    }

                    @Override
                    public void onResponse(ObjResp<WelcomeMessageBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // This check uses success() with no argument, while selectService below
                        // uses success(true).
                        if (data.success() && data.getResult() != null) {
                            call.apply(data.getResult());
                        } else {
                            call.apply(null);
                        }
                    }
                });
    }

    @Override
    public void selectService(String serviceId, Function.Fun1<CustomerService> serviceCall) {
        Get.impl(HttpUrl.selectService).request(ReqParams.get()
                .add("serviceId", serviceId)
                .build())
                .enqueue(new HttpCallback<ObjResp<CustomerService>>() {
                    // The exception message is toasted first, and then serviceCall gets null.
                    @Override
                    public void onError(int statusCode, Exception error) {
                        if (!isViewAttached()) {
                            return;
                        }
                      ToastUtil.custom(error.getMessage());
                        serviceCall.apply(null);
                    }

                    @Override
                    public void onResponse(ObjResp<CustomerService> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A response passes only when success(true) holds and the result is
                        // non-null; otherwise serviceCall gets null.
                        if (data.success(true) && data.getResult() != null) {
                            serviceCall.apply(data.getResult());
                        } else {
                            serviceCall.apply(null);
                        }
                    }
                });
    }
}
