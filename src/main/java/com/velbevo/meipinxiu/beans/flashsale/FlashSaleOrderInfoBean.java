/*
 * Public-field holder for a flash-sale order preview: goods, shop, spec, prices, postage, balance
 * and total, plus address entries. The outer class is not Serializable, though AddressBean is.
 */
package com.velbevo.meipinxiu.beans.flashsale;

import java.io.Serializable;
import java.util.List;

public class FlashSaleOrderInfoBean {
    public String seckillId;
    public String shopId;
    public String goodsId;
    public String goodsImage;
    public String goodsName;
    public String shopName;
    public int isPostage;
    public double postage;
    public String specName;
    public String specId;
    public double price;
    /**
     * A String, while the prices around it are doubles.
     */
    public String goodsNumber;
    public double balance;
    public double totalPrice;
    public List<AddressBean> addressMapList;
    public double underlinedPrice;

    public static class AddressBean implements Serializable {
        public String id;
        public String name;
        public String mobile;
        public String address;
    }
}
