/*
 * Reports a payment result: success, or failure with its exception.
 */
package com.velbevo.meipinxiu.listener;

public interface PayListener {
    void onPaySuccess();
    void onPayError(Exception e);
}
