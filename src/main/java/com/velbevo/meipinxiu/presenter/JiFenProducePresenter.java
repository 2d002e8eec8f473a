/*
 * Pages through the points goods that belong to the id given by setId and passes each page to the
 * ArrayView.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JiFenProducePresenter extends ListPresenter<ArrayView<JiFenProduceBean>> {
    /**
     * Sent as "id" on every getList call; it stays null until setId runs, so setId has to come
     * first.
     */
    private String id;
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("pageNo", page);
        map.put("pageSize", count);
        // The raw map goes to the service without HttpUtils.getMap.
        new SubscriberRes<ArrayList<JiFenProduceBean>>(Net.getService().getIntegralGoods(map)) {
            @Override
            public void onSuccess(ArrayList<JiFenProduceBean> bean) {
                view.addNews(bean);
            }
            @Override
            public void completeDialog() {

            }
        };
    }
}
