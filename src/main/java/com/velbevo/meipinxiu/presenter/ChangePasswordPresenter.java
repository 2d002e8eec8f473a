/*
 * Adds a pay password, edits a pay password, or edits the password, each through HttpUtils.getMap
 * and each ending in view.success. Only adding a pay password also broadcasts an event.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.network.CompatPresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordPresenter extends CompatPresenter<StateView> {
    public void addPayPassword(HashMap map) {
        new SubscriberRes<String>(Net.getService().addPayPassword(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                // Posts on the default EventBus before view.success, so subscribers of
                // EVENT_ADD_PAY_PASSWORD learn that a pay password now exists. Editing one posts
                // nothing.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.setEvent(BaseNoticeBean.EVENT_ADD_PAY_PASSWORD);
                EventBus.getDefault().post(baseNoticeBean);
                view.success();
            }
        };
    }

    public void editPayPassword(HashMap map) {
        new SubscriberRes<String>(Net.getService().editPayPassword(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                view.success();
            }
        };
    }

    /**
     * Follows the same flow as editPayPassword with its own service call; the reply string is not
     * used.
     */
    public void editPassword(HashMap map) {
        new SubscriberRes<String>(Net.getService().editPassword(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                view.success();
            }
        };

    }
}
