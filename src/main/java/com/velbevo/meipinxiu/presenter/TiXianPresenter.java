/*
 * Submits a withdrawal. withdrawalBalanceOrder sends type and balance through HttpUtils.getMap and
 * calls the view's success on a good response.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class TiXianPresenter extends BasePresenter<StateView> {

    public void withdrawalBalanceOrder(int type, String balance) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("balance", balance);
        new SubscriberRes<String>(Net.getService().withdrawalBalanceOrder(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(String bean) {
                view.success();
            }

            // completeDialog calls verification and hides the small loader. Nothing in this
            // presenter shows that loader, so the caller opens it.
            @Override
            public void completeDialog() {
                view.verification();
                view.dismissSmallDialogLoading();
            }
        };
    }
}
