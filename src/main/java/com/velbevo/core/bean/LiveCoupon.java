/*
 * Holds one coupon record: its state, face value, minimum spend, goods scope, issuer, timing and
 * usage text, plus a client-side selection flag. Every String getter passes its field through
 * Null.compat, while numeric and boolean getters and all setters pass values through unchanged.
 * Callers can therefore store null through a setter, but anything read back through a String
 * getter is whatever Null.compat returns for that value.
 */
package com.velbevo.core.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * 功能：优惠券
 */
public class LiveCoupon implements Serializable {
	/**
	 * 状态 0未使用 1已使用 2已过期
	 */
	private String couponState;
	/**
	 * 优惠券id
	 */
	private String id;
	/**
	 * 用户
	 */
	private String userId;
	/**
	 * Read back through getUsername, which routes it through Null.compat like the other String
	 * fields.
	 */
	private String username;
	/**
	 * 优惠券id
	 */
	private String couponId;
	/**
	 * 优惠券名称
	 */
	private String couponName;
	/**
	 * 联盟商家昵称
	 */
	private String storeRatio;
	/**
	 * 面值 折/抵-对应类型描述
	 */
	private double discount;
	/**
	 * 最小使用金额 0满20-对应描述
	 */
	private double min;
	/**
	 * 优惠券商品类型 0全部商品 1指定商品
	 */
	private int goodsType;
	/**
	 * 类型相关的值 例如商品或者品牌id
	 */
	private String goodsValue;
	/**
	 * 发行方 平台或商铺
	 */
	private int issuer;
	/**
	 * 联盟商家id
	 */
	private String shopId;
	/**
	 * 优惠券到期时间
	 */
	private String endTime;
	/**
	 * 优惠券生成时间
	 */
	private String createTime;
	/**
	 * 优惠券使用时间
	 */
	private String useTime;
	/**
	 * 使用说明
	 */
	private String instructions;
	
	/**
	 * Client-side selection state, false until setSelect is called; couponState and this flag are
	 * separate and neither updates the other.
	 */
	private boolean isSelect;
	
	/**
	 * The accessors are named isSelect and setSelect, so a JavaBeans-style tool sees this property
	 * as "select", not "isSelect".
	 */
	public boolean isSelect() {
		return isSelect;
	}
	
	public void setSelect(boolean select) {
		isSelect = select;
	}
	
	/**
	 * The id and couponId fields both carry the comment 优惠券id, but they are separate fields, each
	 * set and read on its own.
	 */
	public String getId() {
		return Null.compat(id);
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getUserId() {
		return Null.compat(userId);
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getUsername() {
		return Null.compat(username);
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getCouponId() {
		return Null.compat(couponId);
	}
	
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	
	public String getCouponName() {
		return Null.compat(couponName);
	}
	
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	
	public String getStoreRatio() {
		return Null.compat(storeRatio);
	}
	
	public void setStoreRatio(String storeRatio) {
		this.storeRatio = storeRatio;
	}
	
	/**
	 * Returned raw; the field comment says it is a rate or an amount depending on coupon type, and
	 * nothing here converts between the two.
	 */
	public double getDiscount() {
		return discount;
	}
	
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	
	/**
	 * Spending threshold as stored; a field never set reads 0.
	 */
	public double getMin() {
		return min;
	}
	
	public void setMin(double min) {
		this.min = min;
	}
	
	/**
	 * Returned unchecked; the field comment lists 0 for all goods and 1 for specified goods, and
	 * goodsValue holds the matching ids.
	 */
	public int getGoodsType() {
		return goodsType;
	}
	
	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}
	
	public String getGoodsValue() {
		return Null.compat(goodsValue);
	}
	
	public void setGoodsValue(String goodsValue) {
		this.goodsValue = goodsValue;
	}
	
	public int getIssuer() {
		return issuer;
	}
	
	public void setIssuer(int issuer) {
		this.issuer = issuer;
	}
	
	public String getShopId() {
		return Null.compat(shopId);
	}
	
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	
	public String getCreateTime() {
		return Null.compat(createTime);
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public String getEndTime() {
		return Null.compat(endTime);
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * State codes 0, 1 and 2 are kept as a String, so compare them as text, e.g.
	 * "1".equals(getCouponState()), not as numbers.
	 */
	public String getCouponState() {
		return Null.compat(couponState);
	}
	
	public void setCouponState(String couponState) {
		this.couponState = couponState;
	}
	
	public String getInstructions() {
		return Null.compat(instructions);
	}
	
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	
	/**
	 * Usage time as a String; nothing here parses it or checks it against endTime.
	 */
	public String getUseTime() {
		return Null.compat(useTime);
	}
	
	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}
}
