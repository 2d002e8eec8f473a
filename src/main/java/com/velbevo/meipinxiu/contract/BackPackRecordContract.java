/*
 * Declares paged backpack records: the presenter's getRecordList takes a page and a type, and the
 * view's onRecords gets a page number back together with that page's records.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.presenter.CommonPresenter;
import com.velbevo.meipinxiu.sdk.live.bean.BackPackRecordBean;

import java.util.List;

public interface BackPackRecordContract {

    interface BackPackRecordView extends BaseView {
        void onRecords(int page, List<BackPackRecordBean> recordBeans);
    }

    abstract class BackPackRecordPresenter extends CommonPresenter<BackPackRecordView> {
        public abstract void getRecordList(int page, int type);
    }
}
