/*
 * Payment order result read by Gson, holding the order number plus the signed WeChat Pay request
 * fields; SerializedName ties JSON keys to differently spelled field names. toString prints every
 * field.
 */
package com.velbevo.meipinxiu.beans;

import com.google.gson.annotations.SerializedName;

public class PayOrderBean {

    public int type;
    public String data;
    public String orderNumber;
    // 微信支付
    @SerializedName("appId")
    public String appid;
    public String partnerid;
    /**
     * package is a Java keyword, so the field is named packages and the annotation maps the JSON
     * key to it.
     */
    @SerializedName("package")
    public String packages;
    @SerializedName("timeStamp")
    public String timestamp;
    public String sign;
    public String prepayid;
    @SerializedName("nonceStr")
    public String noncestr;
    

    @Override
    public String toString() {
        return "PayOrderBean{" +
                "type=" + type +
                ", data='" + data + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", packages='" + packages + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }

}
