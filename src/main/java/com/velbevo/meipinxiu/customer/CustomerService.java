/*
 * Carries the selectService reply as a Serializable value that is read only through getters; each
 * String getter passes its field through Null.compatNullValue, while getCode returns the raw int.
 */
package com.velbevo.meipinxiu.customer;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;

/**
 * 选择客服（userchat/selectService）的结果：code 为 0 时没有客服接待，会话仍由店铺应答；
 * 否则 serviceId、from_n、avatar 是接待的客服，message 是他的问候语。
 */
public class CustomerService implements Serializable {
    /**
     * If the reply never sets it, this stays 0, which is the no-agent case.
     */
    private int code;
    private String serviceId;
    private String from_n;
    private String avatar;
    private String message;

    public int getCode() {
        return code;
    }

    public String getServiceId() {
        return Null.compatNullValue(serviceId);
    }

    public String getFrom_n() {
        return Null.compatNullValue(from_n);
    }

    public String getAvatar() {
        return Null.compatNullValue(avatar);
    }

    public String getMessage() {
        return Null.compatNullValue(message);
    }
}
