/*
 * Generic list wrapper that extends ErrorBean, so it carries message alongside count and list.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean{
    public int count;
    public ArrayList<M> list;
}
