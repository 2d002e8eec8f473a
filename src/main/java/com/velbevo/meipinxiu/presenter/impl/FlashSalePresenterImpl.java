/*
 * Loads one page of flash-sale goods through the inherited getFlashKillingList, passing false and
 * Const.PAGE_SIZE, and turns a null result into an empty list so the view still gets a list for
 * that page.
 */
package com.velbevo.meipinxiu.presenter.impl;

import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.contract.FlashSaleContract;

import java.util.ArrayList;

public class FlashSalePresenterImpl extends FlashSaleContract.FlashSalePresenter {


    @Override
    public void getFlashList(int page) {
        getFlashKillingList(false,page, Const.PAGE_SIZE, bean -> {
            if (bean == null){
                view.onFlashSaleGoodList(page,new ArrayList<>());
            }else {
                view.onFlashSaleGoodList(page,bean.getGoodsList());
            }
        });
    }
}
