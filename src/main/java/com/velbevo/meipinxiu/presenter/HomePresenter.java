/*
 * Fetches the notice dialog data for the current user, keyed by the token stored in UserUtil.
 */
package com.velbevo.meipinxiu.presenter;

import android.text.TextUtils;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.NoticeListBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.UserUtil;

public class HomePresenter extends BasePresenter {
    public void getNoticeDialog(Function.Fun1<NoticeListBean> call) {
        String token = UserUtil.getToken();
        // With an empty or null token, no request is made and call is never invoked. Callers get
        // no answer at all when no token is stored.
        if (!TextUtils.isEmpty(token)) {
            new SubscriberRes<NoticeListBean>(Net.getService().getNoticeDialog(ReqParams.get()
                    .val("token", token)
                    .create())) {

                @Override
                public void onSuccess(NoticeListBean res) {
                    if (call != null) {
                        call.apply(res);
                    }
                }

                @Override
                public void completeDialog() {
                }
            };
        }
    }
}
