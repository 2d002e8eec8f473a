package com.velbevo.meipinxiu.beans;

public class PinTuanBean {

    public String orderId; //订单Id
    public String avatar; //头像
    public String groupId; //团Id
    public String goodsId; //商品Id
    public String picUrl; //图片链接
    public String name; //商品名称，可能为空
    public int groupTime; //有效拼团时间 小时
    /**
     * Units differ: groupTime is in hours and this is in seconds, so 13 hours is 46800.
     */
    public int expireTime; //剩余有效时间 秒
    public int groups ; //团类型 2 2人团 3 3人团
    public int flag; //是否开团 1 已开团，0 未开团
    public String groupsMember;//参团人数
    public int groupsNumber;//拼团数量
    public double groupsPrice;//拼团价 限时特价
    public double provincialPrice;//单品省钱
    public double price;//原价
}
