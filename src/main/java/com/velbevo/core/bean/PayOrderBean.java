/*
 * Holds the payment parameters for an order: type chooses between the two payment channels, and
 * data or the separate signed fields carry the channel's order details. Several fields are bound
 * to differently spelled JSON keys through Gson's SerializedName.
 */
package com.velbevo.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能：支付订单信息
 */
public class PayOrderBean implements Serializable {
	/**
	 * 0 支付宝，1 微信
	 */
	public int type;
	/**
	 * 支付宝或微信的订单信息
	 */
	public String data;
	
	/**
	 * Gson maps the JSON key "appId" to this lowercase field; the field name alone would not
	 * match.
	 */
	@SerializedName(value = "appId")
	public String appid;
	public String partnerid;
	/**
	 * "package" is a Java keyword, so the field is named packages and bound to the key by this
	 * annotation.
	 */
	@SerializedName(value = "package")
	public String packages;
	@SerializedName(value = "timeStamp")
	public String timestamp;
	public String sign;
	public String prepayid;
	@SerializedName(value = "nonceStr")
	public String noncestr;
	public String orderNumber;
	
	@Override
	public String toString() {
		// Prints every field, sign included, and a null field shows as 'null'.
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
