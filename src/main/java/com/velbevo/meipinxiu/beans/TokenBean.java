/*
 * Serializable login result holding a token, code, message, login type and third-party profile
 * fields.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class TokenBean implements Serializable {
    public String token;
    public int code;
    public String msg;
//0 是web   1 是微信  2是支付宝
    public int type;
    public String openId;
    public String unionId;
    public String avatar;
    public String nickname;
    public String aliId;

}
