/*
 * Creates a payment order from a type and a balance amount and hands the returned PayOrderBean to
 * the view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class ChongZhiPresenter extends BasePresenter<EntityView<PayOrderBean>> {
    public void payBalanceOrder(int type, String balance) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Sends balance as the caller's string without parsing, so "10.00" reaches the server
        // exactly as given.
        map.put("balance", balance);
        new SubscriberRes<PayOrderBean>(Net.getService().payBalanceOrder(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                // Unlike the other presenters here, completion dismisses the view's small loading
                // dialog.
                view.dismissSmallDialogLoading();
            }

            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                view.model(payOrderBean);
            }
        };
    }
}
