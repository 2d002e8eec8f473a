/*
 * Pages through CollectBean results for an ArrayView, searching either by area or by type
 * depending on the from field. getList always sends the same map: type, categoryId, empty orderBy
 * and title, paging, the user token, and the cached lat and lng. Only the endpoint differs between
 * the two branches. The setters must be called before getList, because each request reads the
 * fields at that moment.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProducePresenter extends ListPresenter<ArrayView<CollectBean>> {

    private String id;
    private int type;
    // 1: search by area, otherwise search by type
    private int from;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void getList(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // type is sent as a string, so 3 becomes "3".
        map.put("type", type + "");
        map.put("categoryId", id);
        map.put("orderBy", "");
        map.put("title", "");
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("token", UserUtil.getToken());
        // lat and lng are read from the ACache on the view's context, so a view must be attached
        // when getList runs.
        map.put("lat", ACache.get(view.getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(view.getContext()).getAsObject("lng"));
        // Any value of from other than 1 takes the searchByType branch, including the default 0.
        if (from == 1) {
            new SubscriberRes<ArrayList<CollectBean>>(Net.getService().searchByArea(map)) {
                @Override
                public void onSuccess(ArrayList<CollectBean> bean) {
                    view.addNews(bean);
                }

                @Override
                public void completeDialog() {

                }
            };
        } else {
            new SubscriberRes<ArrayList<CollectBean>>(Net.getService().searchByType(map)) {
                @Override
                public void onSuccess(ArrayList<CollectBean> bean) {
                    // Both branches pass the reply to view.addNews as received, and their
                    // completeDialog does nothing.
                    view.addNews(bean);
                }

                @Override
                public void completeDialog() {

                }
            };
        }
    }
}
