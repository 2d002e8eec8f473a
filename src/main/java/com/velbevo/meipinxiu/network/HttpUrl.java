package com.velbevo.meipinxiu.network;

import com.velbevo.core.http.BaseHttpUrl;

/**
 * Paths are joined to BaseUrl once, when the class initialises. A later change to BaseUrl is not
 * seen here.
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

}
