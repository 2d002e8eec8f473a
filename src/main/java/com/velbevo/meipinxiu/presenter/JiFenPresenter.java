/*
 * Lists point records page by page and picks one of two service calls by type. Available points
 * arrive as a plain list; frozen points arrive as a JiFenBeans wrapper whose records are passed to
 * the view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.JiFenBean;
import com.velbevo.meipinxiu.beans.JiFenBeans;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JiFenPresenter extends ListPresenter<ArrayView<JiFenBean>> {
    private int type = 1;// 1可用积分 2冻结积分
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", count);
        // Only the value 1 selects the available-points call; every other value, not just 2, falls
        // through to the frozen-points call. Both calls receive the raw map, not one wrapped by
        // HttpUtils.getMap.
        if (type==1)
        new SubscriberRes<ArrayList<JiFenBean>>(Net.getService().myIntegral(map)) {
            @Override
            public void onSuccess(ArrayList<JiFenBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
        else
            new SubscriberRes<JiFenBeans>(Net.getService().frozenPoints(map)) {
                @Override
                public void onSuccess(JiFenBeans bean) {
                    view.addNews(bean.records);

                }

                @Override
                public void completeDialog() {

                }
            };

    }
}
