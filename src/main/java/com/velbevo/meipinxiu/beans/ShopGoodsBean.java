/*
 * Goods line of an order: names, spec, several prices, quantity, postage and gift flags, and a
 * live id.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.core.utils.Null;

public class ShopGoodsBean {
    public String specName;
    public String goodsName;
    public String goodsImage;
    public String goodsId;
    public double price;
    public String specId;
    public double sellingPrice;
    public double activePrice;
    public int goodsNumber;
    /**
     * Private, so reads go through getLiveId, which passes the value through Null.compat.
     */
    private String liveId;
    /**
     * Starts at -1 rather than 0, so an unassigned value differs from an explicit 0.
     */
    public int isPostage = -1;//是否包邮  （currentTimeMills，直播的时候这个值填充为 currentTimeMills ， 传入服务器）
    public int isGive;//是否积分商品  1：０　不是　１　是
    public String specUnderlinedPrice;

    public String getLiveId() {
        return Null.compat(liveId);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
