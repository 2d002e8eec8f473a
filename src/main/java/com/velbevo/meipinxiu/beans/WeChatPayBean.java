/*
 * WeChat payment parameters, read from JSON by Gson.
 */
package com.velbevo.meipinxiu.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatPayBean implements Serializable {

    public String partnerid;
    public String noncestr;
    public String prepayid;
    public String appid;
    /**
     * package is a Java keyword, so SerializedName maps the JSON key package onto this field.
     */
    @SerializedName("package")
    public String packages;

    public String timestamp;
    public String paySign;
}
