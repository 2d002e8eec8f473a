/*
 * Groups the goods list of one shop with its name, its id and a selection flag.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class ShopCarBean {
    public ArrayList<GoodsBean> extendsList;
    public String shopName;
    public String shopId;
    public boolean isSelect;
}
