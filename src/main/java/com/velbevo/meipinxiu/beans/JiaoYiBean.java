/*
 * Serializable record with an int type, title, description, goods image and orderId. It adds the
 * shop's id, name and picture, an int num and a createTime string.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class JiaoYiBean implements Serializable {
    public String id;
    public int type;
    public String title;
    public String description;
    public String goodsImg;
    public String orderId;
    public String storePicture;
    public String shopId;
    public String shopName;
    public int num;
    public String createTime;
}
