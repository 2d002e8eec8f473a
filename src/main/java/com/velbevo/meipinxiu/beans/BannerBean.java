/*
 * Serializable entry with id, image and titile strings, an int jump code, businessId and
 * msgContent.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class BannerBean implements Serializable {
    public String id;
    public String image;
    public String titile;
    public int jump;
    public String businessId;
    public String msgContent;
}
