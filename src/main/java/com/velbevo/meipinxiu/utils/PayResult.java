package com.velbevo.meipinxiu.utils;

import java.util.Map;

/**
 * What the Alipay SDK returns from a payment: resultStatus ("9000" paid, "6001" cancelled) and the
 * result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
}
