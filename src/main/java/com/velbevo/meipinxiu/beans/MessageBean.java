package com.velbevo.meipinxiu.beans;

/**
 * type runs 0 to 8 per the note below, and no other value is handled here.
 */
public class MessageBean {
    /**
     *     type 消息类型（0为系统消息，1为推广佣金，2为分期佣金，3为物流服务费，4为平台充值收益，5为一度云卡话费收益，6为退款提醒，7为到账通知，8为商品上架提醒
     *     notReadNumber int  未读消息数
     *     latestNews   string  最新消息
     *     time  string   最新消息时间
     */

    public int type;  //消息类型（0为系统消息，1为推广佣金，2为分期佣金，3为物流服务费，4为平台充值收益，5为一度云卡话费收益，6为退款提醒，7为到账通知，8为商品上架提醒
    public int notReadNumber;//未读消息数
    public String latestNews;//最新消息
    public String time;  //最新消息时间
}
