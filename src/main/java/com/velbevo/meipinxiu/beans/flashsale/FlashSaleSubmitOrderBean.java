/*
 * Gathers the fields for submitting a flash-sale order, all as Strings. At construction, lng and
 * lat are read from the ACache entries "lng" and "lat" using BaseApp's context, so that context
 * must exist before an instance is created.
 */
package com.velbevo.meipinxiu.beans.flashsale;

import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.ACache;

public class FlashSaleSubmitOrderBean {
//     秒杀商品ID
    public String seckillId;

//    商品ID
    public String goodsId;

//    秒杀商品规格ID
    public String specId;

//    数量
    public String number;
//     地址ID
    public String addressId;
//    经度
     public String lng = ACache.get(BaseApp.getContext()).getAsObject("lng") + "";
//    纬度
    public String lat = ACache.get(BaseApp.getContext()).getAsObject("lat") + "";

    /**
     * Prints lng and lat first, in an order that differs from the declarations.
     */
    @Override
    public String toString() {
        return "FlashSaleSubmitOrderBean{" +
                "lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", addressId='" + addressId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", number='" + number + '\'' +
                ", seckillId='" + seckillId + '\'' +
                ", specId='" + specId + '\'' +
                '}';
    }
}
