/*
 * Pages the followed-shop list for a ListPresenter. getList sends pageNo and pageSize and appends
 * each returned page to the ArrayView with addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.FollowBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class FollowPresenter extends ListPresenter<ArrayView<FollowBean>> {
    @Override
    public void getList(int page, int size) {

        HashMap map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", size);
        // The map is passed as built, without HttpUtils.getMap, and completeDialog leaves the view
        // untouched.
        new SubscriberRes<ArrayList<FollowBean>>(Net.getService().shopCollectGoods( map)) {

            @Override
            public void onSuccess(ArrayList<FollowBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {
            }

        };
    }
}
