/*
 * Declares customer service welcome flows on IMCommonPresenter and CoreBaseView. The view declares
 * no callbacks of its own, so each result returns through the Function callbacks passed with every
 * call.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;
import com.velbevo.meipinxiu.customer.CustomerService;

import io.ylim.kit.http.presenter.IMCommonPresenter;

public interface WelcomeMessageContract {
    interface WelcomeMessageView extends CoreBaseView {
    }

    abstract class WelcomeMessagePresenter extends IMCommonPresenter<WelcomeMessageView> {

        /**
         * Besides the callback for the message, this takes a second, data-free fun, which
         * getWelcomeMessage2 lacks.
         */
        public abstract void getWelcomeMessage(String conversationId, Function.Fun1<WelcomeMessageBean> fun1, Function.Fun fun);

        public abstract void getWelcomeMessage2(String conversationId, Function.Fun1<WelcomeMessageBean> fun1);

        public abstract void selectCustomerType(String customerId, Function.Fun1<WelcomeMessageBean> fun1);

        /**
         * It alone answers with a CustomerService instead of a WelcomeMessageBean.
         */
        public abstract void selectService(String serviceId, Function.Fun1<CustomerService> fun1);
    }
}
