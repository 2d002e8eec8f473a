/*
 * Commission record for one purchased spec, with its prices, quantity and creation time.
 */
package com.velbevo.meipinxiu.beans;

public class YongJinBean {
    public String goodsName;
    public String specImage;
    public String specName;
    public double price;
    public double originalPrice;
    public double memberPrice;
    public int shoppingNumber;
    public String createTime;
}
