/*
 * Response code constants compared against Resp.code when deciding whether to show a toast.
 */
package com.velbevo.core.http;

public interface HttpCode {
    int success = 200;
    int NeedToastError = 599;//响应码
    int error500 = 500; //服务器内部错误
    int error409 = 409; //服务器报错
}
