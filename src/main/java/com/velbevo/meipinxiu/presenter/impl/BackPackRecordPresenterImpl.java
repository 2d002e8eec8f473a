/*
 * Loads one page of backpack gift records filtered by status and hands it to the attached view.
 * getRecordList sends a GET request with status, the page number and a fixed page size of
 * Const.PAGE_SIZE_20. Both callbacks report back through view.onRecords with the requested page,
 * so the view hears about that page whether the request fails or succeeds.
 */
package com.velbevo.meipinxiu.presenter.impl;

import androidx.okhttp.impl.Get;

import com.velbevo.core.http.Const;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ListResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.meipinxiu.contract.BackPackRecordContract;
import com.velbevo.meipinxiu.sdk.live.bean.BackPackRecordBean;

import java.util.ArrayList;

public class BackPackRecordPresenterImpl extends BackPackRecordContract.BackPackRecordPresenter {

    @Override
    public void getRecordList(int status, int page) {
        Get.impl(LiveHttpUrl.getMyGiftKnapsackRecordList)
                .request(ReqParams.get()
                        .add("status", status)
                        .add("pageNo", page)
                        .add("pageSize", Const.PAGE_SIZE_20)
                        .build())
                .enqueue(new HttpCallback<ListResp<BackPackRecordBean>>() {
                    @Override
                    public void onError(int code, Exception e) {
                        // Results can arrive after the view has detached; returning here keeps the
                        // callback from calling into it, and on failure the view gets an empty
                        // list instead.
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onRecords(page, new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<BackPackRecordBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onRecords(page, data.getResult());
                    }
                });
    }

}
