/*
 * A titled list of products.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.util.ArrayList;

public class TuiJianBean {
    public String title;
    public ArrayList<ProduceBean> list;


    /**
     * Reads go through Null.compatNullArrayList instead of returning the raw field.
     */
    public ArrayList<ProduceBean> getList() {
        return Null.compatNullArrayList(list);
    }
}
