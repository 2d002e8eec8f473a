/*
 * Serializable request holding couponId, which defaults to an empty string, a shopId and a list of
 * ProduceBuyBean.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class AddOrderBean implements Serializable {

    public String couponId = "";
    public String shopId ;
    public ArrayList<ProduceBuyBean> goodsInfo ;
}
