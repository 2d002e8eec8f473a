/*
 * Integer codes for Message.type, which parseBody hands to YLIMClientCore to pick a body parser:
 * content kinds 99 to 108, control codes 701 to 705, and negative codes.
 */
package io.ylim.lib.model;

/**
 * 消息类型
 */

public interface MessageType {
    int STATIC_MESSAGE = 99;
    int TEXT = 101;
    int IMAGE = 102;
    int LOCATION = 104;
    int VIDEO = 103;
    int FILE = 106;
    int VOICE = 105;
    int GOODS = 107;
    int ORDER = 108;
    //没有更多消息
    int NO_MORE_MESSAGE = -100;
    //系统信息
    int SYSTEM_MESSAGE = 100;
    //已读消息
    int READ_MESSAGE = 701;
    //客服转换
    int CUSTOMER_CONVERT = 702;
    //客服转换
    int CUSTOMER_CONVERT_703 = 703;
    //放行请求
    int FILTER_ACCESS_704 = 704;
    //消息撤销
    int REVOKE_705 = 705;

    // 欢迎语
    int WELCOME_TEXT = -1001;
    //常见问题
    int QUESTION_LIST = -1002;
}
