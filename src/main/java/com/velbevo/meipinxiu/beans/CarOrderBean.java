/*
 * Serializable per-shop request with coupon, shop, a payPostage string, remark and a list of
 * CarProduceBean items.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class CarOrderBean implements Serializable {
    public String couponId;// 优惠券id
    public String shopId ;//店铺id
    public String shopName; //店铺名称
    public String payPostage ;//邮费
    public String remark;//留言
    public ArrayList<CarProduceBean> goods;
}
