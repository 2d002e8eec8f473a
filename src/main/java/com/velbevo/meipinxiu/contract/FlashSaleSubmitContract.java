/*
 * Declares flash sale checkout: the presenter loads the address list, asks for order info from a
 * FlashSaleSubmitOrderBean and submits a parameter map. The view receives an address, the order
 * info and a PayOrderBean on success.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleOrderInfoBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleSubmitOrderBean;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

import java.util.HashMap;

public interface FlashSaleSubmitContract {
    interface FlashSaleSubmitView extends BaseView {
        /**
         * The view callbacks all default to empty bodies.
         */
        default void onAddress(AddressBean bean) {

        }

        default void onSubmitSuccess(PayOrderBean bean) {
        }

        default void onOrderInfo(FlashSaleOrderInfoBean bean) {
        }
    }

    abstract class FlashSaleSubmitPresenter extends CommonPresenter<FlashSaleSubmitView> {
        public abstract void requestAddressList();

        public abstract void requestOrderInfo(FlashSaleSubmitOrderBean bean);

        /**
         * Order fields travel as a name-to-value map, so the caller sets the keys and value types.
         */
        public abstract void startSubmit(HashMap<String, Object> pramater);
    }
}
