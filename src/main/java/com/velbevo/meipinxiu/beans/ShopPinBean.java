/*
 * Brand entry with a logo, a name, the lowest price and its goods list.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class ShopPinBean {
    public double minPrice;
    public String brandId;
    public String logo;
    public String brandName;
    public ArrayList<CollectBean> goodsList;
}
