package com.velbevo.meipinxiu.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods card of the lists (favourites, search, recommendations). skillFlag 1 marks a flash-sale
 * goods, activeType 5 a group-buy one; prices are in yuan.
 */
public class CollectBean implements Serializable {
    private String id;
    private String name;
    private double price;
    private String pic;
    private String picUrl;
    private int sales;
    private List<LabelBean> labelList;
    private int skillFlag;
    private double specUnderlinedPrice;
    private int activeType;
    private String shopId;
    private String shopName;
    public double sellingPriceActive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSales() {
        return sales;
    }

    /**
     * The goods' labels; empty, never null, when the server sends none.
     */
    public List<LabelBean> getLabelList() {
        return labelList == null ? new ArrayList<>() : labelList;
    }

    public int getSkillFlag() {
        return skillFlag;
    }

    public double getSpecUnderlinedPrice() {
        return specUnderlinedPrice;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

}
