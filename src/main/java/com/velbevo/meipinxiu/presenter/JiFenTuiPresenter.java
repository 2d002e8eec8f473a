/*
 * Lists points-goods after-sales orders page by page and runs three after-sales actions on one
 * entry: delete, cancel and over. Each action sends its id under "id". On success it calls getList
 * again for page 1, so the view gets the first page anew instead of an event.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class JiFenTuiPresenter extends ListPresenter<ArrayView<JiFenOrderBean>> {
    @Override
    public void getList(int page, int count) {
        HashMap map = new HashMap();
        map.put("pageNo", page);
        map.put("pageSize", count);
        // Sends no type filter; only paging values go to the service.
        new SubscriberRes<ArrayList<JiFenOrderBean>>(Net.getService().refundIntegralGoodsOrderList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<JiFenOrderBean> bean) {
                view.addNews(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void deleteIntegralGoodsAfterSales(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().deleteIntegralGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                // The reload asks for page 1 with 20 items, whatever page size the list itself
                // uses. For example, a list loaded in pages of 10 gets a 20-item first page here;
                // the other two actions reload the same way.
                getList(1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void cancelIntegralGoodsAfterSales(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().cancelIntegralGoodsAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                getList(1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void overAfterSales(String id) {
        HashMap map = new HashMap();
        map.put("id", id);
        new SubscriberRes<String>(Net.getService().overAfterSales(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                getList(1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
