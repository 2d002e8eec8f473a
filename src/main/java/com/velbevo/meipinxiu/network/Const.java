/*
 * Holds app-wide constants and the mutable endpoint settings used by the network layer. BASE_URL
 * is built from the URL stored in UrlSp when the class first loads, and BASE_URL_IMAGE is built
 * from BASE_URL. After the stored URL changes, resetResources must be called, or both keep the old
 * host.
 */
package com.velbevo.meipinxiu.network;

import com.velbevo.core.http.UrlSp;

public class Const {
    public static final int OK = 200;
    public static final String  WXAPPID = "YOUR_WX_APP_ID";
    public static final String ALIPAY_APPID = "YOUR_ALIPAY_APP_ID";
    public static final String Domain = "http://api.shop.example";
    public static  String BASE_URL = UrlSp.getInstance().getUrl()+"/Integrity/";
    /**
     * Computed from BASE_URL; resetResources recomputes it.
     */
    public static  String BASE_URL_IMAGE =  BASE_URL + "sys/common/static/";
    //分享详情头部
    public static String SHAREPRODUCE = "http://download.shop.example/downLoad?";
    //分享拼团页头部
    public static String SHAREPIN = "http://download.shop.example/spell?groupId=";
    //分享用户信息头部
    public static String SHAREUSER = "http://download.shop.example/logon?userId=";

    public static String ADMINID = "";
    public static String AliPayScheme = "meipinxiu";

    public static int PAGE_SIZE = 10;
    public static int PAGE_SIZE_20 = 20;

    public static void resetResources() {
        BASE_URL = UrlSp.getInstance().getUrl() + "/Integrity/";
        BASE_URL_IMAGE = BASE_URL + "sys/common/static/";
    }

    public static String admin = "admin";
}
