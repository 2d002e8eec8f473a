/*
 * Serializable entry holding goodsId, id and image strings, plus a double price.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class BrowesTwoBean implements Serializable {
    public String goodsId;	//商品id
    public String id;	//浏览记录id
    public String image;//	图片地址
    public double price;
}
