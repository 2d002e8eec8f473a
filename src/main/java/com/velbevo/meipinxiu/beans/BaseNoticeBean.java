/*
 * Notice object with public payload fields: itemPosition and type start at -1, while shopId and
 * action start as empty strings. A private event code also starts at -1 until setEvent stores one
 * of the int constants or any other code. refreshShopCar builds a fresh notice with only type
 * changed, set to 8, and every other field left at its default.
 */
package com.velbevo.meipinxiu.beans;

/**
 * 所有通知的基类
 */

public class BaseNoticeBean {

    public String id;
    public String shopId = "";
    public int itemPosition = -1;
    public int type = -1;
    public String action = "";
    public String specId;
    public String content;

    /**
     * 添加支付密码
     */
    public final static int EVENT_ADD_PAY_PASSWORD = -2135331275;

    public final static int EVENT_WECHAT_PAY_SUCCESS = -1145415272;

    public final static int EVENT_WECHAT_PAY_CANCEL = 2119241285;

    private int event = -1;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * 返回刷新购物车的通知
     */
    public static BaseNoticeBean refreshShopCar() {
        BaseNoticeBean noticeBean = new BaseNoticeBean();
        noticeBean.type = 8;
        return noticeBean;
    }

}
