/*
 * Serializable shop summary whose public fields are also exposed through getters. Only shopName
 * and image pass through Null.compatNullValue on the way out, and the other getters return the
 * fields as stored.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {

    public String id;
    public String shopId;
    public String shopName;
    public String image;
    public float score;
    public int follow;
    public String address;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Reads go through Null.compatNullValue, while the public field itself keeps the raw value.
     */
    public String getShopName() {
        return Null.compatNullValue(shopName);
    }

    public String getImage() {
        return Null.compatNullValue(image);
    }

    public float getScore() {
        return score;
    }

    public int getFollow() {
        return follow;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Prints the raw fields, so it may show null where getShopName or getImage would return the
     * compat value.
     */
    @Override
    public String toString() {
        return "ShopInfoBean{" +
                "id='" + id + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", image='" + image + '\'' +
                ", score=" + score +
                ", follow=" + follow +
                ", address='" + address + '\'' +
                '}';
    }
}
