/*
 * Deletes the browsing history for one day and reports the deleted row's position back through a
 * callback instead of the view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;

import java.util.HashMap;

public class BrowesPresenter extends BasePresenter{
    public void deleteDay(int position, String day, Function.Fun1<Integer> deleteCall){
        HashMap map = new HashMap();
        map.put("day",day);
        new SubscriberRes<Object>(Net.getService().deleteBrowserDay(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(Object o) {
                // The callback is optional: with null the deletion still runs but nobody is told.
                // The position is passed through unchanged so the caller can remove that row.
                if(null!=deleteCall){
                    deleteCall.apply(position);
                }
            }
        };
    }
}
