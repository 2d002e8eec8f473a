package com.velbevo.core.bean;

import java.io.Serializable;

/**
 * Public fields with no getters. flags and getStatus carry the same documented codes: 0 not
 * received, 1 received. With validityType 0 the dates come from startDate/endDate; with
 * validityType 1 they come from days after receipt.
 */
public class YouHuiBean implements Serializable{
    /**
     * name : string //优惠券名称
     * price : 0 //优惠券面额
     * minPrice : 0 //最小使用金额 0即不限制
     * flags : 0 //0未领取1已领取 获取列表的时候需要
     * validityType : 0 有效期类型,对应时间范围 0时间段1领取后
     * startDate : 2016-01-01 //开始时间
     * endDate : 2016-01-01 //结束时间
     * days : 0 //天
     */

    //优惠卷名字
    public String name;
    //优惠卷面额
    public double price;
    //优惠券ID
    public String id;
    //最小使用金额 0即不限制(需要展示为xx使用)
    public double minPrice;
    //0未领取1已领取 获取列表的时候需要（已领取的优惠券不能再领取）
    public int flags;
    // 0:未领取，1：已领取
    public int getStatus;
    //有效期类型,对应时间范围 0时间段1领取后
    public int validityType;
    //开始时间
    public String startDate;
    //结束时间
    public String endDate;
    //01:03-07:**-**-**
    public String activeValue;
    //有效期
    public String validity;
    //使用是否激活（用于扩展）
    public int flag;
    //天
    public int days;
    //联盟商家红利标签
    public String activeLabel;
    //是否被选中
    public boolean isSelect;
    //券ID
    public String couponId;
    // 默认是否可用
    public boolean isDefault;
    // 是否禁用
    public boolean isDisable = false;
}
