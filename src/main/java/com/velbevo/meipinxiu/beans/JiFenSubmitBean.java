package com.velbevo.meipinxiu.beans;

import com.velbevo.core.bean.AddressBeans;

import java.util.ArrayList;

public class JiFenSubmitBean {
    public String addressId;
    /**
     * Not initialized and may be null.
     */
    public ArrayList<AddressBeans > addressList ;
    public String goodsId;
    public String goodsImg;
    public String goodsName;

    public String provinceName;// 省市县
    public String address; //收货地址
    public String name;
    public String te;
    public int memberPoints; //需要积分
    public double price;

    /**
     * payPrice and money are doubles, so compare them with a tolerance, not ==.
     */
    public double payPrice;
    public double money; //可支付
    public int isDefault; //  1 默认地址 0非默认地址

    /**
     *返回参数集合：
     *
     *    String addressId  地址id
     *    int isDefault   是否默认1是0否
     *    String provinceName  省市县信息
     *    String address  具体地址
     *    String name  收货人
     *    String te  收货手机
     *    String goodsId    商品id
     *    String goodsName    商品名称
     *    String goodsImg     商品图片
     *    double money  平台余额
     */
}
