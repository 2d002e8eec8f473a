/*
 * Declares the paged brand list: getBrandList takes a page and a brand id, and the view then gets
 * either onBrandList with that page's brands or onBrandError with only the page number.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.beans.BrandBean;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

import java.util.List;

public interface BrandListContract {

    interface BrandListView extends BaseView {

        void onBrandList(int page, List<BrandBean> brandList);

        void onBrandError(int page);
    }

    abstract class BrandListPresenter extends CommonPresenter<BrandListView> {

        public abstract void getBrandList(int page, String brandId);
    }
}
