/*
 * Payload delivered through EventBus to ChatExtImpl.onSelectQuestionEvent. It holds the welcome
 * bean and the chosen QuestionList entry, which is stored in the field named customer and returned
 * by getQuestion.
 */
package com.velbevo.meipinxiu.customer.event;

import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;

public class SelectQuestionEvent {
    private WelcomeMessageBean welcome;
    private WelcomeMessageBean.QuestionList customer;

    public SelectQuestionEvent(WelcomeMessageBean welcome, WelcomeMessageBean.QuestionList customer) {
        this.welcome = welcome;
        this.customer = customer;
    }

    public WelcomeMessageBean getWelcome() {
        return welcome;
    }

    public WelcomeMessageBean.QuestionList getQuestion() {
        return customer;
    }
}
