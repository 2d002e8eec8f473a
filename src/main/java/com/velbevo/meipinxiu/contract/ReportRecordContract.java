/*
 * Declares report records. requestRecord takes a page and a type, and the view's onRecordList gets
 * that page's Records entries. getDetail takes an id, and onReportDetail receives a ReportDetail.
 * Both callbacks default to empty bodies.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.presenter.CommonPresenter;
import com.velbevo.meipinxiu.sdk.live.bean.ReportDetail;
import com.velbevo.meipinxiu.sdk.live.bean.ReportRecordListBean;

import java.util.List;

public interface ReportRecordContract {
    interface ReportRecordView extends BaseView {
        default void onRecordList(int page, List<ReportRecordListBean.Records> list) {
        }

        default void onReportDetail(ReportDetail detail) {
        }
    }

    abstract class ReportRecordPresenter extends CommonPresenter<ReportRecordView> {
        public abstract void requestRecord(int page, int type);

        public abstract void getDetail(String id);


    }
}
