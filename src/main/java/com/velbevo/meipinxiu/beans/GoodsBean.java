package com.velbevo.meipinxiu.beans;

import com.velbevo.core.utils.Null;

import java.util.ArrayList;

public class GoodsBean  {
    public String goodsId ;
    public String goodsName;  //商品名称
    public String specId;
    public String goodsImage;//商品图片
    public int goodsNumber; //购买数量
    public ArrayList<GuiGeBean> specEntityList;//规格集合 是
    public ArrayList<SpecBean> labelEntityList; // 标签集合 是
    public String  specName ;//": "string",  //规格名称   是
    public double price; //购买单价   是
    public double specUnderlinedPrice ;
    public int type;//用于标示实物 还是虚拟物
    public String carId;
    public ShopInfoBean shop;
    public boolean isSelect;

    /**
     * Kept apart from limits, the per-person cap, so check both before raising goodsNumber.
     */
    public int number;//最大购买数量
    public int limits;//每人限购
    public int purchase ;//是否是积分
    public int eachIncrease;//0 商品不能超出上限 1 商品超出上限
    public int skillFlag;//秒杀标签 0 非秒杀 1 秒杀

    /**
     * Private, so reads go through getLiveId, which passes the value through Null.compat.
     */
    private String liveId;
    public String activeLabel ; //优惠券ID  购物车活动标签
    public String activeValue ; //活动标签优惠金额
    public double activePrice; //购物车商品规格活动价格


   public String getLiveId(){
       return Null.compat(liveId);
   }
    public void setLiveId(String liveId){
        this.liveId = liveId;
    }

    /**
     * goodsImage is public, so a direct field read skips this Null.compat call.
     */
    public String getGoodsImage(){
        return Null.compat(goodsImage);
    }
}
