/*
 * Lists ShopOrderBean entries and adds double balance, integral and points values.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class OrderInfoBean {
    public ArrayList<ShopOrderBean> shopOrderEntityList; //包含其中包含了OrderInfoBean
    public double balance;   //余额  购物车备用
    public double integral; // 积分  购物车备用

    public ArrayList<ShopOrderBean> getShopOrderEntityList(){
        // The list is created lazily: on the first call with a null field, an empty list is stored
        // and then returned, so this getter never returns null.
        if (shopOrderEntityList == null){
            shopOrderEntityList = new ArrayList<>();
        }
        return shopOrderEntityList;
    }
    public double points; //平充积分
}
