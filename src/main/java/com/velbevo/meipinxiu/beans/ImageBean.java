package com.velbevo.meipinxiu.beans;

/**
 * Id, goods_id and sort are ints, while creat_at is kept as a String.
 */
public class ImageBean {
/*
Id         int  图片ID
img        string  图片地址
goods_id   int 商品ID
type       int   图片类型 1 标题图 2 内容图
creat_at    string 创建时间
sort        int   排序标记
*/

    public int Id;
    public String img;
    public int goods_id;
    public int type;
    public String creat_at;
    public int sort;

}
