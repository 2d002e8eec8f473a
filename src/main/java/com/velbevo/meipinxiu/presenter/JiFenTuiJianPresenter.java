/*
 * Pages through recommended points goods. pageNo and pageSize go to the service in a raw map, not
 * one wrapped by HttpUtils.getMap, and each returned list goes to the ArrayView's addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JiFenTuiJianPresenter extends ListPresenter<ArrayView<JiFenProduceBean>> {

    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", count);
        // Sends no id or type, so only the page number and size shape the request.
        new SubscriberRes<ArrayList<JiFenProduceBean>>(Net.getService().getRecommendIntegralGoods(map)) {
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
