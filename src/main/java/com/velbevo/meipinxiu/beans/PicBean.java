/*
 * Plain pair of strings, goodsId and image, with no logic.
 */
package com.velbevo.meipinxiu.beans;

public class PicBean {
    public String goodsId;
    public String image;
}
