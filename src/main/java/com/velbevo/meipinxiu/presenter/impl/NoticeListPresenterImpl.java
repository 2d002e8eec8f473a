/*
 * Loads one page of notices with the shared page size and hands it to the view tagged with its
 * page number. The completeDialog path reports onNoticeError for that same page.
 */
package com.velbevo.meipinxiu.presenter.impl;

import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.beans.NoticeListBean;
import com.velbevo.meipinxiu.contract.NoticeListContract;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;

import java.util.ArrayList;

public class NoticeListPresenterImpl extends NoticeListContract.NoticeListPresenter {
    @Override
    public void getList(int pageNo) {
        new SubscriberRes<ArrayList<NoticeListBean>>(Net.getService().getNoticeList(ReqParams.get().
                val("pageNo", pageNo)
                .val("pageSize", Const.PAGE_SIZE)
                .create())){

            // Neither callback here checks isViewAttached, so view must still be set whenever they
            // run.
            @Override
            public void completeDialog() {

                view.onNoticeError(pageNo);
            }

            @Override
            public void onSuccess(ArrayList<NoticeListBean> bean) {
                view.onNoticeList(pageNo, Null.compatNullList(bean));
            }
        };
    }
}
