/*
 * Loads one page of goods from groupGoodsList and hands it to an EntityView through view.model.
 * The results can be filtered by a name set beforehand with setName, and the request carries the
 * user token.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

public class PinTuanPresenter extends BasePresenter<EntityView<ArrayList<PinTuanBean>>> {

    /**
     * When StringUtil.isEmpty reports this as empty, the name key is left out of the request
     * entirely.
     */
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void groupGoodsList(final int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("pageNo", page);
        map.put("pageSize", count);
        // The token from UserUtil is added to every request.
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<PinTuanBean>>(Net.getService().groupGoodsList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<PinTuanBean> pinTuanBean) {
                // The whole page goes to view.model. The presenter keeps no list of earlier pages.
                view.model(pinTuanBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
