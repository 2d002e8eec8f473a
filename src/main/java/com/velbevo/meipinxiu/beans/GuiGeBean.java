/*
 * Serializable spec option with an isSelect flag, image, id and name, and a quantity string. It
 * also holds a max number, a carId, several double prices and an int alone flag. Only primitives
 * and Strings are held, so the whole object serializes.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class GuiGeBean implements Serializable {
    public boolean  isSelect ;
    public String  img;
    public String  specId;
    public String  specName;
    public String quantity;//申请售后时确认是否可退款时使用
    public int number;//最大购买数量
    public String carId;//购物车详情里 删除购物车依据的
    public double price;
    public double  sellingPrice;
    public int alone;//0 可以多片叠加  1 无法叠加
    public double activePrice;//规格活动价格
    public double underlinedPrice;

}
