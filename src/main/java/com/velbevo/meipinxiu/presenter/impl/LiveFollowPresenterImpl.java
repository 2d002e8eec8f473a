/*
 * Loads followed live rooms and live banners for the view, checks banner clicks, and fetches live
 * room info. The list and banner loaders send GET requests and answer the view from both
 * callbacks, handing over an empty list on error, so the view gets a list either way.
 * checkBannerClick and getLiveRoomInfo report through a caller-supplied Function.Fun1 instead.
 * checkBannerClick calls it only for a successful, non-null result.
 */
package com.velbevo.meipinxiu.presenter.impl;

import androidx.okhttp.impl.Get;

import com.velbevo.core.bean.LiveRoomInfoBean;
import com.velbevo.core.common.Function;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ListResp;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.meipinxiu.contract.LiveFollowContract;
import com.velbevo.meipinxiu.sdk.live.bean.FollowFindBannerBean;
import com.velbevo.meipinxiu.sdk.live.bean.LiveBannerJumpBean;

import java.util.ArrayList;

public class LiveFollowPresenterImpl extends LiveFollowContract.LiveFollowPresenter {

    @Override
    public void getLveFollowList(int type, int status) {
        // Only status and type are sent; this request carries no page number or page size.
        Get.impl(LiveHttpUrl.getFollowList)
                .request(ReqParams.get()
                        .add("status", status)
                        .add("type", type)
                        .build())
                .enqueue(new HttpCallback<ListResp<LiveRoomInfoBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        // Callbacks may run after the view detaches, so each one returns early
                        // instead of calling into the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onFollowList(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<LiveRoomInfoBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onFollowList(data.getResult());
                    }
                });
    }

    @Override
    public void getLiveFindBanner() {
        // The banner request is sent without any parameters.
        Get.impl(LiveHttpUrl.liveBanner)
                .enqueue(new HttpCallback<ListResp<FollowFindBannerBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onBannerList(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<FollowFindBannerBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onBannerList(data.getResult());
                    }
                });
    }

    @Override
    public void checkBannerClick(String id, Function.Fun1<LiveBannerJumpBean> success) {
        Get.impl(LiveHttpUrl.checkBannerClick)
                .request(ReqParams.get()
                        .add("id", id)
                        .build())
                .enqueue(new HttpCallback<ObjResp<LiveBannerJumpBean>>() {
                    @Override
                    public void onResponse(ObjResp<LiveBannerJumpBean> data) {
                        // The callback runs only when data.success(false) holds and the result is
                        // non-null; otherwise the check ends without telling anyone.
                        if (!data.success(false)) {
                            return;
                        }
                        if (data.getResult() == null) {
                            return;
                        }
                        success.apply(data.getResult());
                    }

                    // Errors are ignored, so success is never called when the request fails.
                    @Override
                    public void onError(int code, Exception e) {
                    }

                });
    }

    @Override
    public void getLiveRoomInfo(String id, Function.Fun1<LiveRoomInfoBean> success) {
        // Delegates to the inherited getLiveRoomData with the same id and callback.
        getLiveRoomData(id, success);
    }
    
}
