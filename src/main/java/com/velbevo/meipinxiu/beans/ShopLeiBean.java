/*
 * Category with a title, an id, integer parent and leaf fields, and its ShopClassBean children.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class ShopLeiBean {
    public String title;
    public String id;
    public int pid;
    public int isLeaf;
    public ArrayList<ShopClassBean> children;
}
