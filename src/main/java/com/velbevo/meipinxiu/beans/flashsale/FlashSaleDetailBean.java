/*
 * Public-field holder for one flash-sale item's detail: ids, prices, stock and limit counts,
 * flags, media, shop info, and lists of specs, labels, coupons, addresses, services, combinations
 * and parameters. It has no methods. It does not implement Serializable, so it cannot go where a
 * Serializable is required.
 */
package com.velbevo.meipinxiu.beans.flashsale;

import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.beans.BaoZhangBean;
import com.velbevo.meipinxiu.beans.CanShuBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.beans.LabelBean;
import com.velbevo.meipinxiu.beans.ShopInfoBean;
import com.velbevo.meipinxiu.beans.SpecBean;
import com.velbevo.meipinxiu.beans.ZuHeBean;

import java.util.ArrayList;

public class FlashSaleDetailBean {
    public String goodsId;
    public String id;
    public double discountPrice;
    public long expireTime;
    /**
     * Element types don't follow the names. labelEntityList holds SpecBean, specEntityList holds
     * GuiGeBean and labelList holds LabelBean, so go by the declared type.
     */
    public ArrayList<SpecBean> labelEntityList;
    public int number;
    public double price;
    public double sellingPrice;
    public String address;
    public String brief;

    public ArrayList<GuiGeBean> specEntityList;
    public ArrayList<LabelBean> labelList;
    public int alone;
    public String picUrl;
    /**
     * isCollect, skillFlag and alone are plain ints with no named constants here.
     */
    public int isCollect;
    public int skillFlag;
    public int sales;
    public int eachIncrease;
    public int limits;
    public double maxPrice;
    public double minPrice;
    public int purchase;
    public int integral;

    public double underlinedPrice;
    public String name;
    public String videoUrl;
    public String seckillId;
    public ShopInfoBean shopInfoEntity;
    public ArrayList<YouHuiBean> activeLabelEntityList;
    public ArrayList<YouHuiBean> couponList;
    public ArrayList<String> shareUrlList;

    public ArrayList<AddressBeans> addressEntityList;
    public ArrayList<BaoZhangBean> servicesList;
    public String content;
    public ArrayList<ZuHeBean> combinationList;
    public ArrayList<CanShuBean> parameterEntityList;


}
