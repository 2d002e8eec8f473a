/*
 * Holds a numeric total price and a string discount.
 */
package com.velbevo.meipinxiu.beans;

public class XiaoJiBean {
    public double totalPrice;//总价
    public String discount;//折扣
}
