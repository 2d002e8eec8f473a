/*
 * Holds the server's reply for a live-stream purchase: price figures, quantity, the chosen spec
 * and coupon, the usable coupons, and two lists of AddressBean. Besides plain accessors, it
 * converts AddressBean entries into the flatter AddressBeans form. getAddressByFirst builds one
 * from the first entry of addressEntityList, and getArrayAddressList builds a new list from
 * myAddressList. Both read through the Null.compat-wrapped list getters and copy only the region,
 * detail and id, so name, mobile, postage and the other AddressBeans fields stay at their
 * defaults.
 */
package com.velbevo.core.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：直播礼品
 */
public class LiveOrderResult implements Serializable {
	/**
	 * 直播购买后生成的id
	 */
	private String id;
	/**
	 * 收货地址列表
	 */
	private List<AddressBean> myAddressList;
	/**
	 * 优惠额度
	 */
	private double couponPrice;
	/**
	 * 默认选中的收获地址
	 */
	private List<AddressBean> addressEntityList;
	/**
	 * 物流费用
	 */
	private double payPostage;
	/**
	 * 支付金额
	 */
	private double payPrice;
	/**
	 * 是否需要物流
	 */
	private int delivery;
	/**
	 * 直播标价
	 */
	private double livePrice;
	/**
	 * 礼品数量
	 */
	private int quantity;
	/**
	 * 优惠券id
	 */
	private String couponId;
	/**
	 * 规格id
	 */
	private String goodsSpecId;
	/**
	 * 商品规格名，无规格则无此字段
	 */
	private String specName;
	/**
	 * 所有可用优惠券
	 */
	private List<LiveCoupon> userCouponList;
	
	/**
	 * getArrayAddressList iterates this getter, so it sees whatever Null.compat returns for the
	 * stored list.
	 */
	public List<AddressBean> getMyAddressList() {
		return Null.compat(myAddressList);
	}
	
	public void setMyAddressList(List<AddressBean> myAddressList) {
		this.myAddressList = myAddressList;
	}
	
	public List<AddressBean> getAddressEntityList() {
		return Null.compat(addressEntityList);
	}
	
	/**
	 * Precondition: the entity list must hold at least one element, since get(0) on an empty list
	 * throws IndexOutOfBoundsException. Only the first entry is used.
	 */
	public AddressBeans getAddressByFirst() {
		AddressBean addressBean = getAddressEntityList().get(0);
		AddressBeans addressBeans = new AddressBeans();
		// Joins province, city and area with no separator, so parts "A", "B" and "C" give "ABC".
		addressBeans.address = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea();
		addressBeans.detail = addressBean.getDetailed();
		addressBeans.id = addressBean.getId();
		return addressBeans;
	}
	
	/**
	 * Returns a new ArrayList on each call, in the source order, with one new AddressBeans per
	 * entry. An empty source gives an empty list, and edits to the result do not reach the
	 * AddressBean objects.
	 */
	public ArrayList<AddressBeans> getArrayAddressList() {
		ArrayList<AddressBeans> addressBeans = new ArrayList<>();
		for (AddressBean bean : getMyAddressList()) {
			AddressBeans addressBeans1 = new AddressBeans();
			addressBeans1.address = bean.getProvince() + bean.getCity() + bean.getArea();
			addressBeans1.detail = bean.getDetailed();
			addressBeans1.id = bean.getId();
			addressBeans.add(addressBeans1);
		}
		return addressBeans;
	}
	
	public void setAddressEntityList(List<AddressBean> addressEntityList) {
		this.addressEntityList = addressEntityList;
	}
	
	/**
	 * Stored as an int flag for whether logistics is needed; returned raw.
	 */
	public int getDelivery() {
		return delivery;
	}
	
	public void setDelivery(int delivery) {
		this.delivery = delivery;
	}
	
	public double getLivePrice() {
		return livePrice;
	}
	
	public void setLivePrice(double livePrice) {
		this.livePrice = livePrice;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public double getPayPostage() {
		return payPostage;
	}
	
	public void setPayPostage(double payPostage) {
		this.payPostage = payPostage;
	}
	
	public String getSpecName() {
		return Null.compat(specName);
	}
	
	public void setSpecName(String specName) {
		this.specName = specName;
	}
	
	public List<LiveCoupon> getUserCouponList() {
		return Null.compat(userCouponList);
	}
	
	public void setUserCouponList(List<LiveCoupon> userCouponList) {
		this.userCouponList = userCouponList;
	}
	
	/**
	 * Stored as received; it is not computed here from livePrice, quantity, couponPrice or
	 * payPostage.
	 */
	public double getPayPrice() {
		return payPrice;
	}
	
	public void setPayPrice(double payPrice) {
		this.payPrice = payPrice;
	}
	
	public String getGoodsSpecId() {
		return Null.compat(goodsSpecId);
	}
	
	public void setGoodsSpecId(String goodsSpecId) {
		this.goodsSpecId = goodsSpecId;
	}
	
	/**
	 * Discount amount as stored; nothing here ties it to couponId or to an entry of
	 * userCouponList.
	 */
	public double getCouponPrice() {
		return couponPrice;
	}
	
	public void setCouponPrice(double couponPrice) {
		this.couponPrice = couponPrice;
	}
	
	public String getId() {
		return Null.compat(id);
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Chosen coupon's id as sent; it is not checked against the ids in userCouponList.
	 */
	public String getCouponId() {
		return Null.compat(couponId);
	}
	
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
}
