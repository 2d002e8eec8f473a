/*
 * Looks up logistics for one tracking number. getExpressionData shows the small loader, requests
 * the tracking data, hides the loader and hands the list to the view's model.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.wuliu.LogisticsBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.List;

public class WuLiuPresenter extends BasePresenter<EntityView<List<LogisticsBean>>> {
    public WuLiuPresenter() {
    }

    /**
     * 查询物流信息
     *
     * @param expressNumber 快递单号
     */
    public void getExpressionData(String expressNumber) {
        view.smallDialogLoading();
        new SubscriberRes<List<LogisticsBean>>(Net.getService().getExpressionData(expressNumber)) {
            @Override
            public void onSuccess(List<LogisticsBean> bean) {
                view.dismissSmallDialogLoading();
                // The list passes through Null.compatNullList before the view gets it, and
                // completeDialog also hides the loader.
                view.model(Null.compatNullList(bean));
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }
}
