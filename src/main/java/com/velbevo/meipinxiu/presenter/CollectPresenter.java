/*
 * Loads pages of goods, sorted by a chosen order, for the cached location and appends them to the
 * list view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectPresenter extends ListPresenter<ArrayView<CollectBean>> {
    /**
     * Sort key sent as orderBy. It starts at 1, and a change through setOrderBy takes effect on
     * the next getList, not on pages already loaded.
     */
    private int orderBy = 1;

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public void getList(int page, int pageCount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderBy", orderBy);
        map.put("pageNo", page);
        map.put("pageSize", pageCount);
        // Reads the coordinates from ACache through the view's context, so a view must be attached
        // when getList runs.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().goodsList(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<CollectBean> collectBeans) {
                view.addNews(collectBeans);
            }
        };
    }
}
