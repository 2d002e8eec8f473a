package com.velbevo.meipinxiu.beans;

/**
 * Both voucher values are ints, so fractional amounts cannot be held.
 */
public class QiuBean {
    public String id;//优惠券id
    public int integral;//购物券(代金券)
    public int mark;//绿券（积分券）
}
