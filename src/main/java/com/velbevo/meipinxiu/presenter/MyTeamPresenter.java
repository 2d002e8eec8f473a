/*
 * Pages through team members for one district. Each ShopTeamBean response is unwrapped with
 * getList before being passed to the ArrayView.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.ShopTeamBean;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.HashMap;

public class MyTeamPresenter extends ListPresenter<ArrayView<TeamBean>> {
    /**
     * Sent as "district" with every page; it starts at 1 until setDistrict changes it.
     */
    private int district = 1;
    public void setDistrict(int district) {
        this.district = district;
    }
    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("district", district);
        map.put("pageNo", page);
        map.put("pageSize", count);
        // The map is wrapped with HttpUtils.getMap before the call, unlike the raw maps some other
        // list presenters send.
        new SubscriberRes<ShopTeamBean>(Net.getService().getMyTeamActing(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ShopTeamBean bean) {
                view.addNews(bean.getList());
            }
            @Override
            public void completeDialog() {
            }
        };
    }
}
