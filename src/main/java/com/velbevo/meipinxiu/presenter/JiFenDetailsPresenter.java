/*
 * Pages recommended integral goods. getList sends pageNo and pageSize and appends each returned
 * page to the ArrayView through addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.JiFenProduceBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JiFenDetailsPresenter extends ListPresenter<ArrayView<JiFenProduceBean>> {
    @Override
    public void getList(int page, int size) {

        HashMap map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", size);
        // The map goes straight to getRecommendIntegralGoods without HttpUtils.getMap, and
        // completeDialog leaves the view untouched.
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
