/*
 * Loads the category list with the default parameter map from HttpUtils.getMap and hands it to an
 * EntityView through model.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;

public class FenLeiPresenter extends BasePresenter<EntityView<ArrayList<ClassityBean>>> {
    public void category() {

        new SubscriberRes<ArrayList<ClassityBean>>(Net.getService().category(HttpUtils.getMap())) {
            @Override
            public void onSuccess(ArrayList<ClassityBean> bean) {
                // The list is passed exactly as received, so view.model must cope with whatever
                // the server returns, including an empty list.
                view.model(bean);
            }

            @Override
            public void completeDialog() {
            }

        };
    }
}
