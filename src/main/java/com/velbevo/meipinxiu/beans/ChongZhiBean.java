/*
 * Holds an id, a double money amount and an isSelect flag.
 */
package com.velbevo.meipinxiu.beans;

public class ChongZhiBean {

    public String id;
    public double money;
    public boolean isSelect;
}
