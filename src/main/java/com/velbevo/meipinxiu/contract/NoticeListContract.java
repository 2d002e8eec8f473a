/*
 * Declares paged notice loading. The view gets either onNoticeList with a page's notices or
 * onNoticeError with only the page number. Its presenter extends BasePresenter directly, while the
 * other contracts here use CommonPresenter or IMCommonPresenter.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.beans.NoticeListBean;

import java.util.List;

public interface NoticeListContract {

    interface NoticeListView extends BaseView {

        void onNoticeList(int page, List<NoticeListBean> list);

        void onNoticeError(int page);
    }

    abstract class NoticeListPresenter extends BasePresenter<NoticeListView> {

        public abstract void getList(int page);
    }
}
