/*
 * Serializable wrapper that pairs a page number with the CollectBean results of that page.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendGoodLiveData implements Serializable {
    private ArrayList<CollectBean> data;
    private int page;

    public RecommendGoodLiveData(int page, ArrayList<CollectBean> data) {
        this.page = page;
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    /**
     * Passes the stored list through Null.compatNullArrayList instead of returning the raw field.
     */
    public ArrayList<CollectBean> getData() {
        return Null.compatNullArrayList(data);
    }
}
