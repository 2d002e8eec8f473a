/*
 * Coupon center entry with a price threshold and value, validity dates or days, status, issuer,
 * point costs, shop and the goods it applies to.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class YhqCenterBean {
    public String id;
    public String name;
    public double minPrice;
    public double price;
    public String startDate;
    public String endDate;
    public int validityType;
    public int getStatus;
    public int issuer;
    public int mark;
    public int integral;

    public String shopId;
    public String shopName;
    public int days;
    public String validity;

    public ArrayList<CollectBean> goods;

}
