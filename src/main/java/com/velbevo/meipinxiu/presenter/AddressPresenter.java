/*
 * Loads one page of the user's shipping addresses and appends it to the list view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.bean.AddressBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressPresenter extends ListPresenter<ArrayView<AddressBean>> {
    @Override
    public void getList(int page, int pageCount) {
        // Only paging keys are sent. For example, page 2 with pageCount 10 sends pageNo=2 and
        // pageSize=10, with no filters.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", pageCount);
        new SubscriberRes<ArrayList<AddressBean>>(Net.getService().getYlShippingAddressList(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<AddressBean> addressBeans) {
                // The page goes through addNews, which adds it to the view's data.
                view.addNews(addressBeans);
            }
        };
    }
}
