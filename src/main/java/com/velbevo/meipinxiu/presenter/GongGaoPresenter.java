/*
 * Loads one announcement by id into an EntityView, showing the small loading dialog for the length
 * of the request.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.GongGaoBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;

public class GongGaoPresenter extends BasePresenter<EntityView<GongGaoBean>> {
    public void announcementDetail(String id) {

        // The dialog shown here is dismissed in both hooks, so it closes whichever one runs.
        view.smallDialogLoading();
        HashMap map = new HashMap<>();
        map.put("id", id);
        new SubscriberRes<GongGaoBean>(Net.getService().announcementDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(GongGaoBean bean) {
                view.dismissSmallDialogLoading();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }
}
