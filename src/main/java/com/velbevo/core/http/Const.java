/*
 * Holds shared request constants and the shop API base address, which is read from UrlSp when the
 * class loads; resetResources rereads it and passes the change on to LiveHttpUrl.
 */
package com.velbevo.core.http;

public class Const {
    public static String ADMINID = "";
    public static String admin = "admin";
    public static final int OK = 200;
    public static int PAGE_SIZE = 10;
    public static int PAGE_SIZE_20 = 20;
    public static final String Domain = "http://shop.appvendor.example";
    public static final String WXAPPID = "YOUR_WX_APP_ID";
    public static final String ALIPAY_APPID = "YOUR_ALIPAY_APP_ID";
    public static String BASE_URL = UrlSp.getInstance().getUrl()+"/Integrity/";//线上域名
    public static String BASE_URL_IMAGE = BASE_URL + "sys/common/static/";
    public static String AliPayScheme = "meipinxiu";
    public static String SHAREPRODUCE = "http://download.appvendor.example/downLoad?";
    public static String SHAREPIN = "http://download.appvendor.example/spell?groupId=";
    public static String SHAREUSER = "http://download.appvendor.example/logon?userId=";
    /**
     * Order matters here: BASE_URL_IMAGE and every LiveHttpUrl address are built from the new
     * BASE_URL, so BASE_URL must be set first.
     */
    public static void resetResources(){
        BASE_URL = null;
        BASE_URL = UrlSp.getInstance().getUrl()+"/Integrity/";
        BASE_URL_IMAGE = BASE_URL + "sys/common/static/";
        LiveHttpUrl.reset();
    }
}
