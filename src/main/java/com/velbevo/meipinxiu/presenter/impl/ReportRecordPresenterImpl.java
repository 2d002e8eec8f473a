/*
 * Fetches report records page by page and single report details with GET requests to LiveHttpUrl
 * endpoints, reading the ObjResp result in each HttpCallback. While the view is attached, a list
 * request always ends in one onRecordList call for its pageNo, using an empty list on error or
 * null result. A detail request reaches the view only when a non-null result arrives.
 */
package com.velbevo.meipinxiu.presenter.impl;

import androidx.okhttp.impl.Get;

import com.velbevo.core.http.Const;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.meipinxiu.contract.ReportRecordContract;
import com.velbevo.meipinxiu.sdk.live.bean.ReportDetail;
import com.velbevo.meipinxiu.sdk.live.bean.ReportRecordListBean;

import java.util.ArrayList;

public class ReportRecordPresenterImpl extends ReportRecordContract.ReportRecordPresenter {

    @Override
    public void requestRecord(int pageNo, int type) {
        ReqParams reqParams = ReqParams.get().add("pageNo", pageNo).add("pageSize", Const.PAGE_SIZE_20);
        // A type of -1 means all violation types. Any other value is sent as violationType, so
        // type 3 adds violationType=3.
        if (type != -1) {
            reqParams.add("violationType", type);
        }
        Get.impl(LiveHttpUrl.reportRecord).request(reqParams
                .build())
                .enqueue(new HttpCallback<ObjResp<ReportRecordListBean>>() {
                    // Any error becomes an empty page for the requested pageNo, and statusCode is
                    // not inspected.
                    @Override
                    public void onError(int statusCode, Exception error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.onRecordList(pageNo, new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ObjResp<ReportRecordListBean> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null result becomes an empty list, while getRecords is passed on as
                        // returned.
                        if (data.getResult() != null) {
                            view.onRecordList(pageNo, data.getResult().getRecords());
                        } else {
                            view.onRecordList(pageNo, new ArrayList<>());
                        }
                    }
                });
    }

    @Override
    public void getDetail(String reportId) {
        Get.impl(LiveHttpUrl.reportDetail).request(ReqParams.get().add("id", reportId)
                .build())
                .enqueue(new HttpCallback<ObjResp<ReportDetail>>() {
                    // Errors are ignored, so the detail screen receives no call on failure.
                    @Override
                    public void onError(int statusCode, Exception error) {

                    }

                    @Override
                    public void onResponse(ObjResp<ReportDetail> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data.getResult() != null) {
                            view.onReportDetail(data.getResult());
                        }
                    }
                });
    }
}
