/*
 * Loads pages of the user's coupon list for an ArrayView. getList sends the current type, page
 * number and page size to getUserCouponList, and each returned batch goes to view.addNews.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.MyYhqBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyYhqPresenter extends ListPresenter<ArrayView<MyYhqBean>> {
    /**
     * Sent as the "type" request field. It is 0 until setType is called, and a change only affects
     * later getList calls.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", count);
        new SubscriberRes<ArrayList<MyYhqBean>>(Net.getService().getUserCouponList(map)) {


            @Override
            public void onSuccess(ArrayList<MyYhqBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
