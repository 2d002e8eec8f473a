/*
 * Payload delivered through EventBus to ChatExtImpl.onSelectItemTypeEvent. It pairs the welcome
 * bean, whose code picks the handling branch, with the chosen WelcomeCustomer, and both are fixed
 * at construction.
 */
package com.velbevo.meipinxiu.customer.event;

import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;

public class SelectCustomerTypeEvent {

    private WelcomeMessageBean welcome;
    private WelcomeMessageBean.WelcomeCustomer customer;

    public SelectCustomerTypeEvent(WelcomeMessageBean welcome, WelcomeMessageBean.WelcomeCustomer customer) {
        this.welcome = welcome;
        this.customer = customer;
    }

    public WelcomeMessageBean getWelcome() {
        return welcome;
    }

    public WelcomeMessageBean.WelcomeCustomer getCustomer() {
        return customer;
    }
}
