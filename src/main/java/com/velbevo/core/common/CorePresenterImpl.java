/*
 * Adds to BasePresenter a call that fetches the current user from the server and caches it.
 */
package com.velbevo.core.common;

import androidx.okhttp.impl.PostParams;

import com.velbevo.core.bean.UserBean;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.utils.User;

public class CorePresenterImpl<V> extends BasePresenter<V> {

    /**
     * The callback runs only when the response carries a non-null result, after User.putUser
     * stores it; a null result or an error leaves it uncalled.
     */
    public void getUser(Function.Fun1<UserBean> call) {
        // Sends an empty parameter set to the getUser endpoint asynchronously.
        PostParams.impl(LiveHttpUrl.getUser).request(
                ReqParams.params()
                        .build()
        ).enqueue(new HttpCallback<ObjResp<UserBean>>() {

            @Override
            public void onResponse(ObjResp<UserBean> resp) {
                if (resp.getResult() != null) {
                    User.putUser(resp.getResult());
                    if (call != null) {
                        call.apply(resp.getResult());
                    }
                }
            }

            @Override
            public void onError(int code, Exception e) {

            }
        });
    }
}
