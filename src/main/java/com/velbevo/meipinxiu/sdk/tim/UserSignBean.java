package com.velbevo.meipinxiu.sdk.tim;

public class UserSignBean {
    //应用 appId
    public long appId;
    //签名
    public String userSig;
}
