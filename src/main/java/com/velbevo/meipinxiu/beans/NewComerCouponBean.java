/*
 * Serializable holder of title, content and an int minutes, with cloneThis returning a new
 * instance that copies all three.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

/**
 * 首页的限时赠送bean
 */
public class NewComerCouponBean implements Serializable {

    public String title;
    public String content;
    public int minutes;

    /**
     * 克隆当前对象
     *
     * @return NewComerCouponBean
     */
    public NewComerCouponBean cloneThis() {
        // The copy is field-by-field, so any field added later stays at its default in the clone
        // unless it is also assigned here.
        NewComerCouponBean newComerCouponBean = new NewComerCouponBean();
        newComerCouponBean.content = this.content;
        newComerCouponBean.minutes = this.minutes;
        newComerCouponBean.title = this.title;
        return newComerCouponBean;
    }

}
