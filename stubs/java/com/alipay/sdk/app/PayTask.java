/*
 * Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, which the pom also brings
 * for its other classes; this class replaces the served one). The served PayTask reaches for Alipay's
 * servers and answers "system busy" or "duplicate request" by the clock, so it cannot run here. There
 * is no Alipay app or service on this machine: payV2 answers that the buyer left the payment
 * (resultStatus 6001) and nothing is paid, unless a test's own call of answerNextPayment says what the
 * next payment answers.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The buyer left the payment. */
    public static final String CANCELLED = "6001";
    /** Paid. */
    public static final String PAID = "9000";

    private static final Deque<String> NEXT = new ArrayDeque<>();
    private static final Deque<String> ORDERS = new ArrayDeque<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** A test's own call: the next payV2 answers this resultStatus (e.g. PAID). */
    public static synchronized void answerNextPayment(String resultStatus) {
        NEXT.add(resultStatus);
    }

    /** The order strings handed to payV2 so far, oldest first (for tests). */
    public static synchronized Deque<String> orders() {
        return new ArrayDeque<>(ORDERS);
    }

    /**
     * Pays an order string (app_id=...&biz_content=...): answers resultStatus, result (the trade
     * response when paid) and memo, as the SDK does.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            ORDERS.add(orderInfo == null ? "" : orderInfo);
            status = NEXT.isEmpty() ? CANCELLED : NEXT.poll();
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if (PAID.equals(status)) {
            String content = orderInfo == null ? null : Uri.parse("pay:?" + orderInfo).getQueryParameter("biz_content");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"biz_content\":" + (content == null ? "{}" : content) + "}}");
            result.put("memo", "");
        } else {
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    public String getVersion() {
        return "15.8.12";
    }
}
