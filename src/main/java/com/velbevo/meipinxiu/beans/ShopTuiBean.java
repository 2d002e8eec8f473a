/*
 * Recommended shop entry with a name, follow count, star rating, picture and goods.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class ShopTuiBean {

    public String id;
    public String name;
    public String follow;
    public float starRating;
    public String storePicture;
    public ArrayList<CollectBean> goods;
}
