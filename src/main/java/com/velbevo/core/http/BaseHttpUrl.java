/*
 * Holds the customer-chat server addresses as mutable static strings. Domain and Ws are read from
 * KeFuDomainConfig when the class first loads, and each chat endpoint is built by appending a path
 * to BaseUrl. reset rereads the config and rebuilds them in the same order. Callers must read
 * these fields when they make a request rather than keep copies, because a copy keeps the old
 * domain.
 */
package com.velbevo.core.http;

import com.velbevo.core.config.KeFuDomainConfig;

public class BaseHttpUrl {
    /**
     * Also forms part of the SharedPreferences file name in UrlSp, so changing it makes the stored
     * url and mode start again from their defaults.
     */
    public static final int config_version = 27; //版本号，每次修改域名都要改

    /**
     * reset leaves BaseDomain and BaseWs untouched; it changes only Domain, Ws and the strings
     * built from them.
     */
    public static String BaseDomain = "https://customer.appvendor.example";
    public static String BaseWs = "wss://socket.appvendor.example:9530";
    public static String Ws = KeFuDomainConfig.getInstance().getWs();
    public static String Domain = KeFuDomainConfig.getInstance().getDomain();
    public static String BaseUrl = Domain + "/chat/api/";
    public static String OnLine = BaseUrl + "message/online";
    public static String OffLine = BaseUrl + "message/offline";
    public static String ContactList = BaseUrl + "message/friendList";
    public static String SessionList = BaseUrl + "message/sessionList";
    public static String UserSessionList = BaseUrl + "userchat/sessionList";
    public static String MessageList = BaseUrl + "message/historyMessage";
    public static String UserMessageList = BaseUrl + "userchat/historyMessage";
    public static String LabelMessageList = BaseUrl + "message/labelMessage";
    public static String EndChat = BaseUrl + "message/over";
    public static String Upload = BaseUrl + "Assist/uploadFile";
    public static String totalUnReadCount = BaseUrl + "userchat/total";
    public static String clearAllUnRead = BaseUrl + "userchat/clear";
    public static String DeleteSession = BaseUrl + "message/del";
    public static String TopSession = BaseUrl + "message/top";
    public static String CancelTopSession = BaseUrl + "message/ctop";

    /**
     * Reads the domain and socket address again (after the url dialog changed them) and rebuilds
     * every address made from the domain.
     */
    public static void reset(){
        Domain = KeFuDomainConfig.getInstance().getDomain();
        Ws = KeFuDomainConfig.getInstance().getWs();
        // BaseUrl must be rebuilt after Domain and before the endpoints, since each endpoint
        // appends its path to the new BaseUrl; for a domain X, OnLine becomes
        // X/chat/api/message/online.
        BaseUrl = Domain + "/chat/api/";
        OnLine = BaseUrl + "message/online";
        OffLine = BaseUrl + "message/offline";
        ContactList = BaseUrl + "message/friendList";
        SessionList = BaseUrl + "message/sessionList";
        UserSessionList = BaseUrl + "userchat/sessionList";
        MessageList = BaseUrl + "message/historyMessage";
        UserMessageList = BaseUrl + "userchat/historyMessage";
        LabelMessageList = BaseUrl + "message/labelMessage";
        EndChat = BaseUrl + "message/over";
        Upload = BaseUrl + "Assist/uploadFile";
        totalUnReadCount = BaseUrl + "userchat/total";
        clearAllUnRead = BaseUrl + "userchat/clear";
        DeleteSession = BaseUrl + "message/del";
        TopSession = BaseUrl + "message/top";
        CancelTopSession = BaseUrl + "message/ctop";
    }
}
