package com.velbevo.meipinxiu.beans;

/**
 * A brand of the brand street.
 */
public class BrandBean {
    private String id;
    private String name;
    private String picUrl;
    private double sellingPriceActive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public double getSellingPriceActive() {
        return sellingPriceActive;
    }

}
