/*
 * Immutable serializable pair of an error code and a message.
 */
package io.ylim.lib.core.socket;

import java.io.Serializable;

/**
 * 连接状态或消息错误：code 取 ConnectStatus 的值、服务器给的错误码（如 409），errorMsg 为说明。
 */
public class ErrorResult implements Serializable {

    private final int code;
    private final String errorMsg;

    public ErrorResult(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    /**
     * A null message reads as an empty string here, but toString prints the raw field, so "null"
     * can appear there.
     */
    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    @Override
    public String toString() {
        return "ErrorResult{code=" + code + ", errorMsg='" + errorMsg + "'}";
    }
}
