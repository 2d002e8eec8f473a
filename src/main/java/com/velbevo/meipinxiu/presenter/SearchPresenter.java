/*
 * Loads a list of SearchBean entries with the default parameter map and hands the whole list to
 * the EntityView through model.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.SearchBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<EntityView<ArrayList<SearchBean>>> {

    public void getContent(){
   new SubscriberRes<ArrayList<SearchBean>>(Net.getService().getContent(HttpUtils.getMap())){
        @Override
        public void onSuccess(ArrayList<SearchBean> bean) {
            // One request with no page parameters; the list goes to the view unchanged.
            view.model(bean);
        }

        @Override
        public void completeDialog() {

        }
   };

    }

}
