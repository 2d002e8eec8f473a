/*
 * Declares claiming one coupon by id through the presenter, with a view callback, couponSuccess,
 * that carries no data.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

public interface CouponContract {

    interface CouponView extends BaseView {

        void couponSuccess();

    }

    abstract class CouponPresenter extends CommonPresenter<CouponView> {

        public abstract void getCoupon(String couponId);

    }
}
