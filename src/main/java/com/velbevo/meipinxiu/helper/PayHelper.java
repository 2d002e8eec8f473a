/*
 * Starts payments with the WeChat and Alipay SDKs from order data that has already been prepared.
 * wechatPay copies the fields of a PayOrderBean into a WeChat PayReq and hands it to the WeChat
 * app; no outcome is reported back by this method. aliPay runs the blocking Alipay call on a pool
 * thread, then posts the raw result map to a handler from OkHttpFactory. There the map is parsed
 * and turned into a success or an error callback on the PayListener.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.okhttp.core.OkHttpFactory;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.beans.AliPayResult;
import com.velbevo.meipinxiu.listener.PayListener;
import com.velbevo.meipinxiu.utils.Tools;

import java.util.Map;

public class PayHelper {

    public static void wechatPay(Context context, PayOrderBean body) {
        // The API is created without an appid and then registered with the order's own appid,
        // before sendReq is called on the same instance.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(body.appid);

        PayReq request = new PayReq();
        request.appId = body.appid;
        request.partnerId = body.partnerid;
        request.prepayId = body.prepayid;
        // The bean's packages field feeds the SDK's packageValue field, which holds the order's
        // package string.
        request.packageValue = body.packages;
        request.nonceStr = body.noncestr;
        request.timeStamp = body.timestamp;
        request.sign = body.sign;
        api.sendReq(request);
    }

    public static void aliPay(Activity activity, String orderInfo, PayListener listener) {
        Tools.THREAD_POOL.execute(() -> {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the Alipay flow finishes, which is why it runs on
            // Tools.THREAD_POOL instead of the calling thread; true asks the SDK to show its
            // loading indicator.
            final Map<String, String> result = alipay.payV2(orderInfo, true);
            OkHttpFactory
                    .getInstance()
                    .obtainHandler()
                    .post(() -> {
                        AliPayResult aliPayResult = new AliPayResult(result);
                        String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = aliPayResult.getResultStatus();

                        Logger.e("支付结果:" + resultInfo + ",status:" + resultStatus);

                        // Only status "9000" counts as success; any other status, null included,
                        // goes to the error branch.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (listener != null) {
                                listener.onPaySuccess();
                            }
                        } else {
                            AliPayResult.AliPayResponse alipayResponse = aliPayResult.getParseResult();
                            String error = "支付失败";
                            // The error text stays the fixed failure message when the parsed
                            // response or its inner response is missing. Otherwise it is code and
                            // msg joined by a comma, so code X with msg Y gives "X,Y".
                            if (alipayResponse != null && alipayResponse.alipay_trade_app_pay_response != null) {
                                error = alipayResponse.alipay_trade_app_pay_response.code + "," + alipayResponse.alipay_trade_app_pay_response.msg;
                            }

                            if (listener != null) {
                                listener.onPayError(new Exception(error));
                            }
                        }
                    });
        });
    }

}
