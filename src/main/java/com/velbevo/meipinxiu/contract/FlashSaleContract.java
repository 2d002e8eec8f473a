/*
 * Declares paged flash sale goods: getFlashList takes a page, and the view's onFlashSaleGoodList
 * receives a page number with its goods list.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleBean;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

import java.util.List;

public interface FlashSaleContract {
    interface FlashSaleView extends BaseView {

        /**
         * The empty default lets a view skip this callback.
         */
        default void onFlashSaleGoodList(int page, List<FlashSaleBean.FlashSaleGoodList> data) {
        }
    }

    abstract class FlashSalePresenter extends CommonPresenter<FlashSaleView> {
        public abstract void getFlashList(int page);
    }
}
