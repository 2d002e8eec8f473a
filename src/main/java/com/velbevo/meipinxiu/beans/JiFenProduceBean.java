/*
 * Product row with id, name, picUrl, sales as a String, a double sellingPriceCommon, and an int
 * integral with its category id.
 */
package com.velbevo.meipinxiu.beans;

public class JiFenProduceBean {
    public String id  ;

    public String name  ;
    public String picUrl  ;
    public String sales;
    public double sellingPriceCommon ;
    public int  integral;
    public String integralCategoryId;
}
