/*
 * Shows a response's server message as a toast, but only for selected codes; also offers a fixed
 * toast for server errors.
 */
package com.velbevo.core.http;

import com.velbevo.core.R;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.ToastUtil;

public class ToastHttp {

    public static void show(Resp resp) {
        if (resp.code ==HttpCode.NeedToastError||
                resp.code==HttpCode.success){
            ToastUtil.showToast(resp.getMessage());
        }

    }
    /**
     * Works like show but also shows a toast for code 500; any other code, such as 409, shows
     * nothing.
     */
    public static void showLive(Resp resp) {
        if (resp.code ==HttpCode.NeedToastError||
                resp.code==HttpCode.success||
                resp.code==HttpCode.error500){
            ToastUtil.showToast(resp.getMessage());
        }

    }
    public static void showServerError(){
        ToastUtil.showToast(R.string.exception_server);
    }
}
