/*
 * Fetches one page of brands for a given brand id and reports either the list or the failed page
 * to the view. The parameters start from ReqParams.page(page) with brandId added. onSuccess passes
 * the list through Null.compatNullList before view.onBrandList, and completeDialog reports the
 * same page to view.onBrandError.
 */
package com.velbevo.meipinxiu.presenter.impl;

import com.velbevo.meipinxiu.beans.BrandBean;
import com.velbevo.meipinxiu.contract.BrandListContract;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;

import java.util.List;

/**
 * 品牌列表
 */
public class BrandListPresenterImpl extends BrandListContract.BrandListPresenter {

    @Override
    public void getBrandList(int page, String brandId) {
        new SubscriberRes<List<BrandBean>>(Net.getService().getBrandListAsId(ReqParams.page(page)
                .val("brandId", brandId).create())) {
            @Override
            public void onSuccess(List<BrandBean> brandBeans) {
                // Delivery is skipped once the view is detached.
                if (!isViewAttached()) {
                    return;
                }
                view.onBrandList(page, Null.compatNullList(brandBeans));
            }

            @Override
            public void completeDialog() {
                if (!isViewAttached()) {
                    return;
                }
                view.onBrandError(page);
            }
        };
    }

}
