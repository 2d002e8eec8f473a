package com.velbevo.core.model;

import com.velbevo.core.http.HttpCode;
import com.velbevo.core.utils.ToastUtil;

/**
 * The server's envelope {code, message}; code 200 means the call did what was asked.
 */
public class Resp {

    public int code;
    public String message;

    public String getMessage() {
        return message;
    }

    public boolean success() {
        return code == HttpCode.success;
    }

    /**
     * Whether code is 200; with toast, the server's message is shown either way.
     */
    public boolean success(boolean toast) {
        if (toast) ToastUtil.showToast(message);
        return success();
    }

    /**
     * Whether code is 200; with toast, the server's message is shown only when it is not.
     */
    public boolean check(boolean toast) {
        boolean ok = success();
        if (!ok && toast) ToastUtil.showToast(message);
        return ok;
    }

    @Override
    public String toString() {
        return "Resp{code=" + code + ", message='" + message + "'}";
    }
}
