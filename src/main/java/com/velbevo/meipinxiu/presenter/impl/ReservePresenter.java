/*
 * Fetches one page of hot goods with a POST that carries the cached location and the user token.
 * The list goes to the caller's callback rather than to a view method. Both outcomes reach the
 * callback while the view is attached, with an empty list on error.
 */
package com.velbevo.meipinxiu.presenter.impl;

import androidx.okhttp.impl.PostParams;

import com.velbevo.core.common.Function;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ListResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.core.LivePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReservePresenter extends LivePresenter {

    /**
     * Page size is fixed at 20 here. lat and lng are whatever ACache holds under those keys, read
     * through getActivity() at call time, and success must be non-null.
     */
    public void getHosGoods(int pageNo, Function.Fun1<List<CollectBean>> success) {
        PostParams.impl(LiveHttpUrl.HotGoods).request(ReqParams.get().add("pageNo", pageNo)
                .add("pageSize", 20)
                .add("lat", ACache.get(getActivity()).getAsObject("lat"))
                .add("lng", ACache.get(getActivity()).getAsObject("lng"))
                .add("token", UserUtil.getToken())
                .build())
                .enqueue(new HttpCallback<ListResp<CollectBean>>() {
                    @Override
                    public void onError(int statusCode, Exception error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An error delivers an empty list, so callers can treat failure like an
                        // empty page.
                        success.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<CollectBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The result is passed as returned, without a null check.
                        success.apply(data.getResult());
                    }
                });
    }
}
