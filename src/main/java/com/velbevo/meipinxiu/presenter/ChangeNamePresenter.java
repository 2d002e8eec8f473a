/*
 * Sends a new nickname, then reloads the user profile and caches it with UserUtil.putUser before
 * telling the view it succeeded. So by the time success is signalled, the stored user already
 * carries the server's current data.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.bean.UserBean;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class ChangeNamePresenter extends BasePresenter<StateView> {
    public void editNickname(HashMap map) {
        new SubscriberRes<String>(Net.getService().editNickname(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String o) {
                // Chains a refresh: the edit reply is ignored, and view.success waits for
                // getUserInfo to finish.
                getUserInfo();
            }
        };

    }

    public void getUserInfo() {
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // Stores the profile first, so code reacting to success reads the new profile.
                UserUtil.putUser(userBean);
                view.success();
            }
        };

    }
}
