/*
 * Sends changes to single notification settings to the server, one request per setting, and tells
 * the NoticeManagerView when a change succeeds. Each method builds a one-entry map and hands the
 * call to SubscriberRes. The three settings report back through different view callbacks: success,
 * verification and onEditSoundSuccess.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.view.NoticeManagerView;

import java.util.HashMap;

public class NoticePresenter extends CommonPresenter<NoticeManagerView> {
    public void editNotification(final int notification) {
        HashMap map = new HashMap<>();
        map.put("notification", notification);
        new SubscriberRes<String>(Net.getService().editNotification(map)) {
            @Override
            public void onSuccess(String bean) {
                view.success();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Success is reported through view.verification, not view.success as in editNotification.
     */
    public void editEvent(final int event) {
        HashMap map = new HashMap<>();
        map.put("event", event);
        new SubscriberRes<String>(Net.getService().editEvent(map)) {
            @Override
            public void onSuccess(String bean) {
                view.verification();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The parameter is named event but is sent under the "sound" key. It is final so that
     * onSuccess can pass the same value back to the view.
     */
    public void editSound(final int event) {
        HashMap map = new HashMap<>();
        map.put("sound", event);
        new SubscriberRes<String>(Net.getService().editSound(map)) {
            @Override
            public void onSuccess(String bean) {
                view.onEditSoundSuccess(event);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
