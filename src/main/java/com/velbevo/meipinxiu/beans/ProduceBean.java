/*
 * Serializable product line item carrying names, image, a quantity, several price fields, a
 * selection flag and shop, goods, spec and combination identifiers.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class ProduceBean implements Serializable {
    public String name;
    public String img;
    public String picUrl;
    /**
     * Quantity starts at 1, so an item that is never given a count still stands for one unit.
     */
    public int num = 1;
    public double price;
    public double goodsPrice;
    public boolean isSelect;
    public String shopId;
    public String id;
    public String goodsId;
    public String goodsName;
    public String goodsSpecId;
    public String goodsSpecName;
    public String combinationId;
    public double sellingPriceActive;
    public double payPrice;
    //拼团组合类型，0:用户开团 1:用户自己
    public int type;
}
