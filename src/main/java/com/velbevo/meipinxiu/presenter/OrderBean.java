/*
 * Serializable data holder for one order in an order list. It carries status codes, the shop, the
 * price parts, timestamps kept as strings, the receiver's details and the ordered items in list.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.OrderProduceBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderBean implements Serializable {

    public String type;
    public int orderStatus;
    public int reductionStatus;
    public String id;

    public boolean commSts;

    public String orderNumber;
    public String shopName;
    public String shopId;
    /**
     * Amounts are doubles, so sums of them can carry floating-point rounding error.
     */
    public double payPrice;
    public double preferential; // 满减优惠金额
    public double couponPrice; // 优惠券优惠金额
    public double payPostage;
    public double platformPrice;
    public double pointsPrice;
    /**
     * This field is private and has no accessor here, unlike the other fields. From outside it can
     * only be set or read through reflection, for example by a JSON parser or by deserialization.
     */
    private double firstPrice;
    public String address; // 收货地址
    public String createTime;
    public String cancelTime;
    public String payTime;
    public String shipTime; // 发货时间
    public String finallyTime; // 收货时间
    public String retTime;
    public int memberPoints;

    public String logisticsNumber; // 物流单号
    public String name;
    public String tel;
    public double price;
    public String orderType;
    public String expireTime;

    public ArrayList<OrderProduceBean> list;
}
