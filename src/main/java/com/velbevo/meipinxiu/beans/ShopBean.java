/*
 * Shop profile with follow data, introduction, qualification, pictures and a float star rating.
 */
package com.velbevo.meipinxiu.beans;

public class ShopBean {
    public String follow;
    public String id;
    public String introduction;
    public int isFollow;
    public String name;
    public String qualification;
    public String shopPicture;
    public float starRating;
    public String storePicture;
}
