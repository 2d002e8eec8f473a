package com.velbevo.meipinxiu.beans;

import com.google.gson.Gson;

import java.util.Map;

/**
 * What the Alipay SDK returns from a payment: resultStatus ("9000" paid) and the result text (JSON
 * of the trade response).
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * The result text read as the trade response; null when it is empty or not that JSON.
     */
    public AliPayResponse getParseResult() {
        if (result == null || result.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(result, AliPayResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static class AliPayResponse {
        public TradeAppPayResponse alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse {
        public String code;
        public String msg;
    }
}
