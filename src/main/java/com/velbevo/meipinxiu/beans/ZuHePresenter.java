/*
 * Paged presenter that lists the combinations for one id. setId must be called before getList,
 * because getList sends the stored id along with the page number and size.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ListPresenter;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 组合列表
 */

public class ZuHePresenter extends ListPresenter<ArrayView<ZuHeBean>> {

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        HashMap<String, Object> getMap = new HashMap<>();
        // If setId was never called, this puts a null id into the query.
        getMap.put("id", id);
        getMap.put("pageNo", pageNo);
        getMap.put("pageSize", pageSize);
        new SubscriberRes<ArrayList<ZuHeBean>>(Net.getService().goodsCombination(getMap)) {
            @Override
            public void onSuccess(ArrayList<ZuHeBean> bean) {
                // Results are appended to the view one page at a time.
                view.addNews(bean);
            }

            // Left empty, so no completion step runs.
            @Override
            public void completeDialog() {

            }
        };
    }

}
