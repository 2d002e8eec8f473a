/*
 * Serializable record with a coupon id, validity dates kept as strings, price and minimum price,
 * and local flags; getStatus is an int field, not a method.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class YouHuiBean implements Serializable {

    public String id;
    public String couponId;
    public String startDate;
    public String endDate;
    public int days;
    public String validity;
    public String name;
    public double minPrice;
    public double price;
    public int getStatus;
    public String activeLabel;
    public String activeValue;
    public int flags;
    public int validityType;
    public int flag;
    public boolean isDisable = false;
    public boolean isSelect;
    public boolean isDefault;
}
