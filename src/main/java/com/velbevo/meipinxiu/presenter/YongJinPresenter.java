/*
 * Pages through commission details for one lower-level user. getList sends lowerUserId with the
 * paging values through HttpUtils.getMap to getDistributionDetailed and passes the TeamBean's
 * detailed list to addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.beans.YongJinBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.HashMap;

public class YongJinPresenter extends ListPresenter<ArrayView<YongJinBean>> {

    /**
     * Set this before getList. If setLowerUserId was never called, the map carries null under
     * lowerUserId.
     */
    private String lowerUserId;

    public void setLowerUserId(String lowerUserId) {
        this.lowerUserId = lowerUserId;
    }

    public YongJinPresenter() {
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("lowerUserId", lowerUserId);
        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", pageSize);
        new SubscriberRes<TeamBean>(Net.getService().getDistributionDetailed(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(TeamBean bean) {
                // Only the detailed list is used, and the rest of the TeamBean is dropped.
                view.addNews(bean.getDetailedVoList());
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
