package com.velbevo.meipinxiu.beans;

public class MyFuWuBean {

    public MyFuWuBean() {
    }

    /**
     * type takes the codes listed on the field below, 0 through 8.
     */
    public MyFuWuBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    //    type （0客服 1签到 2售后 3售后单 4积分商城 5新免单 6我的访客 7积分明细 8摇一摇 ）
    public int type;
    public String name;
}
