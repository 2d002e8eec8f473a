package com.velbevo.meipinxiu.beans;

/**
 * A coupon row of the goods coupon list; isSelect marks the one chosen.
 */
public class YhqBean {
    public boolean isSelect;
}
