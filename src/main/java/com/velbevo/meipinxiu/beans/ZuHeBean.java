/*
 * Serializable goods combination with its price, base goods price, saved amount, shop, status and
 * the ProduceBean items it contains.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class ZuHeBean implements Serializable {
    public String id;
    public String name;
    public double price;
    public String image;
    public String goodsId;
    public double goodsPrice;
    public double savePrice;
    public String shopId;
    public String shopName;
    public String status;
    public ArrayList<ProduceBean> combinationEntityList;
    public String type;
}
