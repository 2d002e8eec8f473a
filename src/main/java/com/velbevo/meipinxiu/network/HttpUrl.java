package com.velbevo.meipinxiu.network;

import com.velbevo.core.http.BaseHttpUrl;

/**
 * Paths are joined to BaseUrl when the class initialises; reset() joins them again after the
 * customer-service domain changed.
 */
public class HttpUrl extends BaseHttpUrl {

    //工单列表的一级列表
    public static String customerList = BaseUrl + "userchat/customerList";
    //工单列表的二级列表
    public static String selectService = BaseUrl + "userchat/selectService";
    //提交工单
    public static String submitWorkOrder = BaseUrl + "workOrderApp/submitWorkOrderV3";
    //工单欢迎话直播列表
    public static String Welcome = BaseUrl + "userchat/welcome";
    //订单欢迎话 已拍
    public static String Welcome2 = BaseUrl + "userchat/welcome_2";

    /** Reads the customer-service domain again (BaseHttpUrl.reset) and rebuilds these paths. */
    public static void reset() {
        BaseHttpUrl.reset();
        customerList = BaseUrl + "userchat/customerList";
        selectService = BaseUrl + "userchat/selectService";
        submitWorkOrder = BaseUrl + "workOrderApp/submitWorkOrderV3";
        Welcome = BaseUrl + "userchat/welcome";
        Welcome2 = BaseUrl + "userchat/welcome_2";
    }
}
