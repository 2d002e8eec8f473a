package com.velbevo.meipinxiu.beans;

import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.YouHuiBean;
import io.ylim.lib.utils.DeepCopyUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailsBean implements Serializable {
    public String brief;    //商品简介  是
    public String content;
    public String address;
    public int number;
    public String videoUrl;
    public String picUrl;   //商品图片  是
    public String name;     //商品名称  是
    public String id;
    /**
     * price, sellingPrice, minPrice and maxPrice sit side by side, and nothing here orders or
     * validates them.
     */
    public double price;
    public double sellingPrice;
    public double discountPrice; //旧版 备用
    public double minPrice; //兼容刷新规格数据 融和云药堂，活动列表里使用minPrice,直接替换了，不用discountPrice
    public double maxPrice;
    public int integral;
    public int sales;
    public ShopInfoBean shopInfoEntity; //是
    public ArrayList<SpecBean> labelEntityList; //活动标签列表  是  活动标签
    public ArrayList<CanShuBean> parameterEntityList;
    public ArrayList<AddressBeans> addressEntityList;   //详细地址  是  活动标签
    public ArrayList<ZuHeBean> combinationList; //组合      是  暂时
    public ArrayList<YouHuiBean> couponList;
    public ArrayList<BaoZhangBean> servicesList;//服务流程  是
    public ArrayList<GuiGeBean> specEntityList; //商品规格  是  商品类型
    public ArrayList<String > shareUrlList; //商品图片
    public ArrayList<YouHuiBean> activeLabelEntityList;//优惠券 数据
    public ArrayList<LabelBean> labelList ;//服务
    public int isCollect;   //1 是 0 否
    public double specUnderlinedPrice; //划线价格

    public int purchase  ;// 商品是否积分购买  0 没有 1 有
    public int activeType ;
    public int eachIncrease ;// 0 商品不能超出上限 1 商品超出上限
    public int alone ;// 0 商品可以多片叠加  1 商品无法叠加
    /**
     * A per-person cap. GoodsBean repeats limits and eachIncrease for cart items.
     */
    public int limits ; //每人限购数量


    /**
     * 拷贝对象，对象字段里有 List，必须使用深拷贝
     */
    public DetailsBean copy() {
        // A shallow copy would share the lists, so editing specEntityList on the copy would also
        // change the original.
        return DeepCopyUtils.clone(this);
    }
}
