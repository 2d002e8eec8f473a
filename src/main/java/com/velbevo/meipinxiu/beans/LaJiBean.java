/*
 * Holds two ProduceBean lists, product0 and product1, each behind a getter that passes the field
 * to Null.compatNullArrayList. The setters store the given list as is. Both fields are also
 * public, so reading them directly skips that call.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.util.ArrayList;

public class LaJiBean {

    public ArrayList<ProduceBean> product0;
    public ArrayList<ProduceBean> product1;

    public ArrayList<ProduceBean> getProduct0() {
        return Null.compatNullArrayList(product0);
    }

    public void setProduct0(ArrayList<ProduceBean> product0) {
        this.product0 = product0;
    }

    public ArrayList<ProduceBean> getProduct1() {
        return Null.compatNullArrayList(product1);
    }

    public void setProduct1(ArrayList<ProduceBean> product1) {
        this.product1 = product1;
    }
}
