/*
 * Order submission body with an address id, goods, a group flag and coordinates.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.ACache;

import java.util.ArrayList;

public class SubmitOrderBean {

    public String addressId;//地址ID

    public ArrayList<AddOrderBean> goodsInfo;

    public int isGroup;//是否开团（1是0否）
    /**
     * Coordinates are read from ACache when the bean is built; string concatenation turns a
     * missing entry into the text null.
     */
    public String lng = "" + ACache.get(BaseApp.getContext()).getAsObject("lng");
    public String lat = "" + ACache.get(BaseApp.getContext()).getAsObject("lat");
}
