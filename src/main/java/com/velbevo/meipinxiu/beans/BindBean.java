package com.velbevo.meipinxiu.beans;

/**
 * Plain holder, and nothing here checks whether ali, tel or wx is bound.
 */
public class BindBean {
    public String ali;//" 支付宝未绑定 "aa";//支付宝name   wx"  string  "微信未绑定"  微信号name  tel" string  电话号码  0 是未绑未绑定定;
    public String tel;
    public String wx;
}
